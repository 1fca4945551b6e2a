/*
 * Fetches services for a category with one GET request and hands the result to an
 * APIResponseListener as a SubCategoriesModel. The public method only forwards to the private one,
 * which builds the call and supplies a callback object with three outcomes. A successful body is
 * parsed either as nested subcategories or as a flat service list wrapped into a single
 * subcategory, so listeners receive the same model type either way. HTTP errors and transport
 * failures show a dialog on the given context, cast to Activity, and then report
 * onAPIErrorResponse with the request id.
 */
package com.valratix.gharpar.apis_request

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.common.API_INSTANCE
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.models.ModelServices
import com.valratix.gharpar.models.SubCategoriesModel
import com.valratix.gharpar.models.SubCategory
import com.valratix.gharpar.network.RetrofitCallBack
import com.valratix.gharpar.network.call
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class CategoryServicesAPIRequest {
    fun getCategoryServices(
        context: Context,
        apiResponseListener: APIResponseListener,
        requestObject: HashMap<String, String>
    ) {
        // The parameter order differs between the two methods, and the map is passed unchanged to
        // API_INSTANCE.getRequest.
        categoryServiceRequest(context, requestObject, apiResponseListener)
    }

    private fun categoryServiceRequest(
        context: Context,
        requestObject: HashMap<String, String>,
        apiResponseListener: APIResponseListener
    ) {
        // Headers come from AppUtils.buildHeaders(false), unlike the coupon POSTs, which pass
        // true.
        call(
            11,
            API_INSTANCE.getRequest(
                "https://api.backend.example/api/v8/services.json",
                AppUtils.buildHeaders(false),
                requestObject
            ),
            object : RetrofitCallBack {
                override fun onRetrofitSuccess(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // A null body fails the !! check and, like any Gson parse error, lands in
                        // the catch, so the listener gets onAPIErrorResponse instead of a model.
                        val responseStr = response.body()!!.string()
                        var subCategoriesModel = SubCategoriesModel()
                        // Responses without subcategories carry a flat service list
                        if (responseStr.lowercase(Locale.getDefault()).contains("subcategories")) {
                            subCategoriesModel = Gson().fromJson(
                                responseStr,
                                SubCategoriesModel::class.java
                            )
                        } else {
                            // The flat list becomes one SubCategory holding every service, so
                            // subcategories has exactly one entry on this path.
                            val subCategory = SubCategory()
                            val objects = Gson().fromJson(
                                responseStr, ModelServices::class.java
                            )
                            subCategory.services = objects.services
                            subCategoriesModel.subcategories.add(subCategory)
                        }
                        apiResponseListener.onAPISuccessResponse(requestId, subCategoriesModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        apiResponseListener.onAPIErrorResponse(requestId)
                    }
                }

                override fun onRetrofitError(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // A null or unreadable error body throws before any message is read and
                        // goes to the generic catch. JSONException covers a body that is not JSON
                        // or has no string "message".
                        val errorBodyString = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorBodyString)
                        val message = jsonObject.getString("message")
                        // Only on this path is the server's own message shown, and it goes through
                        // AppUtils.apiErrorResponse rather than showErrorDialog.
                        AppUtils.apiErrorResponse(context as Activity, message, true)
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
                    // This runs after whichever dialog was shown, so the listener learns of the
                    // error but never receives the message text.
                    apiResponseListener.onAPIErrorResponse(requestId)
                }

                override fun onRetrofitFailure(
                    requestId: Int,
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // No connectivity, or a throwable whose text names SocketTimeoutException,
                    // shows the network message. Any other failure shows the generic API message.
                    if (!ConnectivityReceiver.isNetworkConnected(context) || t.toString()
                            .contains("java.net.SocketTimeoutException")
                    ) {
                        AppUtils.showErrorDialog(
                            context as Activity, context.getString(R.string.network_error_message)
                        )
                    } else {
                        AppUtils.showErrorDialog(
                            context as Activity, context.getString(R.string.api_error_message)
                        )
                    }
                    apiResponseListener.onAPIErrorResponse(requestId)
                }
            })
    }
}
