// Stand-in for the auto-scroll ViewPager library (com.github.pzienowicz:androidx-auto-scroll-view-pager),
// which the registry here does not serve: only the members this app calls.
package pl.pzienowicz.autoscrollviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that moves one page every [setInterval] milliseconds once [startAutoScroll] is called,
 * towards the next page for [Direction.RIGHT] (the default) or the previous one for
 * [Direction.LEFT]; with cycling on (the default) it wraps around at either end.
 */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    enum class Direction { LEFT, RIGHT }

    private var interval = 1500L
    private var direction = Direction.RIGHT
    private var cycle = true
    private val scrollHandler = Handler(Looper.getMainLooper())
    private val scrollTask = Runnable {
        scrollOnce()
        scheduleScroll(interval)
    }
    private val scroller = DurationScroller(context).also { scroller ->
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startAutoScroll(delayTimeInMills: Int) {
        scheduleScroll(delayTimeInMills.toLong())
    }

    fun setDirection(direction: Direction) {
        this.direction = direction
    }

    fun setCycle(isCycle: Boolean) {
        cycle = isCycle
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    /** Makes each page change animate [factor] times as long as ViewPager's own. */
    fun setScrollDurationFactor(factor: Double) {
        scroller.factor = factor
    }

    private fun scheduleScroll(delay: Long) {
        scrollHandler.removeCallbacks(scrollTask)
        scrollHandler.postDelayed(scrollTask, delay)
    }

    private fun scrollOnce() {
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = if (direction == Direction.LEFT) currentItem - 1 else currentItem + 1
        when {
            next < 0 -> if (cycle) setCurrentItem(count - 1, true)
            next >= count -> if (cycle) setCurrentItem(0, true)
            else -> setCurrentItem(next, true)
        }
    }

    private class DurationScroller(context: Context) : Scroller(context, Interpolator { t ->
        // ViewPager's own interpolator
        val u = t - 1.0f
        u * u * u * u * u + 1.0f
    }) {
        var factor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        }
    }
}
