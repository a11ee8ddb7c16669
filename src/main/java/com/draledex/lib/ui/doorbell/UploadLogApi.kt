/*
 * Retrofit interface for the multipart log upload: the full URL comes with each call, the key goes
 * as a query parameter and identity encoding is requested.
 */
package com.draledex.lib.ui.doorbell

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface UploadLogApi {

    @Multipart
    @Headers("Accept-Encoding: identity")
    @POST
    fun upload(
        @Url url: String, @Part file: MultipartBody.Part, @Query("key")
        applicationKey: String, @Header("User-Agent") userAgent: String
    ): Call<List<Int>>

}
