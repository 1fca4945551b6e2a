/*
 * Deletes a user account through a DELETE request and reports to an APIResponseListener that
 * deleteAccount stores in a field just before sending. On success the listener gets the server's
 * message text. On an HTTP error the server message is shown through AppUtils.apiErrorResponse, or
 * a generic error dialog appears when that message can't be read. On a transport failure a dialog
 * chooses between a generic message and a network message. Each unsuccessful path shows a dialog
 * and then calls onAPIErrorResponse, so context must be an Activity for these casts to succeed.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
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

class DeleteAccountAPIRequest {

    /**
     * The callbacks read this when they fire, so calling deleteAccount again on the same instance
     * reroutes any pending result.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun deleteAccount(
            context: Context,
            id: Int,
            apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener

        deleteAccountRequest(context, id)
    }

    private fun deleteAccountRequest(context: Context, userID: Int) {
        // The literal placeholder userID is replaced by the numeric id, so id 57 gives
        // .../users/57; no other part of the URL contains that text.
        val call = API_INSTANCE.deleteRequest(
                "https://api.homeservices.example/api/v8/users/userID".replace("userID", "" + userID),
                AppUtils.buildHeaders(true))

        call(42, call, object : RetrofitCallBack {

            override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                // A missing body or a body without "message" is passed on as an empty message.
                val message = try {
                    JSONObject(response.body()!!.string()).getString("message")
                } catch (e: Exception) {
                    ""
                }
                // The parsed message, or the fallback from the catch, is handed on as the success
                // payload.
                apiResponseListener!!.onAPISuccessResponse(
                        requestId,
                        message
                )
            }

            override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                try {
                    AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                    )
                } catch (je: JSONException) {
                    // Reached when the error body is not JSON or has no message key; the fixed
                    // api_error_message string is shown instead of the server's text.
                    AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                    )

                } catch (jsone: Exception) {
                    // Catches anything else, such as a null error body.
                    AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                    )
                }
                // The listener receives the error callback once for one failed request.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
            ) {
                // Being connected without a timeout points to the server, so the generic API
                // message is shown. Being offline, or a throwable whose text names
                // java.net.SocketTimeoutException, shows the network message. The timeout test is
                // a substring match on t.toString().
                if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString()
                                .contains("java.net.SocketTimeoutException")) {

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
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
