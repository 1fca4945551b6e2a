/*
 * Fetches a per-order resource by putting the order id into the request path, then parses the body
 * into a MessageResponse for the listener. giftHamper stores the listener and starts the request;
 * the callback object reads that field later, and unlike the other requests this one builds
 * headers with true. On HTTP errors the server's message goes to both the dialog and the listener
 * when one can be read. Transport failures choose between a network and a generic message. Every
 * dialog casts the context to Activity.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.MessageResponse
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call

class GiftHamperApiRequest {

    /**
     * The field is replaced by each giftHamper call and dereferenced with !! in every callback.
     */
    private var apiResponseListener: APIResponseListener?=null

    fun giftHamper(context:Context,apiResponseListener: APIResponseListener,orderId: String){

        this.apiResponseListener=apiResponseListener

        giftHamperRequest(context, orderId)
    }

    private fun giftHamperRequest(context:Context,orderId: String){
        call(37, API_INSTANCE.getRequest("https://api.salonapp.example/api/v8/orders/" + orderId + "/salonapp_gift.json",AppUtils.buildHeaders(true)), object : RetrofitCallBack {
            override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    // The TypeToken yields the same type as MessageResponse::class.java here,
                    // because the class is not generic.
                    val type = object : TypeToken<MessageResponse>() {}.type
                    apiResponseListener!!.onAPISuccessResponse(requestId,Gson().fromJson<MessageResponse>(response.body()!!.string(), type))
                } catch (e: Exception) {
                    print(e.printStackTrace())
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
            }
            override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                // This stays null when the error body is missing, is not JSON or lacks a message
                // field, because the first try swallows every exception.
                var errorMsg: String? = null

                try {
                    errorMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                } catch (e: Exception) {
                }

                // Example: an error body of {"message":"Order closed"} shows that text and calls
                // onAPIErrorResponse(requestId, "Order closed"). An empty message string still
                // reaches the dialog as it is, but takes the no-message listener overload below.
                try {
                    if(errorMsg!=null) {
                        AppUtils.showErrorDialog(context as Activity,errorMsg)
                    }else{
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    }
                } catch (e: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }

                // The server message is passed on only when there is one
                if(!errorMsg.isNullOrEmpty()) {
                    apiResponseListener!!.onAPIErrorResponse(requestId, errorMsg)
                }else{
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
            override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                // A timeout found by string match, or a lost connection, selects the network
                // message; otherwise the generic API message is shown before the error callback.
                if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString().contains("java.net.SocketTimeoutException")){
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }else{
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
