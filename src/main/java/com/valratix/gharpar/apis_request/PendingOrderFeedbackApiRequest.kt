package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.OrderListingModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * `PendingOrderFeedbackApiRequest` is responsible for handling API requests
 * related to fetching pending order feedback. It interacts with the backend
 * to retrieve orders where feedback is pending.
 */
class PendingOrderFeedbackApiRequest {

    // Listener to handle API responses
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Stores the listener and starts the GET request; the result arrives later through the
     * listener under request id 29, not as a return value.
     */
    fun getPendingRatingOrder(
        context: Context,
        apiResponseListener: APIResponseListener
    ) {
        // The listener must be stored before the request starts, because every callback reads it
        // through the non-null assertion.
        this.apiResponseListener = apiResponseListener
        getFeedbackRequest(context)
    }

    /**
     * Sends a network request to fetch pending order feedback details from the backend.
     *
     * @param context The context from which the request is initiated.
     */
    private fun getFeedbackRequest(
        context: Context
    ) {
        // Execute a GET request with the API
        call(
            29,  // Request id
            API_INSTANCE.getRequest(  // GET API call
                "https://api.service.example/api/v8/orders/pending_orders_feedback.json",
                AppUtils.buildHeaders(true)  // Construct headers with authorization
            ),
            object : RetrofitCallBack {  // Callback for API response
                /**
                 * Handles successful API response.
                 *
                 * @param requestId The request id.
                 * @param response The API response data.
                 */
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The body is read only for a 2xx response; any other response reaching this
                    // callback calls neither listener method.
                    if (response.isSuccessful) {
                        // string() consumes the body stream, so it can be read only once; the text
                        // is kept here and parsed from this copy.
                        val jsonResponse = response.body()?.string() // Convert response to string
                        if (jsonResponse != null) {
                            // Gson maps the whole response onto OrderListingModel; fields missing
                            // from the JSON are left at their defaults.
                            apiResponseListener!!.onAPISuccessResponse(
                                requestId,
                                Gson().fromJson(
                                    jsonResponse,
                                    OrderListingModel::class.java
                                )
                            )
                        }
                    }
                }

                /**
                 * Handles API error responses.
                 *
                 * @param requestId The request id.
                 * @param response The error response.
                 */
                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The error body must be a JSON object with a string "message" field; any
                    // other shape falls through to the generic dialog below.
                    try {
                        // Extract error message from response
                        val message = JSONObject(response.errorBody()!!.string()).getString("message")
                        // The context is cast to Activity because the dialog needs a window;
                        // passing an application context throws ClassCastException.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            message,
                            true
                        ) // Show error response
                    } catch (e: JSONException) {
                        // Show generic API error message if JSON parsing fails
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } catch (e: Exception) {
                        // Show generic API error message for other exceptions
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Forward error response to the caller
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                /**
                 * Handles request failures, telling network problems and timeouts apart from other errors.
                 */
                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    // A generic API error is shown only when the device is online and the cause is
                    // not a socket timeout. Being offline or timing out both show the network
                    // message.
                    if (ConnectivityReceiver.isNetworkConnected(context)
                        && !t.toString().contains("java.net.SocketTimeoutException")
                    ) {
                        // Failure here shows a dialog; the listener is told of the error below.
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
                    // Forward failure to the caller
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
