/*
 * Declares the Retrofit POST call that sends one user's rating as the JSON body, with a URL and
 * Authorization header built by the caller, and returns the aggregate global rating.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.remote

import com.draledex.lib.ui.mediastore.rating.datasource.entities.GlobalRatingModuleSchema
import com.draledex.lib.ui.mediastore.rating.datasource.entities.UserRatingSchema

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface PushUserRatingApi {

    @POST
    fun pushUserRating(
        @Url url: String,
        @Body data: UserRatingSchema,
        @Header("Authorization") authorization: String
    ): Call<GlobalRatingModuleSchema>
}
