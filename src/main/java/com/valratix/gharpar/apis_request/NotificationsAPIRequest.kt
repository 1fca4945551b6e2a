/*
 * Fetches one page of notifications and reports the result to an APIResponseListener.
 * getNotifications stores the listener in a field and then calls notificationsRequest, which
 * builds a GET with the page number in the query string and headers from
 * AppUtils.buildHeaders(true), and hands it to call with a RetrofitCallBack. On success the body
 * is parsed with Gson into a NotificationResponseModel for the listener. On error and failure a
 * dialog is shown on the context, cast to Activity, before the listener is told. getNotifications
 * is the entry point because the callbacks read the stored listener.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.NotificationResponseModel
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

class NotificationsAPIRequest {
    /**
     * Shared between the request and its callbacks, and overwritten by each getNotifications call,
     * so a later call on the same instance also redirects an earlier request's callbacks to the
     * newer listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getNotifications(context: Context, pageNumber: Int, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        notificationsRequest(context, pageNumber)
    }

    private fun notificationsRequest(context: Context, pageNumber: Int) {
        // The page number is joined in as text, so pageNumber 3 gives a URL ending in "?page=3".
        val call = API_INSTANCE.getRequest("https://api.homeservice.example/api/v8/notifications.json?page=" + pageNumber, AppUtils.buildHeaders(true))
        call(24, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // The body is read once as a string and parsed, and the listener receives the
                    // parsed model, not the raw text.
                    val responseModel = Gson().fromJson(response.body()!!.string(), NotificationResponseModel::class.java)
                    apiResponseListener!!.onAPISuccessResponse(requestId, responseModel)
                } catch (e: IOException) {
                    // Only an IOException from reading the body is caught here, and its message is
                    // shown to the user before the listener gets an error.
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, e.message.toString())
                    apiResponseListener!!.onAPIErrorResponse(requestId)

                }
            }

            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // Error bodies are read as JSON, and the "message" field's text goes to
                    // AppUtils.apiErrorResponse with true.
                    val errorResponse = JSONObject(response.errorBody()!!.string()).getString("message")
                    AppUtils.apiErrorResponse(context as Activity, errorResponse, true)

                } catch (e: JSONException) {
                    // Non-JSON text or a missing "message" key lands here, while the broader catch
                    // below takes anything else, such as a null error body, and shows the same
                    // generic text.
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                // Runs after whichever branch above showed a dialog, so the listener hears of
                // every HTTP error response.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // With a connection and a throwable whose text does not name
                // SocketTimeoutException, the generic API message is shown; no connection or a
                // timeout gets the network message.
                if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException"))
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                else
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))

                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
