/*
 * Each getService call builds a new OkHttp client with 15-second connect and read timeouts and
 * basic request logging, lets handleBuilder amend it, and creates a Gson-backed Retrofit service
 * against getHost(hostType).
 */
package com.syvifen.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service for a host type; subclasses add their OkHttp settings in handleBuilder.
 */
abstract class BaseApiClient {

    fun <T> getService(serviceClass: Class<T>, hostType: Int): T {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        // Runs after the defaults, so subclasses can override the timeouts or add interceptors.
        handleBuilder(builder)
        return Retrofit.Builder()
            .baseUrl(getHost(hostType))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    open fun handleBuilder(builder: OkHttpClient.Builder) {}
}
