/*
 * Outcome of pushing an acceptance: a Status and an optional FailReason.
 */
package com.draledex.lib.ui.internalRules.domain

data class PushData(val status: Status, val failReason: FailReason?)
