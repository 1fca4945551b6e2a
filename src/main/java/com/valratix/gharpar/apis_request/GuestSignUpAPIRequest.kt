/*
 * Registration runs in two steps that share one field: guestSignUp saves the listener and wraps
 * the phone in a SignUpRequest, then guestSignUpRequest posts it. The headers come from
 * AppUtils.buildHeaders(false). The top-level call function receives id 13 with a RetrofitCallBack
 * that handles the three outcomes. Success parses the body into a User and saves it. An error
 * response is sorted by its server message. A transport failure shows either a network or a
 * generic dialog. Every branch of all three callbacks ends by telling the saved listener.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.User
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.SignUpRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Sends a guest registration carrying only a phone number, stores the returned user and token, and
 * reports the outcome to the listener under request id 13 (or -1 for an error it has shown).
 */
class GuestSignUpAPIRequest {

    /**
     * Set by guestSignUp before the request is built; every callback dereferences it with !!, so
     * it must be assigned first.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun guestSignUp(context: Context, apiResponseListener: APIResponseListener, phone: String) {
        // The User carries only the phone; every other field keeps whatever User() gives it.
        val user = User()
        user.phone = phone
        this.apiResponseListener = apiResponseListener
        guestSignUpRequest(context, SignUpRequest(user))
    }

    private fun guestSignUpRequest(context: Context, signUpRequest: SignUpRequest) {
        val call =
            API_INSTANCE.postRequest("https://api.backend.example/api/v8/registrations/guest_user.json", AppUtils.buildHeaders(false), signUpRequest)
        // The anonymous callback captures context, so it must be an Activity for the dialog casts
        // below to succeed.
        call(13, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A null body makes !! throw, and the catch below turns that into an error
                    // dialog and a -1 report.
                    val responseString = response.body()!!.string()
                    val user: User = Gson().fromJson(responseString, User::class.java)
                    // The model and the token are both stored before the listener hears of
                    // success, so the listener can read them from preferences.
                    PreferenceUtils.putModel("guest_user_model", user)
                    PreferenceUtils.setValueForKey("auth_token",user.auth_token)
                    apiResponseListener!!.onAPISuccessResponse(requestId, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The exception's own message is shown when it has text; the generic API error
                    // string is used only when it is empty.
                    if (e.message.toString().isNotEmpty()) {
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())
                    } else {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    apiResponseListener!!.onAPIErrorResponse(-1)
                }
            }

            override fun onRetrofitError(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // The error body must be a JSON object with a "message" string; a missing key
                    // or non-JSON text throws JSONException.
                    val responseString = response.errorBody()!!.string()
                    val errorMessage = JSONObject(responseString).getString("message")
                    // An existing user is reported without a dialog; other errors use request id -1
                    if (errorMessage.toLowerCase().contains("user already exist")){
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }else{
                        AppUtils.showErrorDialog(context as Activity, errorMessage)
                        apiResponseListener!!.onAPIErrorResponse(-1)
                    }

                } catch (e: JSONException) {
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                    // Both catch branches act the same: a generic dialog, then -1.
                    apiResponseListener!!.onAPIErrorResponse(-1)
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                    apiResponseListener!!.onAPIErrorResponse(-1)
                }
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // A timeout is spotted by the throwable's text, for example
                // "java.net.SocketTimeoutException: timeout"; it gets the network message, just as
                // an offline device does.
                if (!ConnectivityReceiver.isNetworkConnected(context) || t.toString()
                        .contains("java.net.SocketTimeoutException")
                ) {
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.network_error_message)
                    )
                } else {
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                }
                // The listener is told after the dialog in both branches.
                apiResponseListener!!.onAPIErrorResponse(-1)
            }
        })
    }
}
