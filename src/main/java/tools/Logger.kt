/*
 * Three severity levels of logging, each taking a tag and a message.
 */
package tools

/**
 * Log sink of the loader and uploader managers.
 */
interface Logger {

    fun e(tag: String, message: String)

    fun w(tag: String, message: String)

    fun i(tag: String, message: String)
}
