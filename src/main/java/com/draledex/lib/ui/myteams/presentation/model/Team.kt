/*
 * Holds a team's id, name, promotion and parcours codes with their names, and the hasVisio flag;
 * Serializable lets a Team pass through Java serialization.
 */
package com.draledex.lib.ui.myteams.presentation.model

data class Team(
    val id: Int,
    val name: String,
    val promotionCode: String,
    val promotionName: String,
    val parcoursCode: String,
    val parcoursName: String,
    val hasVisio: Boolean
) : java.io.Serializable
