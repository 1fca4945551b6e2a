package com.valratix.gharpar.applications

import android.app.Application
import android.content.Context

/**
 * The application object; keeps itself reachable so that helpers without a context of their own
 * (PreferenceUtils, notifications) can use the application context.
 */
class ApplicationManager : Application() {

    val context: Context
        get() = applicationContext

    override fun onCreate() {
        super.onCreate()
        // Set before any other startup work, so helpers can reach the context from then on.
        instance = this
    }

    companion object {
        private var instance: ApplicationManager? = null

        fun getInstance(): ApplicationManager? = instance

        /**
         * Throws a NullPointerException if called before onCreate has stored the instance.
         */
        fun getContext(): Context = instance!!.applicationContext
    }
}
