/*
 * Declares a step run on a task's data and result. Its outcome comes back through the listener as
 * replacement data and result, or as a failure.
 */
package belvonex.loaderManager.processors

import belvonex.loaderManager.tasks.InputData
import belvonex.loaderManager.tasks.TaskResult

interface PostProcessor<DataType : InputData, TaskResultType : TaskResult> : Processor<DataType> {


    fun process(data: DataType, taskResult: TaskResultType, listener: Listener<DataType, TaskResultType>)


    interface Listener<DataType : InputData, TaskResultType : TaskResult> {

        fun onPostProcessSuccess(data: DataType, taskResult: TaskResultType)

        fun onPostProcessFailed()
    }
}
