/*
 * Submits a payment for an order payment id and amount, parses the reply into PayNowApiResponse
 * and reports it to an APIResponseListener. payNow fills a PaymentRequest and hands it, with the
 * listener, to payRequest. The anonymous RetrofitCallBack in payRequest uses that passed-in
 * listener directly rather than the field. Unlike the order requests, a parse failure on success
 * also shows a dialog, and a server error shows the raw message through showErrorDialog. Every
 * non-success path shows a dialog and then calls onAPIErrorResponse.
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
import com.valratix.gharpar.request.PaymentRequest
import com.valratix.gharpar.responses.PayNowApiResponse
import com.valratix.gharpar.utils.AppUtils

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class PaymentAPIRequest {
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Copies id into order_payment_id and price into amount unchanged, so id 7 and price 1500.0
     * are sent as those two values; no rounding or checks happen here.
     */
    fun payNow(context: Context, id: Int, price: Double, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener

        val paymentRequest = PaymentRequest()
        paymentRequest.order_payment_id = id
        paymentRequest.amount = price
        payRequest(context, apiResponseListener, paymentRequest)
    }

    private fun payRequest(
        context: Context,
        apiResponseListener: APIResponseListener,
        paymentRequest: PaymentRequest
    ) {
        // Posts the payment with headers from AppUtils.buildHeaders(false), unlike the true that
        // the order requests pass.
        call(
            41,
            API_INSTANCE.postRequest(
                "https://api.salonapp.example/api/v8/payments.json",
                AppUtils.buildHeaders(false),
                paymentRequest
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // IOException is caught first. A JSON syntax error, a null body or a null parse
                    // result is caught below, and the listener still gets an error callback.
                    try {
                        var payNowResponse: PayNowApiResponse? = Gson().fromJson(
                            response.body()!!.string(),
                            PayNowApiResponse::class.java
                        )
                        // Gson returns null for an empty body, and the !! then throws
                        // NullPointerException, which the general catch below handles.
                        apiResponseListener.onAPISuccessResponse(requestId, payNowResponse!!)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // The dialog shows the exception's own message; if there is none, toString
                        // on the null message yields the text null.
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())
                        apiResponseListener.onAPIErrorResponse(requestId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Shows the generic API error text rather than the exception's message.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                        apiResponseListener.onAPIErrorResponse(requestId)
                    }


                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The message field of the error body goes straight to showErrorDialog, not to
                    // AppUtils.apiErrorResponse as in the order requests. A body that is not JSON
                    // or lacks message falls back to the generic text, and so does a null error
                    // body, through the general catch.
                    try {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message")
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
                    apiResponseListener.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // A connected device without a timeout gets the generic API error. Being
                    // offline, or a SocketTimeoutException in the failure text, gets the network
                    // error.
                    if (ConnectivityReceiver.isNetworkConnected(context) &&
                        !t.toString().contains("java.net.SocketTimeoutException")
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
