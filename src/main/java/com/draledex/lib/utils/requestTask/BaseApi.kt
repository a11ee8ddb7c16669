/*
 * Declares a Retrofit service whose calls take the target URL at call time and an optional
 * Authorization value, which Retrofit omits when null. Every method sends a JSON content type and
 * asks for uncompressed responses. String results and bodies need a String-capable converter,
 * while getBytes returns the raw body.
 */
package com.draledex.lib.utils.requestTask

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BaseApi {
    @Headers("Content-type:application/json",
            "Accept-Encoding: identity")
    @GET
    fun get(@Url url: String, @Header(("Authorization")) token: String?): Call<String>

    @Headers("Content-type:application/json",
            "Accept-Encoding: identity")
    /**
     * The returned ResponseBody must be closed by the caller to release the connection.
     */
    @GET
    fun getBytes(@Url url: String, @Header(("Authorization")) token: String?): Call<ResponseBody>

    @Headers("Content-type:application/json",
            "Accept-Encoding: identity")
    @POST
    fun post(@Url url: String, @Header(("Authorization")) token: String?, @Body body: String): Call<String>

    @Headers("Content-type:application/json",
            "Accept-Encoding: identity")
    @PATCH
    fun patch(@Url url: String, @Header(("Authorization")) token: String?, @Body body: String): Call<String>

    @Headers("Content-type:application/json",
            "Accept-Encoding: identity")
    @PUT
    fun put(@Url url: String, @Header(("Authorization")) token: String?, @Body body: String): Call<String>

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("Content-type:application/json",
            "Accept-Encoding: identity")
    fun delete(@Url url: String, @Header(("Authorization")) token: String?, @Body body: String): Call<String>
}
