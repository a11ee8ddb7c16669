/*
 * Models one live event as fetched data plus two mutable fields, the participation status and the
 * online flag; its only logic checks whether the event belongs to a given parcours id.
 */
package com.draledex.lib.data.live

import com.draledex.module_features_base.utils.MyLogs

open class LiveEvent(
        val attachedFilesCount: Int,
        val availableUntil: Any,
        val dateCreate: String,
        val description: String,
        val endDate: String,
        val eventId: Int,
        val image: String,
        val matieres: List<Int>,
        val normalizedTitle: String,
        val parcours: List<Parcours>?,
        val participantsCount: Int,
        var participationStatus: ParticipationStatus,
        val replayAvailable: Boolean,
        val startDate: String,
        val timeBeforeStart: Any,
        val title: String,
        val type: Int,
        val userId: Int,
        val viewed: Boolean,
        val viewsCount: Int,
        var currentlyOnline: Boolean = false
) {

    /**
     * Scans parcours in order and returns true at the first entry whose mParcoursId equals
     * parcoursId. A null list, an empty list or entries with a null id give false.
     */
    fun isAttachedToParcours(parcoursId: Int): Boolean {

        val start = System.currentTimeMillis()

        if (parcours != null) {
            for (value in parcours) {
                if (value.mParcoursId == null) continue

                if (value.mParcoursId != null && value.mParcoursId == parcoursId) {
                    MyLogs.e("JUST ONE COMPARE ==" + (System.currentTimeMillis() - start))
                    return true
                }
            }
        }
        // The elapsed time is logged on both the match path and the no-match path.
        MyLogs.e("JUST ONE COMPARE ==" + (System.currentTimeMillis() - start))
        return false
    }


}
