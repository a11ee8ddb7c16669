/*
 * Server reply parsed by Gson. A code of 200 or 201 counts as success.
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

data class ResponseCode (
        val code: Int,
        val message: String
)
