/*
 * Mutable Serializable participation flags; each field has a default, so no arguments are needed.
 */
package com.draledex.lib.data.live

import java.io.Serializable

data class ParticipationStatus(
        var favorited: Boolean = false,
        var participation: Int? = null,
        var presence: Boolean = false,
        var viewed: Boolean = false
): Serializable
