package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.PopularServicesModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * `PopularServiceAPIRequest` is responsible for handling API requests related
 * to popular services. It utilizes `Retrofit` to make network calls and manages
 * responses via callback listeners.
 */
class PopularServiceAPIRequest {

    // Listener to handle API responses
    private var apiResponseListener: APIResponseListener? = null

    /**
     * Initiates the API request to fetch popular services.
     *
     * @param context            The context of request
     * @param apiResponseListener Callback to handle API success and error responses.
     * @param requestObject      Request parameters to be sent with the API call.
     */
    fun getPopularServices(
        context: Context,
        apiResponseListener: APIResponseListener,
        requestObject: HashMap<String, String>
    ) {
        // The listener must be stored before the request starts, because the callbacks assert it
        // is non-null.
        this.apiResponseListener = apiResponseListener
        popularServicesRequest(context, requestObject)
    }

    /**
     * Executes a network request to fetch popular services from the backend.
     *
     * @param context        The application context used for UI operations.
     * @param requestObject  The request parameters for the API call.
     */
    private fun popularServicesRequest(context: Context, requestObject: HashMap<String, String>) {
        // Execute a GET request with the API
        call(
            9,  // Request id
            API_INSTANCE.getRequest( // GET API call
                "https://api.service.example/api/v8/services/popular_services.json",
                AppUtils.buildHeaders(false),  // Construct headers without authorization
                requestObject  // Query parameters
            ),
            object : RetrofitCallBack {  // Callback for API response
                /**
                 * Handles successful API response.
                 *
                 * @param requestId The request id.
                 * @param response The API response data.
                 */
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only IOException is caught. A null body or JSON that does not match the type
                    // throws instead of reporting an error.
                    try {
                        // A TypeToken subclass keeps the generic list element type at runtime, so
                        // Gson builds PopularServicesModel items rather than maps.
                        val popularServiceListType =
                            PopularServiceListType().type // Define the expected response type
                        // Success is reported under request id 9 with the parsed list; a JSON null
                        // body yields a null list.
                        apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            Gson().fromJson<MutableList<PopularServicesModel>>(
                                response.body()!!.string(),
                                popularServiceListType
                            )
                        )
                    } catch (e: IOException) {
                        // A read failure is passed to the listener as an error under the same
                        // request id.
                        e.printStackTrace()
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                /**
                 * Handles API error responses.
                 *
                 * @param requestId The request id.
                 * @param response The error response.
                 */
                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // No generic dialog is shown here; if the message cannot be extracted, the
                    // exception is only logged.
                    try {
                        // Extract error message from response
                        val message = JSONObject(response.errorBody()!!.string()).getString("message")
                        // The false flag is passed instead of the true used by the authorized
                        // requests.
                        AppUtils.apiErrorResponse(
                            context as Activity,
                            message,
                            false
                        ) // Show error response
                    } catch (exception: Exception) {
                        // Even when parsing fails, control continues to the listener error call
                        // below.
                        exception.printStackTrace() // Log the exception
                    }
                    // Forward error response to the caller
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                /**
                 * Forwards request failures to the caller.
                 */
                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    // No dialog is shown on failure; the caller alone decides how to present the
                    // error.
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
