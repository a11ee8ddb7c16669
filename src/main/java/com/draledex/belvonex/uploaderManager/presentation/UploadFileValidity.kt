package com.draledex.belvonex.uploaderManager.presentation

import belvonex.loaderManager.validation.Validator

/**
 * [UploadFileValidity]: Enum UploadRejectionCause implements RejectionCause
 * Liste des codes actions déclenchées par un Validator
 */
class UploadFileValidity(
    override val status: Validator.ValidityStatus,
    override val cause: Validator.RejectionCause
) : Validator.Validity {
    /**
     * Only the constants returned by UploadFileValidator.validate are produced in this file; NONE
     * goes with a VALID status.
     */
    enum class UploadRejectionCause : Validator.RejectionCause {
        NONE,
        NULL_FILE,
        FILE_NOT_FOUND,
        NOT_A_FILE,
        MAX_SIZE_LIMIT,
        MIN_SIZE_LIMIT,
        FORBIDDEN_FILE_FORMAT,
        UNKNOWN
    }
}
