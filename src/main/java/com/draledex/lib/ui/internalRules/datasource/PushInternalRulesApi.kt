/*
 * Retrofit POST endpoint for sending the user's acceptance; the Response wrapper exposes the HTTP
 * status code even for non-2xx replies.
 */
package com.draledex.lib.ui.internalRules.datasource

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface PushInternalRulesApi {

    @POST
    fun pushUserDecision(@Url url: String, @Header("Authorization") authorization: String) : Single<Response<Unit>>
}
