/*
 * Retrofit declarations for multipart POST uploads to a full URL given on each call. One overload
 * sends no auth header; the other sends an Authorization header.
 */
package com.draledex.belvonex.uploaderManager.datasource.remote

import com.draledex.belvonex.uploaderManager.datasource.entities.UploadedEntity

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Interface definition implemented by retrofit services.
 */
interface UploadFileApi {
    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): Call<UploadedEntity>

    /**
     * The authorization string is sent unchanged as the header value; RemoteDataUploaderImpl calls
     * this overload.
     */
    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Part file: MultipartBody.Part,
        @Header("Authorization") authorization: String
    ): Call<UploadedEntity>
}
