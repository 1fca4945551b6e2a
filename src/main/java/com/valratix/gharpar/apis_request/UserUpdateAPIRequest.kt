/*
 * Sends a PUT that updates a user or a GET that fetches one, both by user id, then merges the
 * server's User with fields the app already holds before reporting to the caller. Both request
 * methods parse the success body with Gson and pass it to updateUserData. That method either hands
 * the merged User to the listener or saves it to preferences and reports true. Every error or
 * failure path shows a dialog and then calls onAPIErrorResponse with the request id. The context
 * passed in must be an Activity, because each dialog path casts it to one.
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
import com.valratix.gharpar.receivers.ConnectivityReceiver.Companion.isNetworkConnected
import com.valratix.gharpar.request.UpdateGuestUserRequest
import com.valratix.gharpar.request.UpdateUserRequest
import com.valratix.gharpar.utils.AppUtils.apiErrorResponse
import com.valratix.gharpar.utils.AppUtils.buildHeaders
import com.valratix.gharpar.utils.AppUtils.isGuestUser
import com.valratix.gharpar.utils.AppUtils.showErrorDialog
import com.valratix.gharpar.utils.PreferenceUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Keeps no per-request state, since each call builds its own callback object, so one instance can
 * issue several requests.
 */
class UserUpdateAPIRequest {

    private val TAG = "AppDebug"

    /**
     * isPinSent chooses three things: the request id (16 when true, 15 otherwise), the body type,
     * and whether updateUserData returns the User or saves it.
     */
    fun updateUser(context: Context, apiResponseListener: APIResponseListener, user: User, isPinSent: Boolean) {
        updateUserRequest(context, user, isPinSent, apiResponseListener)
    }

    /**
     * Passes false as the flag, so a fetched user always goes to the saving branch of
     * updateUserData, and the listener receives true rather than the User.
     */
    fun showUser(context: Context, apiResponseListener: APIResponseListener, user: User) {
        showUserRequest(false, context, user, apiResponseListener)
    }


    private fun updateUserRequest(context: Context,
                                  user: User,
                                  isPinSent: Boolean,
                                  apiResponseListener: APIResponseListener) {
        val request_type: Int = if(isPinSent) 16 else 15
        val body: Any
        // A guest body also carries the flag; a regular body wraps only the user.
        body = if (isPinSent) {
            UpdateGuestUserRequest(user, isPinSent)
        } else {
            UpdateUserRequest(user)
        }
        call(request_type, API_INSTANCE.putRequest("https://api.service.example/api/v8/users/" + user.id, buildHeaders(true), body), object  : RetrofitCallBack {
            override fun onRetrofitSuccess(requestID: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // If the body is null, the !! throws; the catch below shows the exception
                    // message and reports an error instead of success.
                    val responseObj = Gson().fromJson(response.body()!!.string(), User::class.java)
                    updateUserData(requestID, isPinSent, user, responseObj, apiResponseListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The cast throws if the context is not an Activity, for example an
                    // application context.
                    showErrorDialog(context as Activity,  e.message.toString())
                    apiResponseListener.onAPIErrorResponse(requestID)
                }
            }

            override fun onRetrofitError(requestID: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // Expects a JSON error body with a "message" field; a missing body, bad JSON
                    // or a missing key falls through to the generic API error dialog.
                    apiErrorResponse(context as Activity, JSONObject(response.errorBody()!!.string()).getString("message"), true)
                } catch (e: JSONException) {
                    showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                // Runs after whichever dialog was shown, so the listener hears about every HTTP
                // error.
                apiResponseListener.onAPIErrorResponse(requestID)
            }

            override fun onRetrofitFailure(requestID: Int, call: Call<ResponseBody>, t: Throwable) {
                // Shows the network message when offline or on a socket timeout. A timeout while
                // connected still gets the network message; any other failure while connected gets
                // the generic API message.
                if (isNetworkConnected(context) && !(t.toString().contains("java.net.SocketTimeoutException"))) {
                    showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } else {
                    showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }
                apiResponseListener.onAPIErrorResponse(requestID)
            }
        })
    }

    private fun showUserRequest(thisShowUserRequest: Boolean,
                                context: Context,
                                user: User,
                                apiResponseListener: APIResponseListener) {
        // Uses the same parsing and error handling as the update request, with fixed request id 23
        // and no body.
        call(23, API_INSTANCE.getRequest("https://api.service.example/api/v8/users/" + user.id, buildHeaders(true)), object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestID: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val responseObj = Gson().fromJson(response.body()!!.string(), User::class.java)
                    updateUserData(requestID, thisShowUserRequest, user, responseObj, apiResponseListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorDialog(context as Activity, e.message.toString())
                    apiResponseListener.onAPIErrorResponse(requestID)
                }
            }

            override fun onRetrofitError(requestID: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    apiErrorResponse(context as Activity, JSONObject(response.errorBody()!!.string()).getString("message"), true)
                } catch (e: JSONException) {
                    showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                apiResponseListener.onAPIErrorResponse(requestID)
            }

            override fun onRetrofitFailure(requestID: Int, call: Call<ResponseBody>, t: Throwable) {
                if (isNetworkConnected(context) && !(t.toString().contains("java.net.SocketTimeoutException"))) {
                    showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } else {
                    showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }
                apiResponseListener.onAPIErrorResponse(requestID)
            }
        })
    }

    private fun updateUserData(
        requestID: Int,
        isPinSent: Boolean,
        user: User,
        userResponse: User,
        apiResponseListener: APIResponseListener
    ) {
        // Fields the app holds locally overwrite whatever the server returned. The display name is
        // rebuilt from the local first and last name, joined by a single space.
        userResponse.user_name = user.first_name + " " + user.last_name
        userResponse.cityName = user.cityName
        userResponse.cityId = user.cityId
        userResponse.latitude = user.latitude
        userResponse.longitude = user.longitude
        userResponse.gender = user.gender
        // For guests, isLoggedIn keeps the value parsed from the response.
        if (!isGuestUser()) userResponse.isLoggedIn = true
        userResponse.pushNotification = user.pushNotification
        userResponse.auth_token = user.auth_token
        userResponse.is_first_order = user.is_first_order
        // Copies the local address list only when the server sent no address. The local address is
        // marked unselected first, which also changes the caller's User object.
        if (userResponse.address == null && user.address != null) {
            user.address!!.isSelected = false
            userResponse.address = user.address
            userResponse.addresses = user.addresses
        }
        if (userResponse.user_details == null && user.user_details != null) userResponse.user_details = user.user_details

        // When true, nothing is saved and the caller gets the merged User as the result.
        if(isPinSent) {
            apiResponseListener.onAPISuccessResponse(requestID, userResponse)
        }else {
            // Persist the refreshed user under the key for the current account type
            if (isGuestUser()) {
                PreferenceUtils.putModel("guest_user_model", userResponse)
            } else {
                PreferenceUtils.putModel("user_model", userResponse)
            }
            // The listener receives true rather than the User, so it must read the saved model to
            // see the new data.
            apiResponseListener.onAPISuccessResponse(requestID, true)
        }
    }
}
