package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.ReOrder
import com.valratix.gharpar.models.ReOrderResponseModel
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
 * `ReOrderApiRequest` is responsible for handling API requests related to re-ordering functionality.
 * It sends a request to the server to reorder an item based on the provided `ReOrder` data.
 */
class ReOrderApiRequest {

    // Listener to handle API responses
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Initializes the re-order request and sets up the response listener.
     *
     * @param context The context in which the request is being made.
     * @param apiResponseListener Listener to handle the response of the request.
     * @param reOrder The `ReOrder` object containing information about the item to be reordered.
     */
    fun reOrder(
        context: Context,
        apiResponseListener: APIResponseListener,
        reOrder: ReOrder
    ) {
        // The listener must be stored before the request starts, because the callbacks assert it
        // is non-null.
        this.apiResponseListener = apiResponseListener
        // The ReOrder object is sent as the POST body under request id 38, with authorization
        // headers.
        reOrderRequest(context, reOrder)
    }

    /**
     * Sends a network request to reorder the item using the provided `ReOrder` data.
     *
     * @param context The context in which the request is being made.
     * @param reOrder The `ReOrder` object containing information about the item to be reordered.
     */
    private fun reOrderRequest(
        context: Context,
        reOrder: ReOrder
    ) {
        // Execute a POST request with the API
        call(
            38,  // Request id
            API_INSTANCE.postRequest( // POST API call
                "https://api.service.example/api/v8/orders/re_order.json",
                AppUtils.buildHeaders(true),  // Construct headers with authorization
                reOrder  // Reorder request body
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
                    // Every exception is caught, including a null body and malformed JSON, so a
                    // bad success response becomes an error callback.
                    try {
                        // string() consumes the body, so it can be parsed only once.
                        val reOrderResponseModel = Gson().fromJson(
                            response.body()!!.string(),
                            ReOrderResponseModel::class.java
                        )  // Parse response into ReOrderResponseModel
                        // The listener is called only after parsing succeeds, so it never receives
                        // a partial model from this callback.
                        apiResponseListener!!.onAPISuccessResponse(requestId, reOrderResponseModel)
                    } catch (e: Exception) {
                        // The stack trace is logged and no dialog is shown; only the listener is
                        // told.
                        e.printStackTrace()
                        // The error is reported under the same request id the success path would
                        // have used.
                        apiResponseListener!!.onAPIErrorResponse(requestId)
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
                    // other shape shows the generic dialog.
                    try {
                        // Extract error message from response
                        val message = JSONObject(response.errorBody()!!.string()).getString("message")
                        // The context must be an Activity for the dialog; the true flag matches
                        // the other authorized requests.
                        AppUtils.apiErrorResponse(context as Activity, message, true) // Show error response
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
                    // Offline or socket timeout shows the network message; other failures show the
                    // generic API message.
                    if (ConnectivityReceiver.isNetworkConnected(context)
                        && !t.toString().contains("java.net.SocketTimeoutException")
                    ) {
                        // After either dialog, the listener is notified, so every failure reaches
                        // the caller.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } else {
                        // The timeout check matches on the class name in t.toString(), so a
                        // wrapped timeout whose text does not contain that name counts as a
                        // generic error.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.network_error_message)
                        )
                    }
                    // Forward error response to the caller
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
