/*
 * Builds upload tasks either one at a time or as a batch from a list of inputs. Both builders
 * collect settings through chained setters that each return the builder itself, then build() turns
 * them into InternalUploaderTask instances. Input data and network task data are required, while
 * the listener, validator and processors stay null unless set. Every built task gets its own new
 * Transaction from the injected DateTimeWrapper, while the other settings are shared.
 */
package belvonex.uploaderManager.domain.tasks

import belvonex.loaderManager.processors.PostProcessor
import belvonex.loaderManager.processors.PreProcessor
import belvonex.loaderManager.tasks.InputData
import belvonex.loaderManager.tasks.LoaderTaskBuilder
import belvonex.loaderManager.tasks.entities.NetworkTaskData
import belvonex.loaderManager.tasks.entities.Transaction
import belvonex.loaderManager.validation.Validator
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult

import tools.DateTimeWrapper

internal class UploaderTaskBuilder {

    class SingleTaskBuilder(private val dateTimeWrapper: DateTimeWrapper): LoaderTaskBuilder.SingleTaskBuilder<InputData, UploaderTask.Listener?, UploaderTaskResult> {
        /**
         * Has no default: build() throws UninitializedPropertyAccessException if data(...) was
         * never called.
         */
        private lateinit var data:InputData
        /**
         * This and the next three settings default to null and reach the task as null when not
         * set.
         */
        private var listener: UploaderTask.Listener? = null
        private var validator: Validator<InputData>? = null
        private var preprocessor: PreProcessor<InputData>? = null
        private var postprocessor: PostProcessor<InputData, UploaderTaskResult>? = null
        /**
         * Like data, must be set before build(), or the lateinit read throws.
         */
        private lateinit var networkTaskData: NetworkTaskData

        override fun data(data: InputData): SingleTaskBuilder {
            this.data = data
            return this
        }

        override fun listener(listener: UploaderTask.Listener?): SingleTaskBuilder {
            this.listener = listener
            return this
        }

        override fun validator(validator: Validator<InputData>): SingleTaskBuilder {
            this.validator = validator
            return this
        }

        override fun preprocessor(preprocessor: PreProcessor<InputData>): SingleTaskBuilder {
            this.preprocessor = preprocessor
            return this
        }

        override fun postprocessor(postprocessor: PostProcessor<InputData, UploaderTaskResult>): SingleTaskBuilder {
            this.postprocessor = postprocessor
            return this
        }

        override fun networkTaskData(networkTaskData: NetworkTaskData): SingleTaskBuilder {
            this.networkTaskData = networkTaskData
            return this
        }

        override fun build(): UploaderTask {
            // Fields are read at call time, so a later build() reflects any setters called in
            // between, each time with a new Transaction.
            return InternalUploaderTask(listener, validator, preprocessor, postprocessor, data, Transaction(dateTimeWrapper), networkTaskData, dateTimeWrapper)
        }
    }

    class MultiTaskBuilder(private val dateTimeWrapper: DateTimeWrapper): LoaderTaskBuilder.MultiTaskBuilder<InputData, UploaderTask.Listener?, UploaderTaskResult> {
        private lateinit var datas: List<InputData>
        private var listener: UploaderTask.Listener? = null
        private var validator: Validator<InputData>? = null
        private var preprocessor: PreProcessor<InputData>? = null
        private var postprocessor: PostProcessor<InputData, UploaderTaskResult>? = null
        private lateinit var networkTaskData: NetworkTaskData

        override fun datas(datas: List<InputData>): MultiTaskBuilder {
            this.datas = datas
            return this
        }

        override fun listener(listener: UploaderTask.Listener?): MultiTaskBuilder {
            this.listener = listener
            return this
        }

        override fun validator(validator: Validator<InputData>): MultiTaskBuilder {
            this.validator = validator
            return this
        }

        override fun preprocessor(preprocessor: PreProcessor<InputData>): MultiTaskBuilder {
            this.preprocessor = preprocessor
            return this
        }

        override fun postprocessor(postprocessor: PostProcessor<InputData, UploaderTaskResult>): MultiTaskBuilder {
            this.postprocessor = postprocessor
            return this
        }

        override fun networkTaskData(networkTaskData: NetworkTaskData): MultiTaskBuilder {
            this.networkTaskData = networkTaskData
            return this
        }

        /**
         * Creates one task per input in list order; an empty list gives an empty result, and a
         * missing datas or networkTaskData call throws UninitializedPropertyAccessException.
         */
        override fun build(): List<UploaderTask> {
            // Capacity 0 is only a starting size; the list grows with each add.
            val list = ArrayList<UploaderTask>(0)

            for(data in this.datas){
                // All tasks share the same listener, validator, processor and NetworkTaskData
                // instances, but each gets its own Transaction built from the shared
                // DateTimeWrapper.
                list.add(InternalUploaderTask(this.listener, this.validator, this.preprocessor, this.postprocessor, data, Transaction(dateTimeWrapper), networkTaskData, dateTimeWrapper))
            }

            return list
        }
    }
}
