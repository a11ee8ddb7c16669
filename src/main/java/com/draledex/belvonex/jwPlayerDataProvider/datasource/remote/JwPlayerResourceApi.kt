/*
 * Retrofit calls used by the remote data sources: each takes a complete URL built by the caller
 * and the value for the Authorization header.
 */
package com.draledex.belvonex.jwPlayerDataProvider.datasource.remote

import com.draledex.belvonex.jwPlayerDataProvider.datasource.model.JwpDownloadLinkSchema
import com.draledex.belvonex.jwPlayerDataProvider.datasource.model.JwpResourceSchema

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface JwPlayerResourceApi {
    /**
     * Sends the schema as the request body, and the response arrives as a plain String.
     */
    @POST
    fun fetchJwpDownloadLink(
        @Url url: String,
        @Body data: JwpDownloadLinkSchema,
        @Header("Authorization") authorization: String): Single<String>

    /**
     * POST with no request body; the response is also a String.
     */
    @POST
    fun fetchHlsLink(@Url url: String, @Header("Authorization") authorization: String): Single<String>

    /**
     * GET whose response body is parsed into JwpResourceSchema.
     */
    @GET
    fun fetchJwpResource(@Url url: String, @Header("Authorization") authorization: String): Single<JwpResourceSchema>
}
