/*
 * Lazily builds one Retrofit instance on the first getClient call and returns that same instance
 * on later calls, decoding bodies with Gson over an OkHttp client that logs traffic.
 */
package com.quasadex.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The type Retrofit client.
 */
object ApiClient {

    private var retrofit: Retrofit? = null

    /**
     * Gets client.
     * @return the client
     */
    @JvmStatic
    fun getClient(): Retrofit {

        if (retrofit == null) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs the headers and bodies of every request and response.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            val httpClientBuilder = OkHttpClient.Builder()
            httpClientBuilder.addInterceptor(httpLoggingInterceptor)

            retrofit = Retrofit.Builder()
                    .baseUrl("https://video-service.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClientBuilder.build())
                    .build()
        }


        // Non-null here because the branch above assigns retrofit whenever it was null.
        return retrofit!!
    }
}
