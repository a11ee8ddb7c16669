/*
 * Declares the Retrofit GET call that fetches one user's rating; the caller supplies the full URL,
 * with its query string, and the Authorization header value.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.remote

import com.draledex.lib.ui.mediastore.rating.datasource.entities.UserRatingSchema

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FetchRatingApi {

    @GET
    fun fetchUserRating(
        @Url url: String,
        @Header("Authorization") authorization: String
    ): Call<UserRatingSchema>
}
