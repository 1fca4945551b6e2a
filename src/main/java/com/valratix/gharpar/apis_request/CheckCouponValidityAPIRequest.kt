/*
 * Validates or cancels a coupon for an order by posting a ValidateCouponRequest built from two
 * strings to one of two endpoints, and reports the outcome to an APIResponseListener. The public
 * entry points store the listener in a field and then start the request. The callbacks read that
 * field with !!, so calling validateCouponRequest or cancelCouponRequest directly on a fresh
 * instance fails once a response arrives. Both requests share the same handling: a
 * ValidateCouponModel on success, and a dialog plus an error report on an HTTP error or transport
 * failure. Because the listener lives in one field, starting a second request before the first
 * returns sends both outcomes to the newer listener.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.ValidateCouponModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.ValidateCouponRequest
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class CheckCouponValidityAPIRequest {
    /**
     * This field is shared by both requests and replaced on every validateCoupon or cancelCoupon
     * call. It stays null until one of them runs.
     */
    private var apiResponseListener: APIResponseListener? = null
    fun validateCoupon(
        context: Context, apiResponseListener: APIResponseListener,
        couponId: String, orderId: String
    ) {
        this.apiResponseListener = apiResponseListener
        validateCouponRequest(context, ValidateCouponRequest(couponId, orderId))
    }

    fun cancelCoupon(
        context: Context, apiResponseListener: APIResponseListener,
        couponCode: String, orderId: String
    ) {
        this.apiResponseListener = apiResponseListener
        // This uses the same body class as validation, filled with the coupon code where
        // validation passes the coupon id.
        cancelCouponRequest(context, ValidateCouponRequest(couponCode, orderId))
    }

    /*-------This will Validate the Coupon API call -------*/
    fun validateCouponRequest(context: Context, validateCouponRequest: ValidateCouponRequest) {
        // This posts with headers from AppUtils.buildHeaders(true).
        call(30,
            API_INSTANCE.postRequest("https://api.backend.example/api/v8/coupons/check_coupon_validity.json",
                AppUtils.buildHeaders(true),
                validateCouponRequest),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    try {
                        val responseType = object : TypeToken<ValidateCouponModel?>() {}.type
                        // The parsed model goes to the listener as is. A null body or JSON that
                        // Gson rejects lands in the catch, which shows only the generic dialog.
                        apiResponseListener!!.onAPISuccessResponse(requestId,
                            Gson().fromJson<ValidateCouponModel>(response.body()!!.string(),
                                responseType))
                    } catch (e: Exception) {
                        print(e.printStackTrace())
                        e.printStackTrace()
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    // This stays empty unless the error body is JSON with a string "message", and
                    // its value picks the listener overload below. For example, {"message":"Coupon
                    // expired"} shows that text and passes it on, while {"error":1} throws
                    // JSONException, shows the generic text and reports the id alone.
                    var errorMsg = ""
                    try {
                        val errorBodyString = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorBodyString)
                        errorMsg = jsonObject.getString("message")
                        AppUtils.showErrorDialog(context as Activity, errorMsg)
                    } catch (e: JSONException) {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    }
                    // An empty server message also takes the id-only overload, since isNotEmpty
                    // cannot tell it apart from a failed read.
                    if (errorMsg.isNotEmpty()) apiResponseListener!!.onAPIErrorResponse(requestId,
                        errorMsg) else apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int, call: Call<ResponseBody>, t: Throwable,
                ) {
                    // No connectivity, or SocketTimeoutException in the throwable's text, shows
                    // the network message; anything else shows the generic one. The listener then
                    // gets the id-only error.
                    if (!ConnectivityReceiver.isNetworkConnected(context) || t.toString()
                            .contains("java.net.SocketTimeoutException")
                    ) {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.network_error_message))
                    } else {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    }
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            })
    }

    /*-------This will Remove the Coupon API call -------*/
    fun cancelCouponRequest(context: Context, validateCouponRequest: ValidateCouponRequest) {
        // The handling here is identical to validateCouponRequest, and only the endpoint and the
        // first argument to call differ. A change to one set of callbacks is not picked up by the
        // other.
        call(31,
            API_INSTANCE.postRequest("https://api.backend.example/api/v8/coupons/cancel_coupon.json",
                AppUtils.buildHeaders(true),
                validateCouponRequest),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    try {
                        val responseType = object : TypeToken<ValidateCouponModel?>() {}.type
                        // Cancellation replies are parsed into the same ValidateCouponModel as
                        // validation replies.
                        apiResponseListener!!.onAPISuccessResponse(requestId,
                            Gson().fromJson<ValidateCouponModel>(response.body()!!.string(),
                                responseType))
                    } catch (e: Exception) {
                        print(e.printStackTrace())
                        e.printStackTrace()
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    // Message extraction works as in validation: a missing or non-JSON message
                    // leaves this empty and the generic dialog is shown.
                    var errorMsg = ""
                    try {
                        val errorBodyString = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorBodyString)
                        errorMsg = jsonObject.getString("message")
                        AppUtils.showErrorDialog(context as Activity, errorMsg)
                    } catch (e: JSONException) {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    } catch (e: Exception) {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    }
                    if (errorMsg.isNotEmpty()) apiResponseListener!!.onAPIErrorResponse(requestId,
                        errorMsg) else apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int, call: Call<ResponseBody>, t: Throwable,
                ) {
                    if (!ConnectivityReceiver.isNetworkConnected(context) || t.toString()
                            .contains("java.net.SocketTimeoutException")
                    ) {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.network_error_message))
                    } else {
                        AppUtils.showErrorDialog(context as Activity,
                            context.getString(R.string.api_error_message))
                    }
                    // The failure is reported without a message, even when it was a timeout.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            })
    }
}
