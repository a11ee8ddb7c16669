/*
 * Holds one task's id and millisecond timestamps; only creationTime is fixed at construction, read
 * from the wrapper's clock.
 */
package belvonex.loaderManager.tasks.entities

import native_.generateUniqueId
import tools.DateTimeWrapper

/**
 * Identity and timing of one task: created now with a unique id; start and end stay -1 until the
 * task runs and ends.
 */
class Transaction(dateTimeWrapper: DateTimeWrapper) {

    val id: Long = generateUniqueId()

    val creationTime: Long = dateTimeWrapper.nowInMilli()

    var startTime: Long = -1L

    var endTime: Long = -1L
}
