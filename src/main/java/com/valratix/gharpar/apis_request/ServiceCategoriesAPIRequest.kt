/*
 * Fetches service categories with an authenticated GET whose query parameters come unchanged from
 * the caller's map. The body is parsed with Gson into ServiceCategoryResponseModel and handed to
 * the listener. Read and JSON-syntax errors are reported without a dialog. An HTTP error shows the
 * server's "message" through AppUtils.apiErrorResponse, and a transport failure only notifies the
 * listener.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.ServiceCategoryResponseModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class ServiceCategoriesAPIRequest {
    private var apiResponseListener: APIResponseListener? = null

    /**
     * requestObject becomes the query map as is, and no keys are added here.
     */
    fun getServiceCategories(context: Context, requestObject: HashMap<String, String>, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        serviceCategoriesRequest(context, requestObject)
    }

    //ServiceCategories API Request
    private fun serviceCategoriesRequest(context: Context, queryMap: HashMap<String, String>) {
        call(
            8, API_INSTANCE.getRequest(
                "https://api.service.example/api/v8/service_categories.json",
                AppUtils.buildHeaders(true), queryMap
            ), object : RetrofitCallBack {
                override fun onRetrofitSuccess(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //Sucess Response
                    try {
                        val gson = Gson()
                        // A malformed JSON body throws JsonSyntaxException, which is reported to
                        // the listener as an error.
                        val responseModel = gson.fromJson(response.body()!!.string(), ServiceCategoryResponseModel::class.java)
                        apiResponseListener!!.onAPISuccessResponse(requestId, responseModel)
                    } catch (e: IOException) {
                        // IOException comes from reading the body string. Neither catch shows a
                        // dialog, so the screen has to react to onAPIErrorResponse on its own.
                        e.printStackTrace()
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        apiResponseListener!!.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(requestId: Int, call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    //API Error Response
                    try {
                        // The cast is inside the try, so a context that is not an Activity lands
                        // in the catch, and the listener is still notified below.
                        val activity = context as Activity
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        val errorMessage = jObjError.getString("message")
                        AppUtils.apiErrorResponse(activity, errorMessage, false)
                    } catch (e: Exception) {
                        // A missing or non-JSON error body, or a missing "message" key, is only
                        // logged, and the listener still gets the one-argument error below.
                        e.printStackTrace()
                    }

                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }

                // Failures here only reach the listener, with no dialog and no connectivity check,
                // unlike the other two request classes.
                override fun onRetrofitFailure(requestId: Int, call: Call<ResponseBody>, t: Throwable) {
                    //Retrofit Failure
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }
        )
    }
}
