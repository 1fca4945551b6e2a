/*
 * Sends a forgot-password request for a phone number and reports only whether it succeeded.
 * forgetPassword builds a User from the phone and the country code from AppUtils, wraps it in
 * ForgetPasswordRequest, stores the listener and posts the request. On success the listener gets a
 * Boolean rather than a parsed body. On server errors the server's own message is shown in a
 * dialog, and on transport failures a generic or network message is chosen before
 * onAPIErrorResponse is called.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.ForgetPasswordRequest
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class ForgotPasswordAPIRequest {
    private var apiResponseListener: APIResponseListener? = null

    fun forgetPassword(context: Context, apiResponseListener: APIResponseListener, phone: String) {
        // Only phone and country_code are set on the User; other fields keep whatever defaults
        // User gives them.
        val user = User()
        user.phone = phone
        user.country_code = AppUtils.getCountryCode(context)
        // The listener must be stored before the request is posted, because the callbacks read
        // this field rather than the parameter.
        this@ForgotPasswordAPIRequest.apiResponseListener = apiResponseListener
        forgetPasswordRequest(context, ForgetPasswordRequest(user))
    }

    //forgetPassword
    private fun forgetPasswordRequest(context: Context, forgetPasswordRequest: ForgetPasswordRequest) {
        call(2, API_INSTANCE.postRequest("https://api.service.example/api/v8/user_sessions/forgot_password.json", AppUtils.buildHeaders(false), forgetPasswordRequest), object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // The body is never read here; the Boolean passed on is Retrofit's
                    // isSuccessful, which is true for a 2xx status code.
                    apiResponseListener!!.onAPISuccessResponse(requestId, response.isSuccessful)
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val errMsg = jObjError.getString("message")
                    // The server's "message" text is shown as-is in a dialog. Unparseable or
                    // absent error bodies show the generic api_error_message instead.
                    AppUtils.showErrorDialog(context as Activity, errMsg)
                } catch (e: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }

                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // A lost connection and a socket timeout both produce network_error_message; any
                // other failure while connected produces api_error_message.
                if (ConnectivityReceiver.isNetworkConnected(context)) {
                    if (!t.toString().contains("java.net.SocketTimeoutException")) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    } else {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                    }
                } else {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }

                // Runs after the dialog in all three failure branches.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
