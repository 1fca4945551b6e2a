/*
 * Fetches a page of ecommerce orders with a GET request whose parameters are a string map holding
 * page and sort, then reports the result to an APIResponseListener. getEcommerceOrders stores the
 * listener in a field, builds the map and starts the request; the callback handlers read that
 * field when the reply arrives. A readable, parseable body becomes an
 * EcommerceOrderListingResponse for onAPISuccessResponse. HTTP errors and transport failures show
 * a dialog on the context, which is cast to Activity, before onAPIErrorResponse is called. A body
 * that cannot be read or parsed reports onAPIErrorResponse with no dialog.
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
import com.valratix.gharpar.responses.ecommerceorderlisting.EcommerceOrderListingResponse
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class EcommerceOrderListingAPIRequest {
    /**
     * Shared by the request and its callbacks. Starting another listing request on the same
     * instance before a reply replaces it for both requests.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getEcommerceOrders(
        context: Context,
        page: String,
        sort: String,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener

        // Both values are stored exactly as given, with no checks, so an empty page or sort string
        // still goes into the map under its key.
        val requestObject = HashMap<String, String>()
        requestObject["page"] = page
        requestObject["sort"] = sort
        ordersRequest(context, requestObject)
    }

    private fun ordersRequest(context: Context, requestObject: HashMap<String, String>) {
        // The numeric id is passed to call, and each handler forwards the requestId it gets to the
        // listener unchanged.
        call(
            48,
            API_INSTANCE.getRequest(
                "https://api.shopfront.example/api/v8/orders/ecommerce_orders.json",
                AppUtils.buildHeaders(true), requestObject
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // This block catches any Exception, so a read failure and a Gson parse failure
                    // both end in onAPIErrorResponse, and neither shows a dialog.
                    try {
                        val responseString = response.body()!!.string()
                        val apiResponse =
                            Gson().fromJson(
                                responseString,
                                EcommerceOrderListingResponse::class.java
                            )
                        apiResponseListener!!.onAPISuccessResponse(requestId, apiResponse)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // Reads the "message" string from a JSON error body and passes it on with
                        // true as the third argument.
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
                        // Covers other failures, for example a null errorBody tripping the !!
                        // assertion.
                        AppUtils.showErrorDialog(
                            context as Activity,
                            context.getString(R.string.api_error_message)
                        )
                    }
                    // Placed after the try/catch so that the listener is told of the error
                    // whichever branch ran.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Example: with connectivity present and an ordinary IOException, the first branch
                // shows the API error text; with a SocketTimeoutException, the network text is
                // shown.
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
