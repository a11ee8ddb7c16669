/*
 * Value holder for four string identifiers; data-class equality compares all four.
 */
package com.draledex.lib.utils.reportConnection.schemas

data class CourseMetadata(val resourceId: String,
                          val resObjectId: String,
                          val resVersionId: String,
                          val eventId: String)
