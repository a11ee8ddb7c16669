/*
 * Holds fixed, read-only per-status task counts plus a total.
 */
package belvonex.loaderManager.report

open class LoaderReport(
    val successCount: Int,
    val inProgressCount: Int,
    val notStartedCount: Int,
    val canceledCount: Int,
    val failedCount: Int,
    val totalCount: Int
)
