/*
 * Sends a ChangePasswordModel as a POST body to the change-password endpoint and reports the
 * outcome through an APIResponseListener. updatePassword stores the listener in a field before
 * calling updatePasswordRequest. The callbacks read that field, so the assignment has to happen
 * before the call goes out. A successful reply yields only the server's "message" string. Error
 * replies pass that message to AppUtils.apiErrorResponse. Transport failures pick between a
 * generic message and a network message. Each callback path ends with a listener call, and the
 * context must be an Activity for the dialog paths.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.ChangePasswordModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class UpdatePasswordAPIRequest {

    private lateinit var apiResponseListener : APIResponseListener
    fun updatePassword(
        context: Context,
        apiResponseListener: APIResponseListener,
        changePasswordModel: ChangePasswordModel
    ) {
        // The callbacks below use this field rather than a parameter, so skipping this line would
        // leave the lateinit unset and throw when a reply arrives.
        this.apiResponseListener = apiResponseListener
        updatePasswordRequest(context, changePasswordModel)
    }

    private fun updatePasswordRequest(
        context: Context,
        changePasswordRequest: ChangePasswordModel
    ) {
        // The model itself is the request body, with headers from buildHeaders(true).
        val apiCall = API_INSTANCE.postRequest(
            "https://api.homeservice.example/api/v8/users/change_password.json",
            AppUtils.buildHeaders(true),
            changePasswordRequest
        )
        call(
            26,
            apiCall, object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // A null body, unreadable body or body without "message" is handled
                    // below as an error.
                    try {
                        // For a body of {"message":"done"} the listener receives the plain string
                        // "done", not a parsed model.
                        apiResponseListener.onAPISuccessResponse(
                            requestId,
                            JSONObject(response.body()!!.string()).getString("message")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On this path the listener is told of the error, so a caller waiting
                        // on it is not left hanging.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                        apiResponseListener.onAPIErrorResponse(requestId)
                    }

                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The server's "message" goes to apiErrorResponse with true rather than to
                        // showErrorDialog as in the other callbacks. A null error body or a
                        // missing key leads to the catches below.
                        AppUtils.apiErrorResponse(context as Activity, JSONObject(response.errorBody()!!.string()).getString("message"),true)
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
                    // Runs after whichever branch above ran, so an error reply always reaches the
                    // listener.
                    apiResponseListener.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // The failure is matched by the text of t.toString(). A timeout while
                    // connected therefore still shows the network message.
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
                    // Sent after either dialog, so the caller is told of every transport failure.
                    apiResponseListener.onAPIErrorResponse(requestId)
                }
            })
    }
}
