package com.valratix.gharpar

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.valratix.gharpar.models.UTMCodeModel
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = startBackend()

    @Test
    fun nothingStoredLandsOnIntroAfterTheDelay() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(2900)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        idleFor(200)
        val intro = followStart<IntroActivity>(splash)
        assertTrue(splash.isFinishing)
        assertTrue(visibleTexts(intro.window.decorView).isNotEmpty())
    }

    @Test
    fun deepLinkStoresTheUtmCode() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service-host.example/?id=7&utm_source=x"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val stored = Gson().fromJson(PreferenceUtils.getModelForKey("utm_code"), UTMCodeModel::class.java)
        assertEquals(7, stored.categoryId)
        assertEquals("x", stored.source)
        assertTrue(stored.isLinkClicked)
    }
}
