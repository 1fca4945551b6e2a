/*
 * A GET with headers from AppUtils.buildHeaders(true) loads the user's milestones under id 33. The
 * body is deserialized with Gson into a MilestonesResponse and handed to the saved listener. Read
 * errors, parse errors and a null result become an error dialog plus onAPIErrorResponse. Server
 * error responses and transport failures also show a dialog first and then report the callback's
 * requestId; unlike a -1 scheme, the id always comes from the callback.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.MilestonesResponse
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

class MilestonesAPIRequest {

    /**
     * Read with !! in every callback, so it must be set before a request is made.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getMilestones(context: Context, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        getMilestonesRequest(context)
    }

    /**
     * This is public, but calling it directly without getMilestones leaves the listener null, and
     * the first callback would throw.
     */
    fun getMilestonesRequest(context: Context) {
        val call =
            API_INSTANCE.getRequest("https://api.backend.example/api/v8/user_milestones.json", AppUtils.buildHeaders(true))
        call(33, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A read failure, a null body or malformed JSON is reported as an error response.
                try {
                    // A failure while reading the stream raises IOException, which the first catch
                    // handles by showing the exception's own message.
                    val responseString = response.body()!!.string()
                    // Malformed JSON raises Gson's JsonSyntaxException, which is a
                    // RuntimeException and lands in the second catch.
                    val milestones = Gson().fromJson(responseString, MilestonesResponse::class.java)
                    // Gson returns null for an empty body, which makes this assertion throw
                    // into the catch below.
                    apiResponseListener!!.onAPISuccessResponse(requestId, milestones!!)
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, e.message.toString())
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitError(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A missing error body or a non-JSON body throws here and leads to the generic
                    // dialog instead of AppUtils.apiErrorResponse.
                    val responseString = response.errorBody()!!.string()
                    val errorMessage = JSONObject(responseString).getString("message")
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
                // Whichever branch ran, the listener then receives requestId.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // A timeout is found by the throwable's text containing the class name; it gets
                // the same network message as an offline device.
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
                // Unlike logout, a transport failure here still notifies the listener after the
                // dialog.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
