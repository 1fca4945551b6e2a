/*
 * Reads the stored link code, nests its category id, source and click time under "link_tracking"
 * and posts it through API_INSTANCE. The call helper runs the request under id 50 and hands the
 * outcome to one of three callbacks.
 */
package com.valratix.gharpar.apis_request

import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.models.UTMCodeModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Reports the stored link code ("utm_code": category id, source and time of the click) to the
 * server; nothing on screen depends on the answer, so every outcome is only logged.
 */
class WaleeLinkTrackingAPIRequest {

    fun trackWaleeLink(context: Context) {
        // When fromJson yields null, for instance with no code stored, the method returns and
        // nothing is sent.
        val utmCode = Gson().fromJson(PreferenceUtils.getModelForKey("utm_code"), UTMCodeModel::class.java)
            ?: return
        val body = mapOf(
            "link_tracking" to mapOf(
                "category_id" to utmCode.categoryId,
                "utm_source" to utmCode.source,
                "clicked_at" to utmCode.timestamp
            )
        )
        // buildHeaders(false) sends only the JSON content type, without the bearer token.
        val call = API_INSTANCE.postRequest(
            "https://api.service.example/api/v8/link_trackings.json",
            AppUtils.buildHeaders(false),
            body
        )
        // 50 is the request id that each callback receives back as requestId.
        call(50, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                println("Link tracked -> ${response.code()}")
            }

            // Unlike onRetrofitFailure, this callback gets a response, so its status code can be
            // logged.
            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                println("Link tracking refused -> ${response.code()}")
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }
}
