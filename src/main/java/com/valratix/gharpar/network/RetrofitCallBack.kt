/*
 * Receives one of three outcomes from call(): success for 2xx replies, error for other HTTP
 * replies, and failure when no reply arrives; requestId lets one listener tell its requests apart.
 */
package com.valratix.gharpar.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

interface RetrofitCallBack {

    fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>)

    fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>)

    fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable)

}
