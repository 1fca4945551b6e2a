/*
 * Loads the list of feedback reasons with a GET and delivers them, parsed by Gson into
 * FeedbackReasonsModel, to an APIResponseListener. getFeedbackReasons must run first, since it
 * saves the listener that the later callbacks dereference with !!. The error and failure callbacks
 * each show a dialog on the caller's Activity and then end by calling onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.FeedbackReasonsModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class FeedbackReasonsAPIRequest {
    /**
     * Holds the listener from the most recent getFeedbackReasons call and stays null until then.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getFeedbackReasons(context: Context, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        feedbackReasonsRequest(context)
    }

    //feedback reasons api request
    private fun feedbackReasonsRequest(context: Context) {
        // The dialogs below need an Activity, so the context given here must be one.
        call(40, API_INSTANCE.getRequest("https://api.service.example/api/v8/feedback_reasons.json", AppUtils.buildHeaders(true)), object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // string() consumes the body stream, so it is read into a local once and then
                    // parsed.
                    val body = response.body()!!.string()
                    val data = Gson().fromJson(body, FeedbackReasonsModel::class.java)
                    apiResponseListener!!.onAPISuccessResponse(requestId, data)
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, e.message.toString())
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val errMsg = jObjError.getString("message")
                    // When the JSON carries a "message", it goes to AppUtils.apiErrorResponse with
                    // true rather than to a plain dialog. Failures to read it fall back to the
                    // generic api_error_message.
                    AppUtils.apiErrorResponse(context as Activity, errMsg, true)
                } catch (e: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }

                // Runs whether or not the message could be parsed, because both catches above let
                // control fall through to here.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                if (ConnectivityReceiver.isNetworkConnected(context)) {
                    // For example, when the device is connected and t is a SocketTimeoutException,
                    // its toString contains the class name and the network message appears. When
                    // connected with any other exception, the API message is shown instead.
                    if (!t.toString().contains("java.net.SocketTimeoutException")) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    } else {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                    }
                } else {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }

                // Reported after the dialog, whatever the cause of the failure.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
