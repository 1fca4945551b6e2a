/*
 * Fetches the list of areas with caller-supplied query parameters and hands the parsed
 * List<AreaModel> to the listener. getAreas stores the listener in a private field and then starts
 * the request. The callbacks read that field when the response arrives, so a later getAreas on the
 * same instance redirects any pending result. Failures reach the listener only through
 * onAPIErrorResponse, and a dialog appears only when the error body carries a message.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.AreaModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class AreasAPIRequest {

    private var apiResponseListener: APIResponseListener? = null

    fun getAreas(context: Context, apiResponseListener: APIResponseListener, requestObject: HashMap<String, String>) {
        this.apiResponseListener = apiResponseListener
        areasRequest(context, requestObject)
    }

    private fun areasRequest(context: Context, requestObject: HashMap<String, String>) {
        // Passes false to buildHeaders, unlike the address requests, and sends requestObject
        // unchanged as query parameters.
        call(14, API_INSTANCE.getRequest("https://api.shop.example/api/v8/areas.json",
                AppUtils.buildHeaders(false),
                requestObject), object : RetrofitCallBack {
            override fun onRetrofitSuccess(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val type = object : TypeToken<List<AreaModel>>() {}.type
                    // A missing body, or JSON that is not an array of areas, throws here and is
                    // reported as an error.
                    apiResponseListener!!.onAPISuccessResponse(which, Gson().fromJson<List<AreaModel>>(response.body()!!.string(), type))
                } catch (e: Exception) {
                    e.printStackTrace()
                    apiResponseListener!!.onAPIErrorResponse(which)
                }
            }

            override fun onRetrofitError(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val errorBody = response.errorBody()!!
                    val error = JSONObject(errorBody.string())
                    val message = error.getString("message")
                    // Passes false as the last argument, where the address list request passes
                    // true; a non-Activity context throws here and is swallowed by the catch.
                    AppUtils.apiErrorResponse(context as Activity, message, false)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                apiResponseListener!!.onAPIErrorResponse(which)
            }

            override fun onRetrofitFailure(which: Int, call: Call<ResponseBody>, ex: Throwable) {
                // Network failures reach the listener without any dialog.
                apiResponseListener!!.onAPIErrorResponse(which)
            }
        })
    }

}
