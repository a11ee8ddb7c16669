/*
 * Mutable progress record in which every field defaults to -1 until set.
 */
package belvonex.loaderManager.tasks.entities

data class TaskProgression(
    var size: Long = -1,
    var totalSize: Long = -1,
    var percent: Int = -1
)
