/*
 * Collects application and device facts once, when the object is built, and turns them into a
 * plain-text block for support. All properties are filled in declaration order from the passed
 * Context and the static Build fields, using the private helpers below. After that, the two format
 * methods only read these stored values, so the output never changes during the object's life.
 * Both methods print the same fields in the same order and differ only in label padding.
 */
package com.draledex.lib.ui.doorbell.logsExtractor

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * Used by [LogsExtractorForSupport] to get the necessary device information required by the support around the application
 * Every property get initialized in the constructor because most of them use the context given in parameter
 */
class DeviceInfoForSupport(context: Context) {

    val appName = "comnicia"
    /**
     * Falls back to "1.0.0" when the package lookup throws NameNotFoundException.
     */
    val appVersion = getCurrentAppVersionName(context)
    /**
     * Falls back to 0 when the package lookup fails.
     */
    val appCodeVersion = getCurrentAppVersionCode(context)
    val buildType = "release"
    val osVersion = Build.VERSION.RELEASE
    val apiLevel = Build.VERSION.SDK_INT
    val osName = getOSName()
    val device = Build.DEVICE
    val model = Build.MODEL
    /**
     * The size is read once here, so rotating the device afterwards does not change the stored
     * value.
     */
    val resolution = getResolution(context)

    val protect = Build.PRODUCT
    val brand = Build.BRAND
    val manufacturer = Build.MANUFACTURER
    val cpu_abi  = Build.CPU_ABI
    val cpu_abi2 = Build.CPU_ABI2
    val hardware = Build.HARDWARE

    /**
     * The labels are padded to one width so that the values line up in a monospaced viewer. With
     * "\n", the output starts with an empty line. A blank line separates the app block from the
     * system block, and the output ends with two line breaks.
     */
    fun getInfoFormattedLog(separator : String) : String {
        return  separator +
                "App Name         : $appName" + separator +
                "App Build type   : $buildType" + separator +
                "App version      : $appVersion" + separator +
                "App Code Version : $appCodeVersion" + separator +
                separator +
                "OS version       : $osVersion" + separator +
                "API level        : $apiLevel" + separator +
                "OS Name          : $osName" + separator +
                "DEVICE           : $device" + separator +
                "MODEL            : $model" + separator +
                "PRODUCT          : $protect" + separator +
                "BRAND            : $brand" + separator +
                "MANUFACT         : $manufacturer" + separator +
                "CPU_ABI          : $cpu_abi" + separator +
                "CPU_ABI2         : $cpu_abi2" + separator +
                "HARDWARE         : $hardware" + separator +
                "RESOLUTION       : $resolution" + separator +
                separator
    }

    /**
     * Holds the same content as getInfoFormattedLog, but the label padding is uneven, so neither
     * output can be derived from the other by trimming.
     */
    fun getInfoFormattedEmail(separator : String) : String {
        return  separator +
                "App Name        : $appName" + separator +
                "App Build type : $buildType" + separator +
                "App version     : $appVersion" + separator +
                "App Code Version : $appCodeVersion" + separator +
                separator +
                "OS version      : $osVersion" + separator +
                "API level          : $apiLevel" + separator +
                "OS Name        : $osName" + separator +
                "DEVICE            : $device" + separator +
                "MODEL            : $model" + separator +
                "PRODUCT       : $protect" + separator +
                "BRAND            : $brand" + separator +
                "MANUFACT    : $manufacturer" + separator +
                "CPU_ABI         : $cpu_abi" + separator +
                "CPU_ABI2       : $cpu_abi2" + separator +
                "HARDWARE    : $hardware" + separator +
                "RESOLUTION : $resolution" + separator +
                separator
    }

    /**
     * Manual list for the older versions; newer versions fall back to the field name of "Build.VERSION_CODES.class.fields"
     */
    private fun getOSName() : String {
        // The table has 29 entries, for indices 0 through 28, which is API levels 1 to 29.
        val androidOs = arrayOf(
                "ANDROID BASE",
                "ANDROID BASE 1.1",
                "CUPCAKE",
                "DONUT",
                "ECLAIR",
                "ECLAIR_0_1",
                "ECLAIR_MR1",
                "FROYO",
                "GINGERBREAD",
                "GINGERBREAD_MR1",
                "HONEYCOMB",
                "HONEYCOMB_MR1",
                "HONEYCOMB_MR2",
                "ICE_CREAM_SANDWICH",
                "ICE_CREAM_SANDWICH_MR1",
                "JELLY_BEAN",
                "JELLY_BEAN_MR1",
                "JELLY_BEAN_MR2",
                "KITKAT",
                "KITKAT_WATCH",
                "LOLLIPOP",
                "LOLLIPOP_MR1",
                "MARSHMALLOW",
                "NOUGAT",
                "NOUGAT_MR1",
                "OREO",
                "OREO_MR1",
                "PIE",
                "Android 10"
        )

        var buildClass = Build.VERSION_CODES::class.java
        // This reflective lookup runs at every API level, but its result is kept only when the
        // table below does not cover the level.
        var osName = buildClass.fields[Build.VERSION.SDK_INT].name
        val index = Build.VERSION.SDK_INT - 1
        // For example, API level 28 gives index 27, which is "PIE". API level 29 gives index 28,
        // which is "Android 10". From API level 30 upward, the reflected field name is kept.
        if (index < 29) osName = androidOs[index]
        return osName
    }

    private fun getResolution(context : Context) : String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // When no default display is available, the point stays at its initial (0, 0), and the
        // result is "0x0".
        val display: Display? = wm.defaultDisplay

        val point  = Point()
        display?.getSize(point)
        return point.x.toString() +"x"+ point.y
    }

    private fun getCurrentAppVersionName(context: Context): String {
        val pm: PackageManager = context.packageManager
        var currentVersionName = "1.0.0"
        try {
            val pInfo: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            currentVersionName = pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return currentVersionName
    }

    fun getCurrentAppVersionCode(context: Context): Long {
        val pm: PackageManager = context.packageManager
        var appVersionCode = 0L
        try {
            val pInfo: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            // PackageInfoCompat returns the long version code, including any major part, on every
            // API level.
            appVersionCode = PackageInfoCompat.getLongVersionCode(pInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionCode
    }
}
