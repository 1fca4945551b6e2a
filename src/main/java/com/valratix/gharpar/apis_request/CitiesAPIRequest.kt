/*
 * Fetches the list of cities with a GET request and hands the outcome to an APIResponseListener.
 * getCities stores the listener in a field and then starts the request. The three RetrofitCallBack
 * methods read that field only when they run, so a second getCities on the same instance sends any
 * pending result to the newer listener. A successful body becomes an ArrayList of CityModel, and
 * every other path ends in onAPIErrorResponse.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class CitiesAPIRequest {

    /**
     * Null until getCities runs; each callback dereferences it with !!, so it must be set before a
     * response can arrive.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getCities(context: Context, apiResponseListener: APIResponseListener) {
        this.apiResponseListener = apiResponseListener
        citiesRequest(context)
    }

    private fun citiesRequest(context: Context) {
        val call = API_INSTANCE.getRequest(
                "https://api.homeservices.example/api/v8/cities.json",
                AppUtils.buildHeaders(false)
        )
        call(10, call, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type, which a
                    // plain class literal would lose to erasure, so Gson can build CityModel
                    // items.
                    val type = object : TypeToken<ArrayList<CityModel>>() {}.type
                    apiResponseListener!!.onAPISuccessResponse(
                            requestId,
                            Gson().fromJson(response.body()!!.string(), type)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                }
            }

            override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                // The cast to Activity sits inside the try, so a non-Activity context, a missing
                // error body, non-JSON text or a missing message key is only printed.
                try {
                    AppUtils.apiErrorResponse(
                            context as Activity,
                            JSONObject(response.errorBody()!!.string()).getString("message"),
                            false
                    )
                } catch (jsone: Exception) {
                    jsone.printStackTrace()
                }
                // Runs whether or not the server message could be shown.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
            ) {
                // No dialog is shown here; reporting a transport failure is left to the listener.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
