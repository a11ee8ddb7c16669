/*
 * Holds a base URL, endpoint and token; the class is open for subclassing.
 */
package belvonex.loaderManager.tasks.entities

open class NetworkTaskData(
    val baseUrl: String,
    val endPoint: String,
    val token: String
)
