/*
 * Fetches the settings payload and hands it to an APIResponseListener. getSettings stores the
 * listener in a field and then starts the request, so the three Retrofit callbacks use whatever
 * listener is stored when they run. A successful body is parsed into SettingsModel and passed to
 * onAPISuccessResponse. Every other outcome the callbacks handle ends in onAPIErrorResponse with
 * only the request id.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.SettingsModel
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.utils.AppUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class SettingsApiRequest {

    /**
     * The callbacks read this field when they fire, so a second getSettings on the same instance
     * before the first finishes sends the first result to the newer listener.
     */
    private var apiResponseListener: APIResponseListener? = null

    fun getSettings(
        context: Context,
        requestObject: HashMap<String, String>,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener
        settingsRequest(context, requestObject)
    }

    private fun settingsRequest(context: Context, requestObject: HashMap<String, String>) {
        val settingsCall: Call<ResponseBody>
        settingsCall = API_INSTANCE.getRequest(
            "https://api.app-backend.example/api/v8/settings.json",
            AppUtils.buildHeaders(true),
            requestObject
        )
        call(28, settingsCall, object : RetrofitCallBack {
            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // An IOException while reading the body, or a JsonParseException from Gson,
                    // ends in the id-only error callback.
                    val jsonString = response.body()!!.string()
                    apiResponseListener!!.onAPISuccessResponse(
                        requestId,
                        Gson().fromJson(jsonString, SettingsModel::class.java)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    apiResponseListener!!.onAPIErrorResponse(requestId)
                } catch (e: JsonParseException) {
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

                    // Shows the server's "message" field, so an error body {"message":"Invalid
                    // city"} displays Invalid city. A missing body, non-JSON text, a missing key
                    // or a non-Activity context throws, and the exception is only printed.
                    val errorBody = response.errorBody()!!.string()
                    val error = JSONObject(errorBody).getString("message")
                    AppUtils.apiErrorResponse(context as Activity, error, false)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This sits outside the try, so the listener hears of the error whether or not a
                // message could be shown.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }

            override fun onRetrofitFailure(
                requestId: Int,
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
