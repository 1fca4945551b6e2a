/*
 * Registers a new user from name, password, phone and referral code. On success it stores a copy
 * of the submitted user with the passwords removed and records the sign-up with two analytics
 * loggers. userSignUp builds the SignUpRequest and stores the listener in a field that the
 * Retrofit callbacks read when they fire. The success path reports response.isSuccessful to the
 * listener. HTTP errors report either the request id or -1 depending on the server message, and
 * transport failures show a network or generic dialog before the id-only error callback.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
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

class SignUpAPIRequest {

    /**
     * The field is internal, so other code in the module can set or read it. The callbacks use
     * whatever value it holds when they run.
     */
    internal var apiResponseListener: APIResponseListener? = null

    fun userSignUp(
        context: Context,
        apiResponseListener: APIResponseListener,
        firstName: String,
        lastName: String,
        password: String,
        phone: String,
        referralCode: String
    ) {

        val user = User()
        // user_name joins the two names with one space, so first "A" and last "B" give "A B". An
        // empty last name leaves a trailing space.
        user.user_name = "$firstName $lastName"
        user.first_name = firstName
        user.last_name = lastName
        user.password = password
        // The confirmation is set from the same argument, so the two fields always match in the
        // request.
        user.password_confirmation = password
        user.country_code = AppUtils.getCountryCode(context)
        user.phone = phone
        user.referred_by = referralCode

        this.apiResponseListener = apiResponseListener

        signUpRequest(context, SignUpRequest(user))
    }

    private fun signUpRequest(context: Context, request: SignUpRequest) {

        val signUpCall: Call<ResponseBody>
        signUpCall = API_INSTANCE.postRequest(
            "https://api.app-backend.example/api/v8/registrations.json",
            AppUtils.buildHeaders(false),
            request
        )

        call(1, signUpCall, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // The stored model comes from the submitted request, not from the response
                    // body, which is never read. Both password fields are stripped from the JSON
                    // tree before it is turned back into a User and saved under "user_model".
                    val storedUser = Gson().toJsonTree(request.user).asJsonObject
                    storedUser.remove("password")
                    storedUser.remove("password_confirmation")
                    PreferenceUtils.putModel(
                        "user_model",
                        Gson().fromJson(storedUser, User::class.java)
                    )

                    // Firebase Analytics
                    val params = ParametersBuilder()
                    // ParametersBuilder gets no entries, so the SIGN_UP event is logged with an
                    // empty bundle.
                    AppUtils.firebaseAnalytics.logEvent(
                        FirebaseAnalytics.Event.SIGN_UP,
                        params.bundle
                    )

                    // Facebook Analytics
                    val facebookParams = Bundle()
                    // These values are read from request.user, and a null gender, phone or cnic is
                    // sent as an empty string.
                    facebookParams.putString(
                        "user_id",
                        request.user.id.toString()
                    )
                    facebookParams.putString(
                        "gender",
                        request.user.gender ?: ""
                    )
                    facebookParams.putString(
                        "phone_number",
                        request.user.phone ?: ""
                    )
                    facebookParams.putString(
                        "cnic",
                        request.user.cnic ?: ""
                    )

                    // The second logger comes from AppUtils.facebooksdk with the current context
                    // and receives the "sign_up" event with the bundle built above.
                    val facebook = AppUtils.facebooksdk(context)
                    facebook.logEvent(
                        "sign_up",
                        facebookParams
                    )

                    // Firebase User Params
                    setUserProperties(request.user)

                    // This call comes last, after storage and analytics, and passes the Boolean
                    // response.isSuccessful rather than a parsed model. An exception in any
                    // earlier step skips it and shows the generic dialog instead.
                    apiResponseListener!!.onAPISuccessResponse(
                        requestId,
                        response.isSuccessful
                    )
                } catch (e: Exception) {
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

                try {
                    // A missing error body fails the !! and lands in the generic Exception branch,
                    // which also reports -1.
                    val errorBody = response.errorBody()!!.string()
                    val errorMessage = JSONObject(errorBody).getString("message")

                    // An existing user is reported with the request id and no dialog; other errors with -1
                    if (errorMessage.toLowerCase().contains("user already exist")) {
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    } else {
                        AppUtils.showErrorDialog(
                            context as Activity,
                            errorMessage
                        )
                        apiResponseListener!!.onAPIErrorResponse(-1)
                    }
                } catch (e: JSONException) {
                    // Parse failures show the generic dialog and report -1 to the listener.
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                    apiResponseListener!!.onAPIErrorResponse(-1)
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )
                    apiResponseListener!!.onAPIErrorResponse(-1)
                }

            }

            override fun onRetrofitFailure(
                requestId: Int,
                call: Call<ResponseBody>,
                t: Throwable
            ) {

                // This uses the same rule as sign-in: no connection, or a timeout named in the
                // throwable's text, gets the network message, and anything else gets the generic
                // API message.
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

                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }

    /**
     * Copies the user's id, gender, phone and cnic into Firebase user properties, with empty
     * strings in place of a null gender, phone or cnic. The success path calls it with the
     * submitted user, so the values are the ones sent in the request.
     */
    internal fun setUserProperties(user: User) {
        AppUtils.firebaseAnalytics.setUserProperty(
            "user_id",
            user.id.toString()
        )
        AppUtils.firebaseAnalytics.setUserProperty(
            "gender",
            user.gender ?: ""
        )
        AppUtils.firebaseAnalytics.setUserProperty(
            "phone_number",
            user.phone ?: ""
        )
        AppUtils.firebaseAnalytics.setUserProperty(
            "cnic",
            user.cnic ?: ""
        )
    }
}
