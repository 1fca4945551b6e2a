/*
 * Asks the server to resend a verification code to a phone number and reports the result to an
 * APIResponseListener. resendCode puts the phone into a new User, wraps it in a ResendCodeRequest
 * and starts a POST through `call` with buildHeaders(false), while the other request classes use
 * true. On success it shows a long toast and reports a Boolean true instead of a parsed body. On
 * an HTTP error it shows the server's "message" or a generic text, and on a transport failure it
 * shows a network or generic message. Every callback reads the listener from the shared field when
 * it runs.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.ResendCodeRequest
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ResendCodeAPIRequest {
    /**
     * This field is internal rather than private, so code in the same module can read or replace
     * the listener that pending callbacks will notify.
     */
    internal var apiResponseListener: APIResponseListener? = null

    fun resendCode(context: Context, apiResponseListener: APIResponseListener, phone: String) {
        // Only phone is set on this User, and its other fields keep the defaults that User gives
        // them.
        val userDetail = User()
        userDetail.phone = phone
        this.apiResponseListener = apiResponseListener
        resendCodeRequest(context, ResendCodeRequest(userDetail))
    }

    //ResendCode API Request
    private fun resendCodeRequest(context: Context, request: ResendCodeRequest) {
        call(
            5, API_INSTANCE.postRequest(
                "https://api.service.example/api/v8/user_sessions/resend_code.json",
                AppUtils.buildHeaders(false),
                request
            ), object : RetrofitCallBack {
                override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //Sucess Response
                    try {
                        // The response body is never read here, because reaching this callback is
                        // treated as success on its own.
                        Toast.makeText(context, context.getString(R.string.pin_verification_success_response), Toast.LENGTH_LONG).show()

                        apiResponseListener!!.onAPISuccessResponse(requestId, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    }
                }

                override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //API Error Response
                    try {
                        // The server message is shown but not passed on, so the listener always
                        // gets the one-argument onAPIErrorResponse, unlike the redeem flow.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        AppUtils.showErrorDialog(context as Activity, jObjError.getString("message"))
                    } catch (e: JSONException) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    }

                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // An offline or timed-out call gets the network message, and any other failure
                // while connected gets the generic API error.
                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    //Retrofit Failure
                    if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException"))
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    else
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))

                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
