/*
 * Submits an ecommerce order by POSTing an EcommerceOrderRequest with authenticated headers, then
 * reports the outcome to an APIResponseListener. createEcommerceOrder stores the listener in a
 * field before it starts the request, because the anonymous RetrofitCallBack reads that field only
 * when the reply arrives. A readable success body is parsed with Gson into EcommerceOrderResponse
 * and passed to onAPISuccessResponse. HTTP errors and transport failures show a dialog on the
 * supplied context and then call onAPIErrorResponse. Every dialog path casts the context to
 * Activity, so callers must pass an Activity.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.EcommerceOrderRequest
import com.valratix.gharpar.responses.EcommerceOrderResponse
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class EcommerceOrderApiRequest {
    /**
     * Holds the listener between the call and its asynchronous callbacks. If a second order is
     * started on the same instance before the first reply, this field is replaced, and the first
     * reply then goes to the newer listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun createEcommerceOrder(
        context: Context,
        orderRequest: EcommerceOrderRequest,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener
        ecommerceCreateOrder(context, orderRequest)
    }

    private fun ecommerceCreateOrder(
        context: Context,
        orderRequest: EcommerceOrderRequest
    ) {
        Log.d("my event", orderRequest.toString())
        // The numeric id is handed to call. Each handler below forwards the requestId it receives
        // to the listener unchanged, so one listener serving several requests can tell the replies
        // apart.
        call(
            46,
            API_INSTANCE.postRequest(
                "https://api.shopfront.example/api/v8/orders/ecommerce_order.json",
                AppUtils.buildHeaders(true), orderRequest
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The !! asserts that the body is non-null. string() reads the stream and
                        // may throw IOException, which is the only exception this block catches.
                        val responseString = response.body()!!.string()
                        val apiResponse =
                            Gson().fromJson(responseString, EcommerceOrderResponse::class.java)
                        apiResponseListener!!.onAPISuccessResponse(requestId, apiResponse)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Shows the raw exception text. This cast throws unless the context is an
                        // Activity.
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The error body is expected to be a JSON object with a "message" string.
                        // That text goes to apiErrorResponse with true as its third argument.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                        )
                    } catch (e: JSONException) {
                        // Reached when the body is not JSON or has no "message" key, such as an
                        // HTML error page; the generic API error text is shown instead.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } catch (e: Exception) {
                        // Catches other failures, such as a null errorBody tripping the !!
                        // assertion.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Runs after whichever of the three branches above ran, so the listener is
                    // notified of every HTTP error.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Example: a SocketTimeoutException while the device is online fails the second
                // test, so the network message is shown rather than the generic API one.
                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // Timeouts and missing connectivity are reported as network errors
                    if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString()
                            .contains("java.net.SocketTimeoutException")
                    )
                        // Like the other failure handlers shown, this one shows a dialog and then
                        // calls onAPIErrorResponse, so the listener is notified of a transport
                        // failure.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    else
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.network_error_message)
                        )
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            })
    }

}
