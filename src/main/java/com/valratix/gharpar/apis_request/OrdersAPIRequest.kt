/*
 * Fetches a page of orders, creates an order and loads a single order over the network, then turns
 * each server reply into a model for an APIResponseListener. Each public method first stores its
 * listener in the shared field. It then calls a private method that builds the request and passes
 * it to call with an anonymous RetrofitCallBack. The callbacks read that field only when they
 * fire, so they reach whichever listener the most recent public call on this instance stored.
 * Server errors and network failures show a dialog and then report onAPIErrorResponse, while a
 * parse failure on success reports the error without a dialog.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.OrderListingModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.OrderRequest
import com.valratix.gharpar.utils.AppUtils

import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class OrdersAPIRequest {

    /**
     * All three requests share this field, and their callbacks read it when the request completes
     * rather than capturing it per call. It stays null until a public method sets it, which is why
     * the private request methods are reached only through those methods.
     */
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Packs the three string arguments under the keys status, page and sort and sends them with
     * the list GET; the values are not converted, so page "2" stays the text "2".
     */
    fun getOrders(
        context: Context,
        apiResponseListener: APIResponseListener,
        status: String,
        page: String,
        sort: String
    ) {
        this.apiResponseListener = apiResponseListener

        val map: HashMap<String, String> = HashMap()
        map.put("status", status)
        map.put("page", page)
        map.put("sort", sort)
        ordersRequest(context, map)
    }

    /**
     * Posts the given OrderRequest as the body. Before that, a non-null order.id is copied into
     * order_id, so order.id 57 gives order_id 57. When order.id is null, order_id keeps whatever
     * value the caller already set.
     */
    fun createOrder(
        context: Context,
        apiResponseListener: APIResponseListener,
        orderRequest: OrderRequest
    ) {
        this.apiResponseListener = apiResponseListener

        if (orderRequest.order.id != null) {
            orderRequest.order_id = orderRequest.order.id
        }
        createOrderRequest(context, orderRequest)
    }

    /**
     * Loads one order by id; the id only becomes part of the path, so no parameter map is built.
     */
    fun showOrder(context: Context, orderId: Int, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        showOrderRequest(context, orderId)
    }

    /**
     * Sends the GET with headers from AppUtils.buildHeaders(true) and the parameter map, then
     * routes the outcome through the three callbacks below.
     */
    private fun ordersRequest(context: Context, requestObject: HashMap<String, String>) {

        call(
            19,
            API_INSTANCE.getRequest(
                "https://api.salonapp.example/api/v8/orders",
                AppUtils.buildHeaders(true),
                requestObject
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    try {
                        // The body is read as one string and parsed into OrderListingModel. A null
                        // body throws at the !! and malformed JSON throws in Gson, and both cases
                        // land in the catch.
                        val result = response.body()!!.string()
                        apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            Gson().fromJson(
                                result,
                                OrderListingModel::class.java
                            )
                        )


                    } catch (e: Exception) {
                        // On a parse failure only the stack trace is printed; no dialog is shown,
                        // and the caller gets the error callback with the same requestId.
                        e.printStackTrace()


                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                // Every branch casts context to Activity to show a dialog, so callers must pass an
                // Activity, not an application context.
                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // Shows the server's own text by parsing the error body as a JSON object
                        // and passing on its message string. A body that is not JSON, or one that
                        // lacks message, raises JSONException. A null error body throws at the !!
                        // and falls to the general catch. In both cases the generic API error text
                        // is shown instead.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                        )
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

                    // This runs after whichever dialog was shown, so the listener hears of the
                    // failure on every error path.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // Picks the message from the connection state and the failure's string form.
                    // If the device is connected and the text is not a SocketTimeoutException, the
                    // generic API error is shown. Being offline or timing out gives the network
                    // error, so a timeout on a working connection still shows the network message.
                    if (ConnectivityReceiver.isNetworkConnected(context) &&
                        !t.toString().contains("java.net.SocketTimeoutException")
                    ) {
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

    /**
     * Posts the order request object as the body and parses a successful reply as
     * OrderResponseModel; error and failure handling matches the list request.
     */
    private fun createOrderRequest(context: Context, orderRequest: OrderRequest) {

        call(
            12,
            API_INSTANCE.postRequest(
                "https://api.salonapp.example/api/v8/orders",
                AppUtils.buildHeaders(true),
                orderRequest
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    try {
                        // The model is built before the listener is notified, so the success
                        // callback runs only if reading and parsing both finished without
                        // throwing.
                        val orderResponseModel = Gson().fromJson(
                            response.body()!!.string(),
                            OrderResponseModel::class.java
                        )
                        apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            orderResponseModel
                        )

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
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                        )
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

                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    if (ConnectivityReceiver.isNetworkConnected(context) &&
                        !t.toString().contains("java.net.SocketTimeoutException")
                    ) {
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


    /**
     * Builds the path by appending orderId after the trailing slash of the orders path, so id 42
     * becomes the last path segment; no parameter map is sent.
     */
    private fun showOrderRequest(context: Context, orderId: Int) {

        call(
            20,
            API_INSTANCE.getRequest(
                "https://api.salonapp.example/api/v8/orders/".plus(orderId),
                AppUtils.buildHeaders(true)
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    try {

                        // Parses straight into OrderModel inside the listener call, so any read or
                        // parse exception skips onAPISuccessResponse and goes to the catch.
                        apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            Gson().fromJson(response.body()!!.string(), OrderModel::class.java)
                        )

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
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            true
                        )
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
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    if (ConnectivityReceiver.isNetworkConnected(context) &&
                        !t.toString().contains("java.net.SocketTimeoutException")
                    ) {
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
