/*
 * Fetches a user's trainings, certificate PDFs and exam convocation list from a server, and keeps
 * the results in fields for the screen to read. Each public method launches a coroutine, runs a
 * DownloadFilesScreenRequestTask with a request name and string parameters, and reports only a
 * Boolean through the callback. JSON responses are mapped with Gson into UI lists, and certificate
 * responses leave their body stream in pdfByteArray. The caller reads a field after the callback
 * reports true.
 */
package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.utils.ConstConfig
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class DownloadFilesScreenPresenterImpl(val context: Context) :
    DownloadFilesScreenPresenter {

    /**
     * These lateinit fields are assigned only when a response succeeds, so reading one before that
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var formationUis: ArrayList<FormationUi>
    override lateinit var pdfByteArray: InputStream
    override var examCertificateId: Int? = null
    override lateinit var file: File
    override lateinit var examCertificateList: ArrayList<ConvocationUi>

    override fun loadFormations(
        callback: Callback<in Boolean>
    ) {
        // GlobalScope ties the request to no screen lifecycle, so the callback still fires after
        // the caller has gone away.
        GlobalScope.launch {
            DownloadFilesScreenRequestTask().performRequest(
                DownloadFilesScreenRequestTask.RequestName.GET_TRAININGS, "", context,
                arrayOf(), object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        // The result starts from isValid and is cleared if parsing throws, so a
                        // network failure and malformed JSON both reach the callback as false.
                        var success = value.isValid
                        if (value.isValid) {
                            // The list is replaced only on a valid, readable response. After a
                            // failure the previous list stays, and if no load has ever succeeded,
                            // reading the lateinit field throws.
                            try {
                                formationUis = getFormationsFromJson(value.data as String)
                            } catch (e: Exception) {
                                success = false
                            }
                        }
                        callback.onComplete(success)
                    }
                })
        }
    }

    /**
     * Maps each server model to a UI entry in the same order.
     */
    fun getFormationsFromJson(value: String): ArrayList<FormationUi> {
        // The TypeToken keeps the generic element type, so Gson builds FormationModel objects
        // rather than untyped maps. For example, a JSON array of two objects gives a two-entry
        // list in the same order.
        val type = object : TypeToken<Collection<FormationModel>>() {}.type
        val models: Collection<FormationModel> = Gson().fromJson(value, type)
        val formationUis = arrayListOf<FormationUi>()
        for (model in models) {
            formationUis.add(
                FormationUi(
                    model.courseName,
                    model.isSchoolCertificateAvailable,
                    model.isTrainingCertificateAvailable,
                    model.promotionId,
                    model.promotionName,
                    model.registrationDate,
                    model.statusCode,
                    model.statusName
                )
            )
        }
        return formationUis
    }


    /**
     * The promotion id is sent as its decimal string, followed by the language, in that order; for
     * example, 7 and "fr" become ["7", "fr"].
     */
    override fun getSchoolCertifcate(
        promotionId: Int,
        languageSelected: String,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            // Certificate documents are served from the LMS host
            DownloadFilesScreenRequestTask().performRequest(
                DownloadFilesScreenRequestTask.RequestName.GET_SCHOOL_CERTIFICATE, "", context,
                arrayOf(promotionId.toString(), languageSelected), object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // The stream is stored as it is and read later. Any earlier
                            // certificate stream is replaced, so the download that finishes last
                            // is the one the screen reads.
                            pdfByteArray = (value.data as ResponseBody).byteStream()
                        }
                        callback.onComplete(value.isValid)
                    }
                }, ConstConfig.prefixLMSURL)
        }
    }

    /**
     * The request name and parameters differ from the school certificate call, but the same
     * pdfByteArray field is written. Running both at once leaves whichever finished last.
     */
    override fun getTrainingCertifcate(
        promotionId: Int,
        languageSelected: String,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            DownloadFilesScreenRequestTask().performRequest(
                DownloadFilesScreenRequestTask.RequestName.GET_TRAINING_CERTIFICATE, "", context,
                arrayOf(promotionId.toString(), languageSelected), object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            pdfByteArray = (value.data as ResponseBody).byteStream()
                        }
                        callback.onComplete(value.isValid)
                    }
                }, ConstConfig.prefixLMSURL)
        }
    }


    override fun getExamListCertifcate(callback: Callback<in Boolean>) {
        GlobalScope.launch {
            DownloadFilesScreenRequestTask().performRequest(
                DownloadFilesScreenRequestTask.RequestName.GET_EXAM_CERTIFICATE_LIST, "", context,
                arrayOf(), object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                            // Unlike loadFormations, parsing here has no try/catch, so malformed
                            // JSON throws inside this callback and callback.onComplete is never
                            // reached.
                            examCertificateList = getExamCertificateListFromJson(value.data as String)
                        }
                        callback.onComplete(value.isValid)
                    }
                })
        }
    }

    /**
     * ConvocationUi receives its arguments by position, so this order must match its constructor
     * parameter for parameter.
     */
    fun getExamCertificateListFromJson(value: String): ArrayList<ConvocationUi>{
        val type = object : TypeToken<Collection<ConvocationModel>>() {}.type
        val models: Collection<ConvocationModel> = Gson().fromJson(value, type)
        val convocationListUi = arrayListOf<ConvocationUi>()
        for (model in models) {
            convocationListUi.add(
                ConvocationUi(
                    model.birthCity,
                    model.birthCountryId,
                    model.birthDate,
                    model.courseName,
                    model.downloadDate,
                    model.examsSummonAddressId,
                    model.firstName,
                    model.hasRQTH,
                    model.id,
                    model.lastName,
                    model.maidenName,
                    model.nationalityId,
                    model.notificationDate,
                    model.promotionId,
                    model.schoolId,
                    model.timezoneId,
                    model.userId

                )
            )
        }
        return convocationListUi
    }

    override fun getExamCertifcate(
        convocationId: Int,
        callback: Callback<in Boolean>
    ) {
        GlobalScope.launch {
            // No URL prefix is passed here, so this request uses the task's default host rather
            // than the LMS prefix used by the school and training certificates. The convocation id
            // goes as the only parameter; for example, 42 is sent as "42".
            DownloadFilesScreenRequestTask().performRequest(
                DownloadFilesScreenRequestTask.RequestName.GET_EXAM_CERTIFICATE, "", context,
                arrayOf(convocationId.toString()), object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid) {
                                pdfByteArray = (value.data as ResponseBody).byteStream()
                            }
                            callback.onComplete(value.isValid)
                    }
                })
        }
    }

}
