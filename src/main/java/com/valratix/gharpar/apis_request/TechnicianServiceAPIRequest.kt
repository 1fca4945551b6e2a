/*
 * Fetches the services for a technician, order and city with a GET request and hands the parsed
 * result, or an error signal, to an APIResponseListener. getTechServices turns the three ids into
 * string query parameters and passes them to techService, which sends the request through the
 * shared call helper with an anonymous RetrofitCallBack. On success the body is parsed with Gson
 * into a TechServiceResponse and given to the listener. Error responses and transport failures
 * show a dialog and then call onAPIErrorResponse. The context must be an Activity, since each
 * dialog path casts it.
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
import com.valratix.gharpar.responses.TechServiceResponse
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class TechnicianServiceAPIRequest {

    private lateinit var apiResponseListener: APIResponseListener

    fun getTechServices(
        context: Context,
        apiResponseListener: APIResponseListener,
        technician_id : Int,
        order_id : Int,
        city_id : Int
    ) {
        this.apiResponseListener = apiResponseListener
        // Each id is sent as its decimal text under the key the server reads, so technician_id 12
        // becomes "12".
        val hashMap = HashMap<String, String>()
        hashMap["technician_id"] = technician_id.toString()
        hashMap["order_id"] = order_id.toString()
        hashMap["city_id"] = city_id.toString()
        techService(context, hashMap, apiResponseListener)
    }

    private fun techService(
        context: Context,
        request: HashMap<String, String>,
        apiResponseListener: APIResponseListener
    ) {
        // The map is handed to getRequest along with the header set built by buildHeaders(false).
        val apiCall = API_INSTANCE.getRequest(
            "https://api.homeservice.example/api/v8/services/technician_services.json",
            AppUtils.buildHeaders(false),
            request
        )
        call(
            43,
            apiCall, object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // body()!! throws if the body is null, and Gson fills TechServiceResponse
                        // from the JSON text; both failures land in the catch below.
                        val billingResponseTagModel = Gson().fromJson(
                            response.body()!!.string(), TechServiceResponse::class.java
                        )
                        apiResponseListener.onAPISuccessResponse(
                            requestId,
                            billingResponseTagModel
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The cast throws ClassCastException if the caller passed a non-Activity
                        // context, and that exception is not caught here.
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())
                        apiResponseListener.onAPIErrorResponse(requestId)
                    }

                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The server's "message" field is shown when the error body is JSON; a
                        // missing key or non-JSON text raises JSONException and falls back to the
                        // generic message.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        AppUtils.showErrorDialog(
                            context as Activity,
                            jObjError.getString("message")
                        )
                    } catch (e: JSONException) {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Placed after the try so the listener hears of the error whichever branch
                    // above ran.
                    apiResponseListener.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // The generic API message is chosen only when connected and the failure text
                    // does not name a socket timeout; a timeout, or no connection, shows the
                    // network message.
                    if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString()
                            .contains("java.net.SocketTimeoutException")
                    ) {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } else {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.network_error_message)
                        )
                    }
                    apiResponseListener.onAPIErrorResponse(requestId)
                }
            })
    }

}
