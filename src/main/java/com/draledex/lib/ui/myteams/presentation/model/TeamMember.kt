/*
 * Holds one team member's user id, names, member type code and profile picture path, all mutable
 * after creation.
 */
package com.draledex.lib.ui.myteams.presentation.model

data class TeamMember(
    var userId: Int,
    var lastName: String,
    var firstName: String,
    var memberTypeCode: String,
    var profilePicturePath: String)
