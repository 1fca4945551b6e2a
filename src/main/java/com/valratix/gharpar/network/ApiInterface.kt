/*
 * Declares generic Retrofit calls for GET, POST, PUT and DELETE that take their URL and headers on
 * each call instead of fixed paths, so one interface serves every endpoint. Each returns an
 * unexecuted Call of raw ResponseBody, which call() in RetrofitSeverCom can enqueue and whose body
 * the caller parses itself.
 */
package com.valratix.gharpar.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiInterface {

    @GET
    @Headers("Accept: application/json")
    fun getRequest(@Url url: String,@HeaderMap header: Map<String, String>): Call<ResponseBody>

    /**
     * Overload that adds a query map: each entry becomes a query parameter, so mapOf("page" to
     * "2") appends ?page=2 to the URL.
     */
    @GET
    @Headers("Accept: application/json")
    fun getRequest(@Url url: String,
               @HeaderMap header: Map<String, String>,
               @QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * The Gson converter set on the Retrofit instance serializes the body to JSON, so a model such
     * as UserX can be passed directly.
     */
    @POST
    @Headers("Accept: application/json")
    fun postRequest(@Url url: String,
                        @HeaderMap header: Map<String, String>,
                        @Body model: Any?): Call<ResponseBody>

    @PUT
    @Headers("Accept: application/json")
    fun putRequest(@Url url: String,
                   @HeaderMap header: Map<String, String>,
                   @Body model: Any?): Call<ResponseBody>

    /**
     * Sends no body, so any data must travel in the URL or the headers.
     */
    @DELETE
    @Headers("Accept: application/json")
    fun deleteRequest(@Url url: String,
                   @HeaderMap header: Map<String, String>): Call<ResponseBody>
}
