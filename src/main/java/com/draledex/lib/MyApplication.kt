/*
 * The static context is stored before the other setup calls in onCreate, so any of them that reads
 * getAppContext finds it set. tracker stays uninitialised, and throws on access, until onCreate
 * runs.
 */
package com.draledex.lib

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.fonts.FontAwesomeModule
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.lib.utils.ConstConfig
import com.draledex.module_cache.CacheLibrary
import com.draledex.module_presentation_base.BuildConfig

/**
 * The application: holds the application context for the code that has none at hand, sets the
 * brand flavor that every base URL is built from, starts analytics, opens the caches' store and
 * registers the icon font that the {fa-…} codes of its icon texts are drawn with.
 */
class MyApplication : Application() {

    lateinit var tracker: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        ConstConfig.flavor = BuildConfig.FLAVOR
        tracker = FirebaseAnalytics.getInstance(this)
        AnalyticsHelper.getInstance().initialize(this)
        CacheLibrary.init(this)
        Iconify.with(FontAwesomeModule())
    }

    companion object {
        /**
         * Kotlin would name this property's getter getAppContext, clashing with the function below
         * on the JVM; the rename lets Java call getAppContext() while Kotlin uses the property.
         */
        @get:JvmName("appContextProperty")
        lateinit var appContext: Context

        fun getAppContext(): Context = appContext
    }
}
