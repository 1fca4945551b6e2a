package com.valratix.gharpar.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns the touches on a view into horizontal swipes and single taps; subclasses override the
 * gestures they react to.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSingleTap() {}

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * onDown must return true, or the detector drops the rest of the gesture and onFling and
         * onSingleTapUp never fire.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onSingleTap()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the starting event there is no distance to measure, so it is not a swipe.
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            // Only a mostly horizontal move of over 100 px at over 100 px/s counts as a swipe.
            if (abs(diffX) > abs(e2.y - e1.y) && abs(diffX) > 100 && abs(velocityX) > 100) {
                if (diffX > 0) onSwipeRight() else onSwipeLeft()
                return true
            }
            return false
        }
    }
}
