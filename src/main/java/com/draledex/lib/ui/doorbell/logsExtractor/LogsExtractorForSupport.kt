package com.draledex.lib.ui.doorbell.logsExtractor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.draledex.lib.data.profile.UserLMS
import com.draledex.module_presentation_base.extensions.authority
import com.draledex.module_presentation_base.extensions.loge
import com.draledex.module_presentation_base.helpers.PermissionHelper
import com.brineto.R
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Logs trace extractor assistant. Allow to extract the logs traces from within the application using adb logcat (with -d flags).
 *
 * initialized either with an activity either with a fragment in order to request permissions through [PermissionHelper]
 *
 * Additionally, It writes the logcat traces logged since the begining of the log alongside some useful device information
 * for example the ID of the user who experimenced the problem or device resolution
 */
class LogsExtractorForSupport {

    private val context: Context
    private val mDocumentPermissionHelper: PermissionHelper
    /**
     * API 33 replaced the broad storage permissions with per-media ones, so the set checked by
     * PermissionHelper depends on the running SDK.
     */
    private val mDocumentPermissions =
            if (Build.VERSION.SDK_INT < 33) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)

    private var userID: Int? = null
    private lateinit var deviceInfoForSupport: DeviceInfoForSupport

    constructor(activity : Activity) {
        mDocumentPermissionHelper = PermissionHelper(activity, mDocumentPermissions)
        context = activity
        init()
    }

    constructor(fragment: Fragment) {
        mDocumentPermissionHelper = PermissionHelper(fragment, mDocumentPermissions)
        context = fragment.requireContext()
        init()
    }

    fun init() {
        deviceInfoForSupport = DeviceInfoForSupport(context)
        // The user ID is captured once here, so a later change of user is not reflected in
        // extracted logs or the email subject.
        userID = UserLMS.getInstance(context).mId
    }

    /**
     * Create and extract a new log file in cache directory from logcat traces and useful device information
     *
     * @return Instance of the extract file or null if the operation failed
     */
    fun extractFileLog() : File? {
        // Extraction stops before touching storage when permission is missing. startEmailIntent
        // then falls back to putting the log's end inline in the body.
        if (!mDocumentPermissionHelper.hasPermission()) {
            loge("No permission granted! Extraction log failed")
            return null
        }

        val infoFormattedLog = deviceInfoForSupport.getInfoFormattedLog("\n")

        val logTrace =  "User ID          : $userID" + "\n" +
                        infoFormattedLog + "\n" + extractLogsTrace()

        // A null file aborts the whole extraction, even though the trace text was already built.
        val logFile = createNewLogFile() ?: return null
        writeLogInFile(logFile, logTrace)

        return logFile
    }

    /**
     * Alert/warning : a permission must have been asked before in order to access memory
     * @see [PermissionHelper]
     */
    fun startEmailIntent(){
        // extractFileLog already ran logcat. In the fallback branch logcat runs a second time, so
        // the inline trace may hold a few more lines.
        val logFile = extractFileLog()

        var fileUri = null as Uri?
        val emailContent =
                if (logFile == null) {
                    val infoFormattedEmail = deviceInfoForSupport.getInfoFormattedEmail("\n")
                    // Only the trace's last 100,000 characters go inline: a whole dump can pass
                    // the size an intent may carry, and the chooser would not start.
                    "$userID" + "\n" + infoFormattedEmail + "\n" + extractLogsTrace().takeLast(100_000)
                } else {
                    fileUri = FileProvider.getUriForFile(context, FileProvider().authority(), logFile)
                    "Logs trace have been attached to this email"
                }

        startEmailIntent(emailContent, fileUri)
    }

    fun resetLogs() : Boolean {
        try {
            // This clears the device log buffer visible to this process, so a later extraction
            // only contains lines logged after this call.
            Runtime.getRuntime().exec("logcat -c")
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun requestUserPermission(permissionCallback : PermissionHelper.PermissionCallback) {
        mDocumentPermissionHelper.request(permissionCallback)
    }

    /**
     * !WARNING! don't remove this method if not used
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The Activity or Fragment must forward its permission result here, or PermissionHelper
        // never learns the outcome of request().
        mDocumentPermissionHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Alert/warning : a permission must have been asked before in order to access memory
     * @see [PermissionHelper]
     */
    private fun startEmailIntent(emailContent: String, fileUri: Uri?) {
        // A mailto Uri with an empty recipient limits the chooser to email apps and leaves the
        // recipient for the user to fill in.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))

        // Set subject for support
        val subject = "[LOGS] [ANDROID] : UserId_$userID"

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailContent)
        if (fileUri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(emailIntent,
                context.getString(R.string.send_email_with)))
    }

    /**
     * Extract logs trace using Runtime.getRuntime().exec("logcat -d") method
     *
     * @return A string where occurs an exception or incorrect result extracting the logcat trace otherwise
     * return a string composed of each line the logcat message
     */
    private fun extractLogsTrace() : String {
        try {
            // "-d" dumps the current buffer and exits, so readLine reaches end of stream instead
            // of blocking forever.
            val process = Runtime.getRuntime().exec("logcat -d")
            val bufferedReader = BufferedReader(
                    InputStreamReader(process.inputStream))

            val log = StringBuilder()
            val dateNow = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
            log.append("Extraction date: $dateNow" + "\n")

            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                log.append("\n").append(line)
            }
            return log.toString()

        } catch (e: IOException) {
            // Failures are returned as text rather than thrown, so the error message ends up
            // inside the log file or email body.
            return "ERROR! Extract logs trace failed. An exception occured :/ --> ${e.message}"
        }
    }

    private fun writeLogInFile(file : File, logStr: String) {
        var fw: FileWriter? = null

        try {
            fw = FileWriter(file)
            fw.append(logStr)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Both flush and close run even after a failed append. If the FileWriter constructor
            // itself threw, fw is null and both calls are skipped.
            fw?.flush()
            fw?.close()
        }
    }

    /**
     * Alert/warning : a permission must have been asked before in order to access memory
     * @see [PermissionHelper]
     *
     * Create a new file i the cache directory of the application
     * @return the corresponding file or null if an execption occured
     */
    private fun createNewLogFile() : File? {
        // When the external cache is unavailable the parent is null, and the file resolves
        // relative to the process working directory.
        val logFile = File(getCacheDirectory(), generateLogFileName())

        // Names only differ by the second, so two extractions within the same second overwrite
        // each other.
        if (logFile.exists()) {
            logFile.delete()
        }
        try {
            logFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        return logFile
    }

    private fun generateLogFileName() : String {
        val dateNow = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss").format(Date())
        return "LOGS_TRACE_$dateNow.txt"
    }

    /**
     * @return The external cache directory, or null if it is unavailable
     */
    private fun getCacheDirectory() : File? {
        val cacheDirectory = this.context.externalCacheDir
        if (cacheDirectory != null && cacheDirectory.exists())
            return cacheDirectory

        return null
    }
}
