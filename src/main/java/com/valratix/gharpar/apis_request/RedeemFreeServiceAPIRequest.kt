/*
 * Sends an order id to one of two user-milestone endpoints, one that redeems a free service and
 * one that cancels a redeemed one, and reports the outcome to an APIResponseListener. Each public
 * method stores the listener in the shared field and then starts an authenticated POST through the
 * `call` helper with an anonymous RetrofitCallBack. The callbacks read that field when they run,
 * so a later call on the same instance replaces the listener that earlier, still pending requests
 * will notify. Success bodies are parsed with Gson into RedeemFreeServiceResponse, and errors show
 * a dialog before the listener is told.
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
import com.valratix.gharpar.request.RedeemFreeServiceRequest
import com.valratix.gharpar.responses.RedeemFreeServiceResponse
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class RedeemFreeServiceAPIRequest {
    /**
     * Each public method sets this before its request starts, and the callbacks dereference it
     * with !!, so the private request methods must only be reached through those public entry
     * points.
     */
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Wraps orderId in a RedeemFreeServiceRequest as the POST body; the listener later gets
     * onAPISuccessResponse with the parsed model, or one of the onAPIErrorResponse overloads.
     */
    fun redeemFreeService(context: Context, apiResponseListener: APIResponseListener, orderId: Int) {
        this.apiResponseListener = apiResponseListener

        redeemFreeServiceRequest(context, RedeemFreeServiceRequest(orderId))
    }

    fun cancelRedeemedFreeService(context: Context, apiResponseListener: APIResponseListener, orderId: Int) {
        this.apiResponseListener = apiResponseListener

        cancelRedeemedFreeServiceRequest(context, RedeemFreeServiceRequest(orderId))
    }

    private fun redeemFreeServiceRequest(context: Context, request: RedeemFreeServiceRequest) {
        call(
            35,
            API_INSTANCE.postRequest(
                "https://api.service.example/api/v8/user_milestones/redeem_free_service.json",
                AppUtils.buildHeaders(true), request
            ), object : RetrofitCallBack {
                override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //Sucess Response
                    try {
                        // body() is null-asserted, and string() reads the whole body and can throw
                        // IOException; that case shows the exception's own message instead of the
                        // generic text.
                        val result = response.body()!!.string()
                        val responseModel = Gson().fromJson(result, RedeemFreeServiceResponse::class.java)

                        // A body of "null" or an empty body makes Gson return null, and the !!
                        // then throws an exception that the general catch below handles.
                        apiResponseListener!!.onAPISuccessResponse(requestId, responseModel!!)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Every dialog path casts context to Activity, so callers must pass an
                        // Activity.
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())

                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    } catch (e: Exception) {
                        // This catch covers a null body, a null Gson result and malformed JSON,
                        // and all of them show the generic error text.
                        e.printStackTrace()
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))

                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //API Error Response
                    var errorMsg = ""
                    // The error body is expected to be a JSON object with a string "message". For
                    // example, {"message":"Already redeemed"} shows that text and passes it to the
                    // listener, while {"error":"x"} or a non-JSON body fails in getString or the
                    // parse and shows the generic message.
                    try {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        val errorMessage = jObjError.getString("message")
                        // errorMsg is assigned only after getString succeeds, so it stays empty on
                        // any parse failure, and the one-argument overload is chosen below.
                        errorMsg = errorMessage

                        AppUtils.showErrorDialog(context as Activity, errorMessage)
                    } catch (e: JSONException) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    }

                    // A server message that is itself empty also takes the one-argument branch.
                    if (errorMsg.isNotEmpty())
                        apiResponseListener!!.onAPIErrorResponse(requestId, errorMsg)
                    else
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Picks the dialog text: a failure while connected whose cause does not name
                // SocketTimeoutException shows the API error message, while an offline failure or
                // a timeout shows the network message. The listener is notified either way.
                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    //Retrofit Failure
                    if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException"))
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    else
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))

                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }

    /**
     * Follows the same flow as redeemFreeServiceRequest and differs only in the endpoint and the
     * first argument to `call`. Success is still parsed into RedeemFreeServiceResponse, so the
     * code expects both endpoints to return that shape, and a null parse result falls into the
     * general catch here too.
     */
    private fun cancelRedeemedFreeServiceRequest(context: Context, request: RedeemFreeServiceRequest) {
        call(
            36,
            API_INSTANCE.postRequest(
                "https://api.service.example/api/v8/user_milestones/cancel_redeemed_free_service.json",
                AppUtils.buildHeaders(true), request
            ), object : RetrofitCallBack {
                override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //Sucess Response
                    try {
                        val result = response.body()!!.string()
                        val responseModel = Gson().fromJson(result, RedeemFreeServiceResponse::class.java)

                        apiResponseListener!!.onAPISuccessResponse(requestId, responseModel!!)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())

                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))

                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //API Error Response
                    var errorMsg = ""
                    try {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        val errorMessage = jObjError.getString("message")
                        errorMsg = errorMessage

                        AppUtils.showErrorDialog(context as Activity, errorMessage)
                    } catch (e: JSONException) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    }

                    if (errorMsg.isNotEmpty())
                        apiResponseListener!!.onAPIErrorResponse(requestId, errorMsg)
                    else
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    //Retrofit Failure
                    if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException"))
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    else
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))

                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
