/*
 * Retrofit GET endpoint that takes its full URL and Authorization header on each call and returns
 * the acceptance flag as a Boolean.
 */
package com.draledex.lib.ui.internalRules.datasource

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FetchInternalRulesApi {

    @GET
    fun checkIfRulesAcceptedByUser(@Url url: String, @Header("Authorization") authorization: String) : Single<Boolean>
}
