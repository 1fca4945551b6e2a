/*
 * Loads deals with a GET request whose extra parameters the caller supplies as a string map, and
 * reports to an APIResponseListener. getDeals saves the listener in a field before sending the
 * request. Each callback reads that field at the moment it runs, so the last listener given to an
 * instance receives the result. Success yields an ArrayList of DealsModel; an HTTP error may first
 * show the server's message, and every unsuccessful path finishes with onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.DealsModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class DealsAPIRequest {

    /**
     * Assigned by getDeals; each callback uses !! on it, so a callback before that assignment
     * would throw.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getDeals(
            context: Context,
            apiResponseListener: APIResponseListener,
            requestObject: HashMap<String, String>
    ) {
        this.apiResponseListener = apiResponseListener
        dealsRequest(context, requestObject)
    }

    private fun dealsRequest(context: Context, requestObject: HashMap<String, String>) {
        // requestObject is passed to getRequest unchanged, together with the URL and the headers
        // built with true.
        val call = API_INSTANCE.getRequest(
                "https://api.homeservices.example/api/v8/deals.json",
                AppUtils.buildHeaders(true),
                requestObject
        )
        call(7, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                try {
                    // TypeToken captures ArrayList<DealsModel> so that Gson can create typed
                    // elements despite erasure.
                    val type = object : TypeToken<ArrayList<DealsModel>>() {}.type
                    apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            Gson().fromJson(response.body()!!.string(), type)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                // Any exception here, including a ClassCastException when context is not an
                // Activity, is printed and swallowed, so the error callback below still runs.
                try {
                    AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            false
                    )
                } catch (jsone: Exception) {
                    jsone.printStackTrace()
                }
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
            ) {
                // Transport failures skip the dialog and go straight to the listener.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
