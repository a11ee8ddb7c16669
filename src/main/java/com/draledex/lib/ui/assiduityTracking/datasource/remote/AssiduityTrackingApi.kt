/*
 * Retrofit contract that fetches project attendance as an RxJava Single.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.remote

import com.draledex.lib.ui.assiduityTracking.datasource.model.ProjectAssiduitySchema
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AssiduityTrackingApi {

    @GET
    operator fun get(@Url url: String, @Header("Authorization") authorization: String): Single<ProjectAssiduitySchema>
}
