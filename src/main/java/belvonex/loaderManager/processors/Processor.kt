/*
 * Lets a processor decline data before process is called.
 */
package belvonex.loaderManager.processors

interface Processor<DataType> {


    fun isProcessable(data: DataType): Boolean
}
