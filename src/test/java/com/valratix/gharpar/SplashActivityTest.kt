/*
 * Checks that opening SplashActivity from a VIEW deep link stores the link's query values as a
 * UTMCodeModel under the "utm_code" preference. Each case builds the activity through Robolectric,
 * then reads the stored JSON back with Gson. Both links write the same key, so the second read
 * sees only the second link's values.
 */
package com.valratix.gharpar

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.valratix.gharpar.models.UTMCodeModel
import com.valratix.gharpar.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Runs before each test, so "base_url" points at a freshly reset backend stub.
     */
    @Before
    fun setUp() = startBackend()

    @Test
    fun deepLinkStoresTheUtmCode() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service-host.example/?id=7&utm_source=x"))
        // setup() runs the activity up to resumed, so the link is handled before the preference is
        // read.
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val stored = Gson().fromJson(PreferenceUtils.getModelForKey("utm_code"), UTMCodeModel::class.java)
        assertEquals(7, stored.categoryId)
        assertEquals("x", stored.source)
        assertTrue(stored.isLinkClicked)

        // an id that is not a number opens the app all the same and stores no category
        val wordLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service-host.example/?id=spring&utm_source=y"))
        Robolectric.buildActivity(SplashActivity::class.java, wordLink).setup()
        val storedWord = Gson().fromJson(PreferenceUtils.getModelForKey("utm_code"), UTMCodeModel::class.java)
        // This requires the whole stored model to be replaced, not merged, since the first link
        // left categoryId at 7.
        assertNull(storedWord.categoryId)
        assertEquals("y", storedWord.source)
    }
}
