/*
 * Submits a phone number and the PIN the user entered for a forgotten-password reset, and hands
 * the listener the forgot_password_code string from the response. The public method builds a User
 * holding only phone and PIN, stores the listener in a field and starts the request; the callback
 * object reads that field when a response arrives. Server errors show the server's message when it
 * can be parsed, and transport failures show a network or generic message; both are followed by an
 * error callback. Dialogs cast the context to Activity, so an Activity must be passed.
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
import com.valratix.gharpar.request.ForgotPasswordPinRequest
import com.valratix.gharpar.utils.AppUtils

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

class ForgotPasswordPinVerificationAPIRequest {

    /**
     * The field is set on each call and read inside the callbacks with !!, so the latest call's
     * listener receives every later response.
     */
    private var apiResponseListener: APIResponseListener?=null

    fun forgotPasswordPinVerificationRepository(context: Context,apiResponseListener: APIResponseListener,phone:String,pin:String){
        val user=User()
        user.phone=phone
        user.phone_pin=pin

        this.apiResponseListener=apiResponseListener

        forgotPasswordPinVerificationRepositoryRequest(context, ForgotPasswordPinRequest(user))
    }

    private fun forgotPasswordPinVerificationRepositoryRequest(context:Context,forgetPasswordPinRequest: ForgotPasswordPinRequest){
        call(4, API_INSTANCE.postRequest("https://api.salonapp.example/api/v8/user_sessions/forgot_password_pin.json",AppUtils.buildHeaders(false),forgetPasswordPinRequest), object : RetrofitCallBack {

            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    // The listener receives only the code string; a missing key throws
                    // JSONException, which is caught below.
                    apiResponseListener!!.onAPISuccessResponse(requestId,JSONObject(response.body()!!.string()).getString("forgot_password_code"))
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity,context.getString(R.string.api_error_message))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity,context.getString(R.string.api_error_message))
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity,context.getString(R.string.api_error_message))
                }
            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                // Example: an error body with a message field shows that text. A body that is not
                // JSON or lacks the field throws JSONException, and a missing error body throws
                // from !!; both end in the generic message.
                try {
                    AppUtils.showErrorDialog(context as Activity,JSONObject(response.errorBody()!!.string()).getString("message"))
                } catch (e: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                // This runs after the dialog whatever the parse outcome, so every HTTP error
                // reaches the listener exactly once.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // Connected and not a timeout gives the generic API message; a timeout or no
                // connection gives the network message.
                if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException")){
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }else{
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
