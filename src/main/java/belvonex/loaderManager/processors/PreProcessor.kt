/*
 * Declares a step run on a task's data before loading, reporting replacement data or failure
 * through its listener.
 */
package belvonex.loaderManager.processors

import belvonex.loaderManager.tasks.InputData

interface PreProcessor<DataType : InputData> : Processor<DataType> {


    fun process(data: DataType, listener: Listener<DataType>)


    interface Listener<DataType : InputData> {

        fun onPreProcessSuccess(data: DataType)

        fun onPreProcessFailed()
    }
}
