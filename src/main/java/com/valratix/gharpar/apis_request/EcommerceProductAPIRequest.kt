/*
 * Loads product categories with an authenticated GET request that takes no parameters, then gives
 * the Gson-parsed EcommerceCategory to an APIResponseListener. getEcommerceProduct stores the
 * listener in a field and then starts the request. The callback handlers read that field later, so
 * it must already be set when the reply comes back. HTTP errors and transport failures show a
 * dialog on the context, which must be an Activity, and then call onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.EcommerceCategory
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

class EcommerceProductAPIRequest {
    /**
     * Read by all three handlers. A later getEcommerceProduct on the same instance replaces it
     * before earlier replies arrive.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getEcommerceProduct(
        context: Context,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener
        getEcommerceProductRequest(context)
    }

    /**
     * This method is public. Calling it directly uses whatever listener the field already holds,
     * and if none was ever set, the !! in the handlers throws.
     */
    fun getEcommerceProductRequest(
        context: Context
    ) {
        // The numeric id goes to call; handlers pass the requestId they receive on to the
        // listener.
        call(
            44,
            API_INSTANCE.getRequest(
                "https://api.shopfront.example/api/v8/product_categories.json", AppUtils.buildHeaders(true)
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The !! asserts a body is present. string() can throw IOException, which
                        // is the one exception caught here.
                        val responseString = response.body()!!.string()
                        val apiResponse =
                            Gson().fromJson(responseString, EcommerceCategory::class.java)
                        apiResponseListener!!.onAPISuccessResponse(requestId, apiResponse)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Shows the exception message as is, then reports the error; the cast
                        // requires an Activity context.
                        AppUtils.showErrorDialog(context as Activity, e.message.toString())
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // Expects a JSON error body with a "message" string and passes it on with
                        // true as the third argument.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                        )
                    } catch (e: JSONException) {
                        // Used when the error body is not JSON or lacks "message"; shows the
                        // generic API error text.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } catch (e: Exception) {
                        // Catches remaining failures, such as a null errorBody hitting the !!
                        // assertion.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Runs after any of the branches above, so every HTTP error reaches the
                    // listener.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Example: a failure while offline, or any timeout, shows the network message; an
                // online non-timeout failure shows the generic API message.
                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // Timeouts and missing connectivity are reported as network errors
                    if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString()
                            .contains("java.net.SocketTimeoutException")
                    )
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    else
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.network_error_message)
                        )
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            })

    }
}
