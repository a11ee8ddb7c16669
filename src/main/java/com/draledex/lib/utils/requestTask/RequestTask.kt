/*
 * Sends one HTTP call through a Retrofit client built for that call, picked by MethodType, and
 * turns the outcome into a RequestResponse for a Callback. performRequest reads the stored token,
 * builds the client on the URL's origin and runs the call synchronously. It then posts the result
 * with runOnUiThread, on the success path and on the failure path alike.
 */
package com.draledex.lib.utils.requestTask

import android.content.Context
import com.draledex.lib.data.profile.UserLMS
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_network.createNetworkClient
import com.draledex.module_presentation_base.extensions.runOnUiThread
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Response
import java.io.IOException

/**
 * Performs one call to the backend through [BaseApi] with the signed-in user's token and hands
 * the outcome back as a [RequestResponse]. It blocks the calling thread until the answer comes:
 * callers run it in a coroutine, off the main thread. The callback runs on the main thread, where
 * the callers' screens use the answer.
 */
class RequestTask {

    enum class MethodType {
        GET,
        /** A GET whose body is kept as a ResponseBody (files) instead of being read as text. */
        GET_BYTES,
        POST,
        PUT,
        PATCH,
        DELETE
    }

    /**
     * Calls [urlString] with [methodType] and [dataBody] (sent as is; "" when null for the
     * methods that carry a body) and gives [callback] the status code, the body (a String, or a
     * ResponseBody for GET_BYTES; the error body as a String on failure) and whether the status
     * is 2xx. Without an answer (no network, timeout) the code is [NO_RESPONSE_CODE] and the data
     * the cause's message.
     */
    fun performRequest(
        context: Context,
        urlString: String,
        dataBody: String?,
        methodType: MethodType,
        callback: Callback<in RequestResponse>
    ) {
        val token = UserLMS.getInstance(context).mToken
        // An empty token is treated like no token, so BaseApi gets null rather than a bare "Bearer
        // ".
        val authorization = if (token.isNullOrEmpty()) null else "Bearer $token"
        // Retrofit needs a base URL, so only scheme, host and port are kept, with path "/" and no
        // query; the full urlString still goes to each call. A URL that does not parse makes
        // toHttpUrl throw here, before the try, so no callback is given.
        val baseUrl = urlString.toHttpUrl().newBuilder().encodedPath("/").query(null).build()
        // A new Retrofit and OkHttpClient are built on every call; nothing is kept between
        // requests.
        val api = createNetworkClient(baseUrl.toString()).create(BaseApi::class.java)
        val body = dataBody ?: ""

        // execute() blocks until the answer comes; only IOException (no connection, timeout) is
        // caught, and any other exception reaches the caller.
        val response: Response<out Any> = try {
            when (methodType) {
                MethodType.GET -> api.get(urlString, authorization).execute()
                MethodType.GET_BYTES -> api.getBytes(urlString, authorization).execute()
                MethodType.POST -> api.post(urlString, authorization, body).execute()
                MethodType.PUT -> api.put(urlString, authorization, body).execute()
                MethodType.PATCH -> api.patch(urlString, authorization, body).execute()
                MethodType.DELETE -> api.delete(urlString, authorization, body).execute()
            }
        } catch (e: IOException) {
            // A null exception message becomes "", so the data is never null on this path.
            runOnUiThread { callback.onComplete(RequestResponse(NO_RESPONSE_CODE, e.message ?: "", false)) }
            return
        }

        val answer = if (response.isSuccessful) {
            // On 2xx, body() is passed as it is and can be null, for example on a 204 answer.
            RequestResponse(response.code(), response.body(), true)
        } else {
            // string() reads the whole error body; a missing error body gives "".
            RequestResponse(response.code(), response.errorBody()?.string() ?: "", false)
        }
        // Posted to the main thread, so onComplete may touch the caller's views.
        runOnUiThread { callback.onComplete(answer) }
    }

    companion object {
        /** The code given when no HTTP answer came back. */
        const val NO_RESPONSE_CODE = -1
    }
}
