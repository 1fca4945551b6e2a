/*
 * Sends an update of the user's cart to the server and reports the result to an
 * APIResponseListener. addEcommerceProductCart keeps the listener in a field and then posts the
 * request with authenticated headers. A successful response passes only its "message" text to the
 * listener. On an error response or a call failure, an error dialog is shown first and the
 * listener's error callback follows. The context must be an Activity, because every error path
 * casts it to one in order to show a dialog.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import android.util.Log
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.UpdateUserCart
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class AddCartAPIRequest {
    /**
     * The callbacks read this field at the moment they run, so calling addEcommerceProductCart
     * again on the same instance sends any pending results to the newer listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun addEcommerceProductCart(
        context: Context,
        updateUserCart: UpdateUserCart,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener
        postEcommerceProductCart(context, updateUserCart)
    }

    private fun postEcommerceProductCart(
        context: Context,
        updateUserCart: UpdateUserCart
    ) {
        // The request is logged through its toString output before it is sent.
        Log.d("my event", updateUserCart.toString())

        // Headers come from AppUtils.buildHeaders(true), and the three methods of the callback
        // object handle the outcome.
        call(
            47,
            API_INSTANCE.postRequest(
                "https://api.homeservices.example/api/v8/user_carts/update_cart.json",
                AppUtils.buildHeaders(true),
                updateUserCart
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The listener gets a String and not a parsed model: a body of
                    // {"message":"Cart updated"} delivers "Cart updated".
                    if (response.isSuccessful) {
                        val jsonResponse = JSONObject(response.body()!!.string())
                        val response = jsonResponse.getString("message")

                        apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            response
                        )
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The server's "message" goes through apiErrorResponse. If the body is not
                    // JSON or has no "message", the JSONException branch shows the generic text,
                    // and any other exception does the same.
                    try {
                        val message = JSONObject(response.errorBody()!!.string()).getString(
                            "message"
                        )
                        AppUtils.apiErrorResponse(context as Activity, message, true)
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
                    // The listener is notified after the dialog, whichever branch ran, so callers
                    // can reset their loading state.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Timeouts and lost connectivity both show the network message, anything else the
                // generic one. As on the error path, the listener is then told about the error.
                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // The timeout check matches on the text of the throwable, so it depends on
                    // that class name appearing in toString.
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
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            })
    }

}
