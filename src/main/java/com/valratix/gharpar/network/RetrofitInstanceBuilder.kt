package com.valratix.gharpar.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**Singleton **/
class RetrofitInstanceBuilder {
    companion object {
        private const val BASE_URL = "https://api.service.example"
        private var instance: Retrofit? = null
        /**
         * Builds the shared Retrofit lazily; the null check is unsynchronized, so two threads
         * racing here may each build one.
         */
        fun getInstance(): ApiInterface {
            if (instance == null) {
                // System http.agent may be null, which then prints as the text "null" in the
                // header.
                val userAgent = "AppClient/3.3.1 ${System.getProperty("http.agent")}"
                println("Agent -> $userAgent")
                val httpClient: OkHttpClient = OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(UserAgentInterceptor(userAgent))
                    .build()
                instance = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()
            }
            // A new ApiInterface proxy is created on every call, though it shares the one Retrofit
            // and HTTP client.
            return instance!!.create(ApiInterface::class.java)
        }
    }
}
