/*
 * Submits a referral code for the current user and passes the server's reply to an
 * APIResponseListener. addReferralCode stores the listener, wraps the code in an
 * AddReferralCodeRequest and posts it with authenticated headers. On success, Gson parses the
 * whole body into an AddReferralCodeResponse and that object goes to the listener. Error responses
 * and failed calls show a dialog and then call the listener's error callback, the same way the
 * cart request does. The context has to be an Activity for those dialogs.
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
import com.valratix.gharpar.request.AddReferralCodeRequest
import com.valratix.gharpar.responses.AddReferralCodeResponse
import com.valratix.gharpar.utils.AppUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class AddReferralCodeAPiRequest {
    /**
     * This is set on each addReferralCode call and read when the callbacks run, so each request
     * needs its own listener in place.
     */
    private var apiResponseListener: APIResponseListener? = null

    /**
     * The code is sent exactly as given; nothing here trims or checks it.
     */
    fun addReferralCode(context: Context, apiResponseListener: APIResponseListener, referralCode: String) {
        this.apiResponseListener = apiResponseListener
        addReferralCodeRequest(
            context, AddReferralCodeRequest(referralCode)
        )
    }

    private fun addReferralCodeRequest(
        context: Context,
        request: AddReferralCodeRequest
    ) {

        call(
            34,
            API_INSTANCE.postRequest(
                "https://api.homeservices.example/api/v8/users/add_referral_code.json",
                AppUtils.buildHeaders(true),
                request
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only IOException from reading the body is caught here. Gson parse failures
                    // are runtime exceptions, so they are not handled by this block.
                    try {
                        val json = response.body()!!.string()
                        val gson = Gson()
                        val addReferralCodeResponse = gson.fromJson(
                            json,
                            AddReferralCodeResponse::class.java
                        )
                        // Unlike the cart request, the listener gets a parsed response object
                        // rather than a plain message string.
                        apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            addReferralCodeResponse
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // If the exception has no message, toString on null produces the text
                        // "null" in the dialog.
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The "message" field of the error body is shown through apiErrorResponse. A
                    // body that can't be parsed, or is missing, falls back to the generic error
                    // text.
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
                    // This runs after every branch above, so the listener always learns about the
                    // error after the dialog.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // A failure while connected that is not a timeout shows the generic message; a
                    // timeout or no connection shows the network message.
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
