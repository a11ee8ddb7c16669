/*
 * Result of a rules check: a Status plus a nullable Boolean answer.
 */
package com.draledex.lib.ui.internalRules.domain

data class FetchData(val status: Status, val data: Boolean?)
