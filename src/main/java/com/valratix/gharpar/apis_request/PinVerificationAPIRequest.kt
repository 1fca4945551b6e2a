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
import com.valratix.gharpar.request.PinVerificationRequest
import com.valratix.gharpar.request.UserSession
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Handles the API request for verifying the user's PIN.
 */
class PinVerificationAPIRequest {

    /**
     * Set on each pinVerification call. A later call replaces it, so an earlier request still in
     * flight reports to the newer listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Initiates the process of verifying the user PIN by preparing
     * the necessary request object and storing the response listener.
     *
     * @param context          The context used to trigger the request.
     * @param apiResponseListener The listener to handle API success or error.
     * @param phone            The user's phone number.
     * @param pin              The user-entered PIN for verification.
     * @param requestId        The id passed back to the listener.
     */
    fun pinVerification(
        context: Context, apiResponseListener: APIResponseListener,
        phone: String, pin: String, requestId: Int
    ) {
        // Anything thrown while building the request shows the generic error dialog, and the
        // listener is not called.
        try {
            //preparing user pin verification object
            val user = User()
            // The PIN and phone are sent together in one User object; the server checks them as a
            // pair.
            user.phone_pin = pin
            user.phone = phone

            // The push token defaults to an empty string when none is stored, and "android" marks
            // the client platform for the session.
            val userSession =
                UserSession(PreferenceUtils.getValueForKey("fcm_token", ""), "android")

            // The listener is stored only after the session object is built, so a failure above
            // leaves the previous listener in place.
            this.apiResponseListener = apiResponseListener
            // The caller chooses the request id, so it can tell this response apart from its other
            // requests.
            pinVerificationRequest(context, PinVerificationRequest(user, userSession), requestId)
        } catch (e: Exception) {
            AppUtils.showErrorDialog(
                context as Activity,
                context.getString(R.string.api_error_message)
            )

        }
    }

    /**
     * Sends the PIN verification request to the server.
     *
     * @param context   The context used to trigger the request.
     * @param pinVerificationRequest  The PinVerificationRequest to be sent to the server.
     * @param requestId The id passed back to the listener.
     */
    private fun pinVerificationRequest(
        context: Context,
        pinVerificationRequest: PinVerificationRequest,
        requestId: Int
    ) {
        // Execute a POST request with the API
        call(
            requestId,
            API_INSTANCE.postRequest( // POST API call
                "https://api.service.example/api/v8/user_sessions/pin_verification.json",
                AppUtils.buildHeaders(false),  // Headers except authorization
                pinVerificationRequest  // Request body containing PIN verification information
            ),
            object : RetrofitCallBack {  // Callback for API response
                /**
                 * Handles successful API response.
                 *
                 * @param requestId The request id.
                 * @param response The API response data.
                 */
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only IOException from reading the body is caught. A null body or malformed
                    // JSON throws out of this callback.
                    try {
                        // The server returns the logged-in User, including auth_token, in the
                        // success body.
                        val loginModel = Gson().fromJson(response.body()!!.string(), User::class.java)
                        // isLoggedIn is set on the client side before saving, so the stored model
                        // marks the session as active.
                        loginModel.isLoggedIn = true
                        // The user model is saved before the listener is called, so the caller can
                        // already read the session from preferences.
                        PreferenceUtils.putModel("user_model", loginModel)
                        // The auth token is also stored under its own key, separate from the saved
                        // model.
                        PreferenceUtils.setValueForKey("auth_token", loginModel.auth_token)
                        // The listener receives the same model that was saved to preferences.
                        apiResponseListener!!.onAPISuccessResponse(requestId, loginModel)
                    } catch (e: IOException) {
                        // If the body cannot be read, nothing is saved and the listener is not
                        // called; only the dialog is shown.
                        e.printStackTrace()
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                }

                /**
                 * Handles API error responses.
                 *
                 * @param requestId The request id.
                 * @param response The error response.
                 */
                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The error body must be a JSON object with a string "message" field;
                    // otherwise the generic dialog is shown.
                    try {
                        // Extract error message from response
                        val message = JSONObject(response.errorBody()!!.string()).getString("message")
                        // The context must be an Activity, because it is cast here to show the
                        // dialog.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            message,
                            true
                        ) // Show error response
                    } catch (e: JSONException) {
                        // Show generic API error message if JSON parsing fails
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } catch (e: Exception) {
                        // Show generic API error message for other exceptions
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Forward error response to the caller
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                /**
                 * Handles request failures, telling network problems and timeouts apart from other errors.
                 */
                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    // Offline or socket timeout shows the network message; any other failure shows
                    // the generic API message.
                    if (ConnectivityReceiver.isNetworkConnected(context)
                        && !t.toString().contains("java.net.SocketTimeoutException")
                    ) {
                        // Both branches then notify the listener, so the caller always leaves its
                        // waiting state after a failure.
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
                    // Forward error response to the caller
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
