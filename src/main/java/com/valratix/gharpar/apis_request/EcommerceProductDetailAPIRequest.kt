/*
 * Fetches one product's details by building a GET URL from a category id and a product id, then
 * gives the Gson-parsed Product to an APIResponseListener. getProductDetail stores the listener in
 * a field before it starts the request, because the handlers read that field when the reply
 * arrives. HTTP errors and transport failures show a dialog on the context, which is cast to
 * Activity, and then call onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.Product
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

class EcommerceProductDetailAPIRequest {
    /**
     * Kept across the asynchronous call. Another getProductDetail on the same instance before the
     * reply replaces it, and the earlier reply then reaches the newer listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getProductDetail(
        context: Context,
        categoryId: Int,
        productId: Int,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener
        getProductDetailRequest(context, categoryId, productId)
    }

    /**
     * The ids are used only to build the path; no range check is made, so zero or negative values
     * are placed in the URL as they are.
     */
    private fun getProductDetailRequest(
        context: Context,
        categoryId: Int,
        productId: Int
    ) {
        // Example: categoryId 3 and productId 17 give a path ending in
        // product_categories/3/products/17.json. The numeric id is passed to call, and handlers
        // forward their requestId unchanged.
        call(
            45,
            API_INSTANCE.getRequest(
                "https://api.shopfront.example/api/v8/product_categories/" + categoryId + "/" + "products" + "/" + productId + ".json",
                AppUtils.buildHeaders(true)
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The !! asserts that a body exists. string() may throw IOException, which
                        // is the only exception caught here.
                        val responseString = response.body()!!.string()
                        val apiResponse =
                            Gson().fromJson(responseString, Product::class.java)
                        apiResponseListener!!.onAPISuccessResponse(requestId, apiResponse)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Shows the exception text; the context must be an Activity for this cast.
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
                        // A JSON error body's "message" string is passed on, with true as the
                        // third argument.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                        )
                    } catch (e: JSONException) {
                        // A non-JSON body or a missing "message" key falls back to the generic API
                        // error text.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    } catch (e: Exception) {
                        // Catches other failures, for example a null errorBody tripping the !!
                        // assertion.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Runs after every branch above, so each HTTP error notifies the listener.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Example: if the device is online and the throwable is not a
                // SocketTimeoutException, the generic API text is shown; otherwise the network
                // text is shown.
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
