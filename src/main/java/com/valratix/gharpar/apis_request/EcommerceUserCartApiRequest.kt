/*
 * Fetches the signed-in user's cart with a GET and reports the outcome to an APIResponseListener.
 * The public method stores the listener in a field before starting the request, because the
 * asynchronous callbacks read it from there. A readable body is parsed with Gson into
 * UserCartResponse and passed on. Server errors and transport failures show a dialog and then call
 * onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class EcommerceUserCartApiRequest {

    /**
     * Replaced on every getEcommerceUserCart call, so overlapping requests on one instance all
     * report to the latest listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getEcommerceUserCart(context: Context, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        getEcommerceUserCartRequest(context)
    }

    //get user cart request
    private fun getEcommerceUserCartRequest(context: Context) {
        // Every error path casts context to Activity to show a dialog, so callers must pass an
        // Activity.
        call(47, API_INSTANCE.getRequest("https://api.service.example/api/v8/user_carts/my_cart.json", AppUtils.buildHeaders(true)), object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // If reading the body throws IOException, the message is shown and the
                    // listener gets an error instead of a success.
                    val body = response.body()!!.string()
                    val data = Gson().fromJson(body, UserCartResponse::class.java)
                    apiResponseListener!!.onAPISuccessResponse(requestId, data)
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, e.message.toString())
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    // The server's "message" field is shown when the error body is JSON. A missing
                    // key or non-JSON text raises JSONException, and a null body is caught by the
                    // general handler; both fall back to the generic API error text.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val errMsg = jObjError.getString("message")
                    AppUtils.apiErrorResponse(context as Activity, errMsg, true)
                } catch (e: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }

                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // With a connection, only a throwable whose text names SocketTimeoutException gets
                // the network message, and any other gets the API message. Without a connection
                // the network message is shown regardless.
                if (ConnectivityReceiver.isNetworkConnected(context)) {
                    if (!t.toString().contains("java.net.SocketTimeoutException")) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    } else {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                    }
                } else {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }

                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
