/*
 * Holds a contract type's code and display name, both mutable after construction.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

data class ContractTypeUI(
    var code: String,
    var name: String
)
