package com.valratix.gharpar.network

import android.os.Handler
import android.os.Looper
import com.valratix.gharpar.BuildConfig
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrl

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**Singleton **/
class RetrofitInstanceBuilder {
    companion object {
        // The one server setting: the build's BASE_URL, or the "base_url" system property where set.
        private val BASE_URL get() = System.getProperty("base_url") ?: BuildConfig.BASE_URL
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
                    // Requests name absolute URLs; each goes to the configured server, path kept.
                    .addInterceptor { chain ->
                        val server = BASE_URL.toHttpUrl()
                        val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                        chain.proceed(chain.request().newBuilder().url(url).build())
                    }
                    .build()
                instance = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    // Callbacks on the main thread, as on a device, wherever this runs.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
            }
            // A new ApiInterface proxy is created on every call, though it shares the one Retrofit
            // and HTTP client.
            return instance!!.create(ApiInterface::class.java)
        }
    }
}
