/*
 * Loads one page of products for a product category with a GET request and delivers the parsed
 * SpecificCategoryProductResponse to an APIResponseListener. getEcommerceCategoryProduct records
 * the listener, packs the page number into a string map and passes the category id separately. The
 * private request method builds the URL from that id. The callbacks read the listener field when
 * they fire, so the most recent listener set on the instance receives the result. Each failure
 * path shows a dialog before onAPIErrorResponse, which requires context to be an Activity.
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
import com.valratix.gharpar.responses.SpecificCategoryProductResponse
import com.valratix.gharpar.utils.AppUtils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class EcommerceCategoryProductAPIRequest {

    private var apiResponseListener: APIResponseListener? = null

    fun getEcommerceCategoryProduct(
        context: Context,
        id: Int,
        page: Int,
        apiResponseListener: APIResponseListener
    ) {
        this.apiResponseListener = apiResponseListener
        // Parameters travel as strings: page 3 becomes the entry page=3.
        val hashMap = HashMap<String, String>()
        hashMap["page"] = page.toString()
        getEcommerceCategoryProductRequest(context, id, hashMap)
    }

    private fun getEcommerceCategoryProductRequest(
        context: Context,
        id: Int,
        requestObject: HashMap<String, String>
    ) {
        // The id is concatenated into the path, so id 12 requests
        // product_categories/12/products.json; the page map goes along as the third argument.
        val call = API_INSTANCE.getRequest(
            "https://api.homeservices.example/api/v8/product_categories/" + id + "/products.json",
            AppUtils.buildHeaders(true),
            requestObject
        )

        call(45, call, object : RetrofitCallBack {

            override fun onRetrofitSuccess(
                requestId: Int,
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A plain class literal is enough here because the target type is not generic,
                    // unlike the list types parsed in the cities and deals requests.
                    val specificCategoryProductResponse =
                        Gson().fromJson(
                            response.body()!!.string(),
                            SpecificCategoryProductResponse::class.java
                        )
                    apiResponseListener!!.onAPISuccessResponse(
                        requestId,
                        specificCategoryProductResponse
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Shows the exception's own message, which becomes the text null when the
                    // IOException carries none.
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
                    AppUtils.apiErrorResponse(
                        context as Activity,
                        JSONObject(response.errorBody()!!.string()).getString("message"),
                        true
                    )
                } catch (je: JSONException) {
                    // The error body could not be parsed or lacked message, so the fixed
                    // api_error_message string replaces the server text.
                    AppUtils.showErrorDialog(
                        context as Activity,
                        context.getString(R.string.api_error_message)
                    )

                } catch (jsone: Exception) {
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
                // Offline or timed out shows network_error_message; any other failure while
                // connected shows api_error_message. The timeout is detected by a substring match
                // on t.toString().
                if (ConnectivityReceiver.isNetworkConnected(context) && !t.toString()
                        .contains("java.net.SocketTimeoutException")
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
                // Called after the dialog in both branches, so the listener always learns of the
                // failure.
                apiResponseListener!!.onAPIErrorResponse(requestId)
            }
        })
    }
}
