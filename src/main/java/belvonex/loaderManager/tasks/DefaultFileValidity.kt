/*
 * Provides a validity that defaults to VALID with cause NONE; InternalLoaderTask.validateTask
 * returns one when no validator is set.
 */
package belvonex.loaderManager.tasks

import belvonex.loaderManager.validation.Validator

class DefaultFileValidity(
    override val status: Validator.ValidityStatus=Validator.ValidityStatus.VALID,
    override val cause: Validator.RejectionCause=DefaultRejectionCause.NONE,
) : Validator.Validity {

    enum class DefaultRejectionCause: Validator.RejectionCause {
        NONE
    }

}
