/*
 * Bundles a finished upload's file name, file URL and guid as a TaskResult.
 */
package belvonex.uploaderManager.domain.tasks.entities

import belvonex.loaderManager.tasks.TaskResult

data class UploaderTaskResult(val fileName: String,
                              val fileUrl: String,
                              val guid: String) : TaskResult
