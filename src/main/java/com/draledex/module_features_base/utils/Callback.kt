/*
 * A single-method interface, so Kotlin callers can pass a lambda as the callback.
 */
package com.draledex.module_features_base.utils

/**
 * Receives the outcome of an asynchronous operation.
 */
fun interface Callback<T> {
    fun onComplete(value: T)
}
