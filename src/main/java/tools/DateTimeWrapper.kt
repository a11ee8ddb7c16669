/*
 * Declares a single-method time source that any implementation can fill, returning a Long.
 */
package tools

interface DateTimeWrapper {
    fun nowInMilli(): Long
}
