/*
 * Sends the new password for a forgotten-password reset, together with the phone, the code from
 * the PIN step and session data, and then stores the returned user locally as logged in. The
 * public method fills a User, keeps the listener in a field and hands off to the private method,
 * whose anonymous callback reads that field when the response arrives. On success the user model
 * and auth token are written to preferences before the listener is told. Server errors and
 * transport failures show a dialog and then send an error callback. The context must be an
 * Activity, because every dialog path casts it.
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
import com.valratix.gharpar.request.UpdateForgotPasswordRequest
import com.valratix.gharpar.request.UserSession
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

class ForgotPasswordChangeAPIRequest {

    /**
     * Holds the listener from the latest updateForgotPassword call; callbacks read it only when
     * the response arrives, so a second call on the same instance sends earlier pending responses
     * to the new listener.
     */
    private var apiResponseListener : APIResponseListener?=null

    fun updateForgotPassword(context: Context,apiResponseListener: APIResponseListener,phone:String,forgetPasswordCode:String,password:String){

        val user=User()
        user.password=password
        // The same value fills both password fields, so the confirmation always matches.
        user.password_confirmation=password
        user.country_code = AppUtils.getCountryCode(context)
        user.phone=phone
        user.forgot_password_code=forgetPasswordCode

        // The session sent with the reset pairs the push token stored under fcm_token with a fixed
        // platform string.
        val userSession=UserSession(PreferenceUtils.getValueForKey("fcm_token", ""), "android")

        // This must be assigned before the request starts, because each callback dereferences the
        // field with !!.
        this.apiResponseListener=apiResponseListener

        updateForgotPasswordRequest(context,UpdateForgotPasswordRequest(user,userSession))
    }

    private fun updateForgotPasswordRequest(context:Context, updateForgotPasswordRequest: UpdateForgotPasswordRequest){
        call(6, API_INSTANCE.postRequest("https://api.salonapp.example/api/v8/user_sessions/update_password.json",AppUtils.buildHeaders(false), updateForgotPasswordRequest), object : RetrofitCallBack {

            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    // The returned user is stored as the logged-in session
                    val optValue = Gson().fromJson(response.body()!!.string(),User::class.java).apply {
                        // The flag is set before putModel so that the stored model already carries
                        // it; the token is also kept under its own key.
                        this.isLoggedIn=true
                        PreferenceUtils.putModel("user_model",this)
                        PreferenceUtils.setValueForKey("auth_token",this.auth_token)
                    }
                    apiResponseListener!!.onAPISuccessResponse(requestId,optValue)
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity,context.getString(R.string.api_error_message))
                }

            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    AppUtils.showErrorDialog(context as Activity,JSONObject(response.errorBody()!!.string()).getString("message"))
                } catch (e: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // A timeout is detected by its class name in the throwable's text. Example: a
                // SocketTimeoutException on a connected device shows the network message, and any
                // other failure while connected shows the generic API message. With no connection
                // the network message is always used.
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
