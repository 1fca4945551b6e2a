// Stand-in for Firebase Analytics KTX (com.google.firebase:firebase-analytics-ktx), which the registry
// here does not serve: only the members this app calls. Unlike the real ParametersBuilder, param
// returns the builder, because the app chains it.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Collects event parameters into [bundle]. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String): ParametersBuilder {
        bundle.putString(key, value)
        return this
    }
}

/** Logs [name] with the parameters that [block] sets. */
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
