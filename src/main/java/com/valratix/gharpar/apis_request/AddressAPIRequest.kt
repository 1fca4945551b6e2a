/*
 * Wraps three address endpoints (list, create and delete). Each public method stores the caller's
 * listener in a shared field and then fires one asynchronous request through call. Every callback
 * reads that field when the response arrives, so the listener set most recently receives the
 * outcome of any request still in flight. Listing also writes the parsed addresses and the default
 * one into the HomeActivity user before notifying, so its context must be that activity, while the
 * other callbacks cast it to Activity to show dialogs. Outcomes reach the listener through
 * onAPISuccessResponse or onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.HomeActivity
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.IOException

class AddressAPIRequest {

    /**
     * Shared by all three requests and read only when a callback fires; it is public, so callers
     * can also replace or clear it, and a null value at that moment throws from the !! uses.
     */
    var apiResponseListener: APIResponseListener? = null

    /**
     * A false getAddressByCity sends an empty query map; true fills it from the user's location
     * through getCityIdOrLatLong.
     */
    fun getAddresses(context: Context, apiResponseListener: APIResponseListener, getAddressByCity: Boolean) {
        this.apiResponseListener = apiResponseListener
        addressesRequest(context, getAddressByCity)
    }

    fun createAddress(context: Context, apiResponseListener: APIResponseListener, requestObject: AddressRequest) {
        this.apiResponseListener = apiResponseListener
        createAddressRequest(context, requestObject)
    }

    fun deleteAddress(context: Context, apiResponseListener: APIResponseListener, requestObject: AddressRequest) {
        this.apiResponseListener = apiResponseListener
        deleteAddressesRequest(context, requestObject)
    }

    private fun addressesRequest(context: Context, getAddressByCity: Boolean) {
        var requestObject: HashMap<String, String> = HashMap()
        if (getAddressByCity) {
            requestObject = getCityIdOrLatLong(context)
        }
        // The first argument of call is a number chosen per request; the callbacks receive a which
        // value and forward it unchanged to the listener.
        call(17, API_INSTANCE.getRequest("https://api.shop.example/api/v8/addresses",
                AppUtils.buildHeaders(true),
                requestObject), object : RetrofitCallBack {
            override fun onRetrofitSuccess(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    // TypeToken keeps the generic List<AddressModel> type through erasure, so Gson
                    // builds AddressModel items instead of plain maps.
                    val type = object : TypeToken<List<AddressModel>>() {}.type
                    // A success response with no body throws here and ends in the catch, which
                    // reports it as an error.
                    val responseBody: ResponseBody = response.body()!!
                    val addresses = Gson().fromJson<MutableList<AddressModel>>(responseBody.string(), type)
                    // This cast makes the request usable only from HomeActivity. Any other Context
                    // throws ClassCastException here, which the catch below reports as an error.
                    val user: User = (context as HomeActivity).appUser
                    user.addresses = addresses
                    // find returns the first address flagged is_default; when none is flagged,
                    // user.address keeps its previous value, so a list of two non-default
                    // addresses changes only user.addresses.
                    val address = addresses.find { it.is_default }
                    if (address != null) {
                        user.address = address
                    }
                    // The user is written back through the activity's appUser before the listener
                    // is told, so a listener reading appUser sees the new list.
                    context.appUser = user
                    apiResponseListener!!.onAPISuccessResponse(which, addresses)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse or cast failures show no dialog here; only the listener is told.
                    apiResponseListener!!.onAPIErrorResponse(which)
                }
            }

            override fun onRetrofitError(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val errorBody: ResponseBody = response.errorBody()!!
                    // The error body must be JSON with a message field; anything else skips the
                    // dialog and only prints the stack trace, while the listener is notified
                    // either way below.
                    val error: JSONObject = JSONObject(errorBody.string())
                    val message = error.getString("message")
                    AppUtils.apiErrorResponse(context as Activity, message, true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                apiResponseListener!!.onAPIErrorResponse(which)
            }

            override fun onRetrofitFailure(which: Int, call: Call<ResponseBody>, ex: Throwable) {
                // Transport failures in the list request show nothing to the user, unlike the
                // create and delete requests.
                apiResponseListener!!.onAPIErrorResponse(which)
            }
        })
    }

    // Query params from the user's location: coordinates when both are set, plus the city id when set.
    private fun getCityIdOrLatLong(context: Context): HashMap<String, String> {
        val map = HashMap<String, String>()
        val user: User = (context as HomeActivity).appUser
        // Latitude and longitude are sent only as a pair: latitude "31.5" with an empty longitude
        // adds neither, and a cityId of "7" then yields the single entry city_id=7.
        if (!user.latitude.isNullOrEmpty() && !user.longitude.isNullOrEmpty()) {
            map["latitude"] = user.latitude.toString()
            map["longitude"] = user.longitude.toString()
        }
        if (!user.cityId.isNullOrEmpty()) {
            map["city_id"] = user.cityId.toString()
        }
        return map
    }

    private fun deleteAddressesRequest(context: Context, addressRequest: AddressRequest) {
        // The address id is appended as the last path segment, so the request's address must be
        // set.
        call(22, API_INSTANCE.deleteRequest("https://api.shop.example/api/v8/addresses/" + addressRequest.address.id,
                AppUtils.buildHeaders(true)), object : RetrofitCallBack {
            override fun onRetrofitSuccess(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val responseBody: ResponseBody = response.body()!!
                    // The success body is parsed as one AddressModel and handed to the listener.
                    val address = Gson().fromJson<AddressModel>(responseBody.string(), AddressModel::class.java)
                    apiResponseListener!!.onAPISuccessResponse(which, address)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    apiResponseListener!!.onAPIErrorResponse(which)
                }
            }

            override fun onRetrofitError(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val errorBody = response.errorBody()!!
                    val error = JSONObject(errorBody.string())
                    val message = error.getString("message")
                    AppUtils.apiErrorResponse(context as Activity, message, true)
                } catch (json: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (ex: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(which)
            }

            override fun onRetrofitFailure(which: Int, call: Call<ResponseBody>, ex: Throwable) {
                // The generic error appears only when the device reports a connection and the
                // failure text is not a socket timeout. A timeout while connected, or any failure
                // while offline, shows the network message instead.
                if (ConnectivityReceiver.isNetworkConnected(context) && !ex.toString().contains("java.net.SocketTimeoutException")) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } else {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(which)
            }
        })
    }

    private fun createAddressRequest(context: Context, addressRequest: AddressRequest) {
        // The AddressRequest object is sent as the POST body.
        call(18, API_INSTANCE.postRequest("https://api.shop.example/api/v8/addresses",
                AppUtils.buildHeaders(true),
                addressRequest), object : RetrofitCallBack {
            override fun onRetrofitSuccess(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val responseBody: ResponseBody = response.body()!!
                    val result: String = responseBody.string()
                    // Logs the raw response body to standard output before parsing it.
                    println("Result address is $result")
                    apiResponseListener!!.onAPISuccessResponse(which, Gson().fromJson<AddressModel>(result, AddressModel::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                    apiResponseListener!!.onAPIErrorResponse(which)
                }
            }

            override fun onRetrofitError(which: Int, call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    val errorBody = response.errorBody()!!
                    val error = JSONObject(errorBody.string())
                    val message = error.getString("message")
                    AppUtils.apiErrorResponse(context as Activity, message, true)
                } catch (json: JSONException) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } catch (ex: Exception) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(which)
            }

            override fun onRetrofitFailure(which: Int, call: Call<ResponseBody>, ex: Throwable) {
                // Uses the same connectivity and timeout split as the delete request.
                if (ConnectivityReceiver.isNetworkConnected(context) && !ex.toString().contains("java.net.SocketTimeoutException")) {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.api_error_message))
                } else {
                    AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                }
                apiResponseListener!!.onAPIErrorResponse(which)
            }
        })
    }
}
