/*
 * Posts feedback for one order and reports the result to an APIResponseListener. postFeedback
 * stores the listener and calls postFeedbackRequest, which puts orderId into the URL path and
 * sends orderFeedback as the POST body, with headers from AppUtils.buildHeaders(true). On success
 * the listener gets the server's "message" string rather than a parsed model. The error and
 * failure paths show a dialog on the context, cast to Activity, before telling the listener.
 * postFeedback must run first, since every callback reads the stored listener.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.OrderFeedBackRequest
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class OrderFeedbackApiRequest {
    /**
     * Set by postFeedback and read by each callback, and replaced by every new postFeedback call
     * on the same instance.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun postFeedback(context: Context, apiResponseListener: APIResponseListener, orderId: Int, orderFeedback: OrderFeedBackRequest) {
        this.apiResponseListener = apiResponseListener
        postFeedbackRequest(context, orderId, orderFeedback)
    }

    private fun postFeedbackRequest(context: Context, orderId: Int, orderFeedback: OrderFeedBackRequest) {
        // orderId goes into the path, so orderId 42 gives a URL ending in
        // "/orders/42/order_feedback.json".
        val call = API_INSTANCE.postRequest("https://api.homeservice.example/api/v8/orders/" + orderId + "/order_feedback.json", AppUtils.buildHeaders(true), orderFeedback)
        call(25, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only a successful response calls the listener, with the body's "message" string,
                // or an error when that is missing; otherwise it is never told.
                if (response.isSuccessful) {
                    // A body that is not JSON or has no "message" is reported to the listener as an
                    // error.
                    val message = try {
                        // body() is asserted non-null inside the try, so a null body also throws,
                        // is caught, and becomes null.
                        JSONObject(response.body()!!.string()).getString("message")
                    } catch (e: Exception) {
                        null
                    }
                    if (message != null)
                        apiResponseListener!!.onAPISuccessResponse(requestId, message)
                    else
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // This parses the same way as the success path but reads errorBody, and the
                    // text is shown through AppUtils.apiErrorResponse instead of being passed to
                    // the listener.
                    val errorResponse = JSONObject(response.errorBody()!!.string()).getString("message")
                    AppUtils.apiErrorResponse(context as Activity, errorResponse, true)
                } catch (e: JSONException) {
                    // JSONException covers text that is not JSON or has no "message", and the
                    // broader catch below takes anything else, such as a null errorBody, with the
                    // same generic message.
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                // Reached after either branch above, so the listener is told of each HTTP error
                // after its dialog.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            // Like the error path, a failure shows a dialog and then tells the listener through
            // onAPIErrorResponse.
            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // A timeout is recognised only by the throwable's string containing that class
                // name. A timeout or a missing connection gets the network message, and anything
                // else gets the generic API one.
                if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException"))
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                else
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
