package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

import com.draledex.module_features_base.utils.Callback
import java.io.File
import java.io.InputStream

/**
 * State is held in mutable properties. Each fetch reports success or failure through its callback,
 * which is optional except for getExamCertifcate.
 */
interface DownloadFilesScreenPresenter {
    var file: File
    var pdfByteArray: InputStream
    var examCertificateList:ArrayList<ConvocationUi>
    /**
     * Nullable, so it may be unset when no exam certificate is chosen.
     */
    var examCertificateId:Int?
    var formationUis: ArrayList<FormationUi>

    fun loadFormations(callback: Callback<Boolean>?)
    fun getSchoolCertifcate(
        promotionId: Int,
        languageSelected: String?,
        callback: Callback<Boolean>?
    )

    fun getTrainingCertifcate(
        promotionId: Int,
        languageSelected: String?,
        callback: Callback<Boolean>?
    )

    fun getExamListCertifcate(callback: Callback<Boolean>?)
    fun getExamCertifcate(convocationId: Int, callback: Callback<Boolean>)
}
