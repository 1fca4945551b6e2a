/*
 * Callbacks for API results, keyed by request id; an error may come with or without a message.
 */
package com.valratix.gharpar.interfaces

interface APIResponseListener {
    fun onAPISuccessResponse(requestId: Int, modelObject : Any)
    fun onAPIErrorResponse(requestId: Int)
    fun onAPIErrorResponse(requestId: Int, message: String)
}
