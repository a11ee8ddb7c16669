/*
 * Declares the presenter contract for a download-files screen: mutable state for documents,
 * certificate entries and formations, and fetch methods keyed by promotion and language or by
 * convocation id.
 */
package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

import com.draledex.module_features_base.utils.Callback
import java.io.File
import java.io.InputStream

/**
 * State is held in mutable properties. Each fetch reports success or failure through its callback.
 */
interface DownloadFilesScreenPresenter {
    var file: File
    var pdfByteArray: InputStream
    var examCertificateList:ArrayList<ConvocationUi>
    /**
     * Nullable, so it can hold no certificate id at all.
     */
    var examCertificateId:Int?
    var formationUis: ArrayList<FormationUi>

    /**
     * The in-projection accepts a Callback of Boolean or of any supertype, such as Any.
     */
    fun loadFormations(callback: Callback<in Boolean>)
    fun getSchoolCertifcate(
        promotionId: Int,
        languageSelected: String,
        callback: Callback<in Boolean>
    )

    fun getTrainingCertifcate(
        promotionId: Int,
        languageSelected: String,
        callback: Callback<in Boolean>
    )

    fun getExamListCertifcate(callback: Callback<in Boolean>)
    fun getExamCertifcate(convocationId: Int, callback: Callback<in Boolean>)
}
