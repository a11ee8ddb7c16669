package com.draledex.module_presentation_base.extensions

import java.util.concurrent.CancellationException

/**
 * Return a [Result] from a function that safely calls the given [block], wrapping any exception
 * thrown into a failure [Result].
 * @param block the function to run
 */
fun <R> resultOf(block: () -> R): Result<R> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/**
 * Return a [Result] from a function that safely calls the given [block], wrapping any exception
 * thrown into a failure [Result].
 * @param block the function to run
 */
fun <T, R> T.resultOf(block: (T) -> R): Result<R> = try {
    Result.success(block(this))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/**
 * Return the failure instance on failure, else apply the given transform function on the
 * success value.
 * @param transform the function to run
 */
inline fun <R, T> Result<T>.mapResult(crossinline transform: (t: T) -> R): Result<R> {
    val successResult = getOrNull()
    // A success holding null takes this branch as well and is passed on to transform.
    return if (isSuccess) {
        @Suppress("UNCHECKED_CAST")
        resultOf { transform(successResult as T) }
    } else {
        Result.failure(exceptionOrNull() ?: error("Unreachable state"))
    }
}
