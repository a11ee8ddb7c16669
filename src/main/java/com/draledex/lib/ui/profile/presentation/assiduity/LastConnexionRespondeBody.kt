/*
 * Gson model of the last connection reply. SerializedName maps JSON keys onto fields, and the
 * other fields use their own names.
 */
package com.draledex.lib.ui.profile.presentation.assiduity

import com.google.gson.annotations.SerializedName

/**
 * The presenter reads only logoutDate and totalTime. The Any fields accept whatever JSON type
 * arrives.
 */
data class LastConnexionRespondeBody(
    @SerializedName("annee")
    val year: Int,
    @SerializedName("date_connexion")
    val connexionDate: String,
    @SerializedName("date_create")
    val createDate: String,
    @SerializedName("date_deconnexion")
    val logoutDate: String,
    val device: Any,
    @SerializedName("duree")
    val duration: Double,
    @SerializedName("ecole_user_device_id")
    val schoolUserDeviceId: Any,
    val id: Int,
    @SerializedName("ipaddress")
    val ipAddress: Any,
    @SerializedName("jour")
    val day: Int,
    @SerializedName("mois")
    val month: Int,
    @SerializedName("navigateur")
    val navigator: Any,
    val period: String,
    val totalTime: Int
)
