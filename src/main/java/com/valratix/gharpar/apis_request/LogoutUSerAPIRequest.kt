/*
 * Logout runs in two steps: logoutUser saves the listener, and logoutUserRequest posts the
 * messageResponse string with headers from AppUtils.buildHeaders(true). On a 2xx reply, the
 * "message" field from the JSON body goes to the listener and is then shown as a toast. Error
 * responses go to AppUtils.apiErrorResponse when a message can be read, and to a generic dialog
 * otherwise; after either, the listener gets requestId. Transport failures only show a dialog,
 * choosing the network or generic text by connectivity and timeout.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class LogoutUSerAPIRequest {
    /**
     * Assigned by logoutUser before the request starts; the callbacks read it with !!.
     */
    private var apiResponseListener: APIResponseListener? = null
    /**
     * Sent as the POST body; it is a public var, so a caller can change it before calling
     * logoutUser.
     */
    var messageResponse = "logoutSuccessful"
    fun logoutUser(context: Context, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        logoutUserRequest(context)
    }

    private fun logoutUserRequest(context: Context) {
        val call = API_INSTANCE.postRequest("https://api.backend.example/api/v8/user_sessions/logout.json", AppUtils.buildHeaders(true),messageResponse.toString())
        call(39, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only a 2xx response is handled here; a null body skips the let block, so the
                // listener is not called.
                if (response.isSuccessful){
                    val responseString = response.body()?.string()
                    responseString?.let {
                        try {
                            // A body without a "message" string throws here, before the listener
                            // is called, so only the error dialog appears.
                            val logoutResponse = JSONObject(it) .getString("message")
                            apiResponseListener!!.onAPISuccessResponse(requestId, logoutResponse)
                            // The body is parsed a second time to get the toast text, which is the
                            // same message the listener received.
                            Toast.makeText(context,JSONObject(it) .getString("message"),Toast.LENGTH_SHORT).show()
                        }catch (e:Exception){
                            print(e.printStackTrace())
                            e.printStackTrace()
                            AppUtils.showErrorDialog(
                                context as Activity,
                                context.getString(R.string.api_error_message)
                            )

                        }
                    }
                }
            }

            override fun onRetrofitError(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    val responseString = response.errorBody()!!.string()
                    val errorMessage = JSONObject(responseString).getString("message")
                    // The server's message is passed to AppUtils.apiErrorResponse; only unreadable
                    // or malformed error bodies fall to the generic dialogs.
                    AppUtils.apiErrorResponse(context as Activity, errorMessage, true)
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
                // This runs after whichever branch above ran, so every error response reaches the
                // listener with requestId.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // Timeouts are matched by the throwable's text and get the network message, just
                // as an offline device does.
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
            }
        })
    }
}
