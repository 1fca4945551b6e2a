package com.valratix.gharpar

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException

/**
 * Every layout that has a view-binding class inflates under the app theme and binds: a missing
 * view or a view of the wrong type makes bind() throw.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            // activity_user_session -> ActivityUserSessionBinding
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val binding = try {
                Class.forName("com.valratix.gharpar.databinding.${name}Binding")
            } catch (e: ClassNotFoundException) {
                continue // a library's layout
            }
            try {
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                bound++
            } catch (e: InvocationTargetException) {
                failures += "${field.name}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertEquals("layouts with a binding class", 103, bound)
    }
}
