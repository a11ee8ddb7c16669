/*
 * Defines the uploader's report type, passing all six task counts unchanged to the LoaderReport
 * base class.
 */
package belvonex.uploaderManager.domain.report

import belvonex.loaderManager.report.LoaderReport

class UploaderReport(successCount: Int, inProgressCount: Int, notStartedCount: Int, canceledCount: Int, failedCount: Int, totalCount: Int) : LoaderReport(successCount, inProgressCount, notStartedCount, canceledCount, failedCount, totalCount)
