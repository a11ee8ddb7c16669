/*
 * Declares one Retrofit POST that fetches wall entries as a String body from a caller-given URL.
 */
package com.draledex.lib.comm.ObservableTask

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Wall Api
 *
 */
interface WallApi {

    /**
     * Retrofit leaves null since or teamId out of the query string; pageSize and filter are always
     * sent.
     */
    @POST
    fun getWall(
        @Url url: String,
        @Query("since") since: String?,
        @Query("pagesize") pageSize: String,
        @Query("filter") filter: String,
        @Query("teamId") teamId: String?,
        @Header("Authorization") userAgent: String
    ): Call<String>
}
