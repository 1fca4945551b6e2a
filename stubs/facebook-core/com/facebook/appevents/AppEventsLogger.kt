// Stand-in for Facebook's app-events logger (com.facebook.android:facebook-core). The real SDK
// refuses to start without a Facebook app id and sends events to Facebook's servers, neither of
// which exists here; this keeps the calls the app makes and logs each event locally.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String) = logEvent(eventName, null)

    fun logEvent(eventName: String, parameters: Bundle?) {
        Log.i("AppEventsLogger", "$eventName $parameters")
    }

    companion object {
        /**
         * The context is unused in this stub.
         */
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
