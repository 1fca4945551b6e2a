package com.valratix.gharpar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher would (README: `mvn -B -q test -Dtest=StartApp`): the backend
 * replacement, then SplashActivity from the launcher intent; after the splash delay prints the
 * screen that shows and saves it as target/start-screen.png. Not a test of a job.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        startBackend()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // This moves the looper's clock 3000 ms past the splash delay without the test sleeping,
        // so the splash starts its next screen.
        idleFor(3000)
        val screen = followStart<FragmentActivity>(splash)
        // Backend answers arrive from outside the looper's clock, so this waits in real time while
        // idling.
        awaitMain(2000)
        val root = screen.window.decorView
        println("Activity: ${screen.javaClass.simpleName}")
        screen.supportFragmentManager.fragments.forEach { println("Fragment: ${it.javaClass.simpleName}") }
        println("Texts: ${visibleTexts(root)}")

        // The view is measured and laid out at exactly the bitmap's 1080×1920 before drawing, so
        // it fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // outputStream() fails if target/ does not exist yet.
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${png.absolutePath}")
    }
}
