/*
 * Generic check over InputData subtypes that yields a Validity carrying a status and an optional
 * rejection cause.
 */
package belvonex.loaderManager.validation

import belvonex.loaderManager.tasks.InputData

interface Validator<DataType: InputData> {
    enum class ValidityStatus {
        VALID,
        REJECTED
    }

    /**
     * The return type is nullable, so callers must handle null as well as VALID and REJECTED.
     */
    fun validate(data: DataType): Validity?

    interface RejectionCause

    interface Validity {
        val status: ValidityStatus
        val cause: RejectionCause?
    }
}
