/*
 * An OkHttp interceptor that copies each outgoing request with a header named User_Agent set to
 * the given string, then passes the copy down the chain.
 */
package com.valratix.gharpar.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response
    {
        val originRequest: Request = chain.request()
        // header() replaces any earlier value under that exact name instead of adding a second
        // one.
        val requestWithUserAgent: Request = originRequest
            .newBuilder()
            .header("User_Agent", userAgent)
            .build()

        return chain.proceed(requestWithUserAgent)
    }
}
