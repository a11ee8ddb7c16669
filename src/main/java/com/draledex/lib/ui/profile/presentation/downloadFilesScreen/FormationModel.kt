package com.draledex.lib.ui.profile.presentation.downloadFilesScreen

/**
 * Classe model de la donnée formation utilise dans l'ecran download file.
 * @param courseName libelle du programme.
 * @param isSchoolCertificateAvailable affiche le chip telechargement certificate de scolarité ou non.
 * @param isTrainingCertificateAvailable affiche le chip telechargement certificate de formation ou non.
 * @param promotionId id de la promotion.
 * @param promotionName libellé de la promotion.
 * @param registrationDate date d'inscription.
 * @param statusCode code du statut de registration.
 * @param statusName libelle du code registration.
 * */
data class FormationModel(
    val courseName: String,
    val isSchoolCertificateAvailable: Boolean,
    val isTrainingCertificateAvailable: Boolean,
    val promotionId: Int,
    val promotionName: String,
    val registrationDate: String,
    val statusCode: String,
    val statusName: String
)
