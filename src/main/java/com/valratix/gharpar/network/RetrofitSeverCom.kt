/*
 * Enqueues a prepared request asynchronously and sends its outcome to a RetrofitCallBack, passing
 * the caller's requestId through unchanged.
 */
package com.valratix.gharpar.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun call(requestId: Int, call: Call<ResponseBody>, callBackListener: RetrofitCallBack) {
    call.enqueue(object : Callback<ResponseBody> {
        // Runs when no HTTP response exists, such as on a network error, a timeout or a
        // cancellation.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable)
        {
            callBackListener.onRetrofitFailure(requestId, call, t)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // isSuccessful covers codes 200 to 299; a 404 still arrives here but goes to
            // onRetrofitError.
            if (response.isSuccessful) {
                callBackListener.onRetrofitSuccess(requestId,call,response)
            } else {
                callBackListener.onRetrofitError(requestId, call, response)
            }
        }
    })
}
