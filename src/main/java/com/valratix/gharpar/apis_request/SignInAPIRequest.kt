/*
 * Signs a user in by posting phone, password, country code and a device session, then saves the
 * returned user and auth token before notifying the listener. userSignIn builds the SignInRequest
 * and stores the listener in a field that the callbacks read when they run. On success the parsed
 * user is adjusted and saved under "user_model" and "auth_token" in PreferenceUtils. On HTTP
 * errors and transport failures a dialog is shown through AppUtils and the listener's error
 * callback is called.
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
import com.valratix.gharpar.request.SignInRequest
import com.valratix.gharpar.request.User
import com.valratix.gharpar.request.UserSession
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class SignInAPIRequest {

    private var apiResponseListener: APIResponseListener? = null

    fun userSignIn(
        context: Context,
        apiResponseListener: APIResponseListener,
        phone: String?,
        password: String?
    ) {

        val user = User()
        user.phone = phone
        user.password = password
        user.country_code = AppUtils.getCountryCode(context)

        // The push token saved under "fcm_token" is sent with the session, with "" passed as the
        // default value.
        val userSession = UserSession(
            device_token = PreferenceUtils.getValueForKey("fcm_token", ""),
            device_type = "android"
        )

        this.apiResponseListener = apiResponseListener
        signInRequest(context, SignInRequest(user, userSession))
    }

    private fun signInRequest(
        context: Context,
        signInRequestObject: SignInRequest
    ) {

        val signInCall: Call<ResponseBody>
        signInCall = API_INSTANCE.postRequest(
            "https://api.app-backend.example/api/v8/user_sessions.json",
            AppUtils.buildHeaders(false),
            signInRequestObject
        )

        call(0, signInCall, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val jsonString = response.body()!!.string()
                    val userModel =
                        Gson().fromJson(jsonString, com.valratix.gharpar.models.User::class.java)
                    // cityId is rewritten from address.city_id through toInt(), so it holds the
                    // integer form. If the conversion throws, the catch below takes over and
                    // nothing is saved.
                    val cityId = userModel.address?.city_id
                    if (cityId != null) {
                        val modifyCityId = cityId.toInt()
                        userModel.cityId = modifyCityId.toString()
                    }

                    userModel.isLoggedIn = true
                    // When the response has an address but an empty addresses list, that address
                    // is copied in, so addresses is never empty while address is set.
                    if (userModel.address != null && userModel.addresses.size == 0) {
                        userModel.addresses.add(userModel.address!!)
                    }

                    // The stored "user_model" is read before it is overwritten below. A matching
                    // id clears the "user_welcome" flag. When no stored user parses, currentUser
                    // is null, and the comparison then matches only a null id.
                    val currentUser =
                        Gson().fromJson(
                            PreferenceUtils.getModelForKey("user_model"),
                            com.valratix.gharpar.models.User::class.java
                        )

                    if (userModel.id == currentUser?.id) {
                        userModel.isLoggedIn = true
                        PreferenceUtils.setValueForKey("user_welcome", false)
                    }

                    // The user and token are saved before onAPISuccessResponse, so the listener
                    // can read them from preferences.
                    PreferenceUtils.putModel("user_model", userModel)
                    PreferenceUtils.setValueForKey(
                        "auth_token",
                        userModel.auth_token
                    )

                    apiResponseListener!!.onAPISuccessResponse(
                        requestId,
                        userModel
                    )
                } catch (e: Exception) {
                    // Any exception in parsing or saving shows the generic API error dialog. This
                    // path makes no listener call.
                    e.printStackTrace()
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                }
            }

            override fun onRetrofitError(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                // The message stays null when the error body cannot be read or parsed, and that
                // case also shows the generic dialog from the catch.
                var errorMessage: String?

                try {
                    val errorBody = response.errorBody()!!.string()
                    errorMessage = JSONObject(errorBody).getString("message")
                } catch (e: Exception) {
                    errorMessage = null
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                }

                errorMessage?.let {
                    try {
                        // A "not activated" message gets no dialog here; it is passed on to the listener
                        if (!it.toLowerCase(Locale.getDefault())
                                .contains("not activated")
                        ) {
                            AppUtils.showErrorDialog(context as Activity, it)
                        }

                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                }

                // A non-empty message goes to the listener with the id, and a null or empty one
                // falls back to the id-only call. For example, "Account not activated" shows no
                // dialog but reaches the listener as text, while "" shows an empty dialog and then
                // takes the id-only call.
                if (!errorMessage.isNullOrEmpty()) {
                    apiResponseListener!!.onAPIErrorResponse(requestId, errorMessage)
                } else {
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitFailure(
                requestId: Int,
                call: Call<ResponseBody>,
                t: Throwable
            ) {

                // A failure counts as a network problem when the device reports no connection or
                // the throwable's text names SocketTimeoutException. Any other failure gets the
                // generic API message.
                if (!ConnectivityReceiver.isNetworkConnected(context)
                    || t.toString().contains("java.net.SocketTimeoutException")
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

                // The listener is notified on every transport failure, after the dialog.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
