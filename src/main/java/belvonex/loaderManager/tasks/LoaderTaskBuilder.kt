/*
 * Declares two fluent builder contracts for loader tasks: one builds a single task from one data
 * item, the other a list of tasks from a list of items. Both take network data, a validator, a
 * preprocessor, a postprocessor and a listener, and each setter returns the builder so calls
 * chain.
 */
package belvonex.loaderManager.tasks

import belvonex.loaderManager.processors.PostProcessor
import belvonex.loaderManager.processors.PreProcessor
import belvonex.loaderManager.tasks.entities.NetworkTaskData
import belvonex.loaderManager.validation.Validator

interface LoaderTaskBuilder {


    /**
     * build() returns one LoaderTask typed by this builder's result and listener parameters.
     */
    interface SingleTaskBuilder<
            DataType : InputData,
            TaskListenerType : LoaderTask.Listener?,
            TaskResultType : TaskResult> {

        fun networkTaskData(networkTaskData: NetworkTaskData): SingleTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun data(data: DataType): SingleTaskBuilder<DataType, TaskListenerType, TaskResultType>

        /**
         * InternalLoaderTask treats the validator and processors as optional. Without a validator,
         * validation reports VALID; without a processor, or when it declines the data, its step
         * returns false.
         */
        fun validator(validator: Validator<DataType>): SingleTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun preprocessor(preprocessor: PreProcessor<DataType>): SingleTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun postprocessor(postprocessor: PostProcessor<DataType, TaskResultType>): SingleTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun listener(listener: TaskListenerType): SingleTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun build(): LoaderTask<TaskResultType, TaskListenerType>
    }


    /**
     * Same setters as the single builder, except that datas takes a list and build returns a list
     * of tasks.
     */
    interface MultiTaskBuilder<
            DataType : InputData,
            TaskListenerType : LoaderTask.Listener?,
            TaskResultType : TaskResult> {

        fun networkTaskData(networkTaskData: NetworkTaskData): MultiTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun datas(datas: List<DataType>): MultiTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun validator(validator: Validator<DataType>): MultiTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun preprocessor(preprocessor: PreProcessor<DataType>): MultiTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun postprocessor(postprocessor: PostProcessor<DataType, TaskResultType>): MultiTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun listener(listener: TaskListenerType): MultiTaskBuilder<DataType, TaskListenerType, TaskResultType>

        fun build(): List<LoaderTask<TaskResultType, TaskListenerType>>
    }

}
