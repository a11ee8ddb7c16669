/*
 * Builds Retrofit clients: createNetworkClient pairs a fresh OkHttpClient from httpClient with a
 * Retrofit from retrofitClient, which holds the converters and the RxJava2 call adapter. Each call
 * builds new instances and shares nothing with earlier ones.
 */
package com.draledex.module_network

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private const val TAG = "Network"

/**
 * Build a Retrofit client on [baseUrl]. Plain String and primitive bodies go through as they
 * are, other types are read and written as JSON with Moshi (@Json names, Kotlin classes), and
 * services may return RxJava2 types.
 *
 * @param debug logs each call's method, URL and response code
 * @param lenient accepts malformed JSON when reading responses
 */
fun createNetworkClient(baseUrl: String, debug: Boolean = false, lenient: Boolean = false): Retrofit =
    retrofitClient(baseUrl, httpClient(debug), lenient)

/**
 * With debug false, the builder is built unchanged, with OkHttp's defaults.
 */
private fun httpClient(debug: Boolean): OkHttpClient {
    val clientBuilder = OkHttpClient.Builder()
    if (debug) {
        // Logs after proceed returns, so the line carries the response code; the response is
        // handed on unchanged.
        clientBuilder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            Log.d(TAG, "${request.method} ${request.url} -> ${response.code}")
            response
        })
    }
    return clientBuilder.build()
}

private fun retrofitClient(baseUrl: String, httpClient: OkHttpClient, lenient: Boolean): Retrofit {
    // KotlinJsonAdapterFactory reads Kotlin classes by reflection, honouring nullability and
    // default values.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val moshiConverter = MoshiConverterFactory.create(moshi)
    // Moshi, added after scalars, takes every type the scalars converter declines.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        // Scalars first, so String bodies are sent and read raw rather than as JSON strings.
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(if (lenient) moshiConverter.asLenient() else moshiConverter)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
