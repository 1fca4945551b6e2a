// Stand-in for the ScratchView library (com.anupkumarpanwar:scratchview), which the registry here
// does not serve: only the members this app calls.
package com.anupkumarpanwar.scratchview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A grey scratch layer over whatever lies under this view. Dragging a finger clears the layer along
 * the stroke; once half of it is clear the card counts as revealed.
 */
class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface IRevealListener {
        fun onRevealed(scratchView: ScratchView)
        fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float)
    }

    private var overlay: Bitmap? = null
    private var overlayCanvas: Canvas? = null
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = STROKE_WIDTH
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val erasePath = Path()
    private var lastX = 0f
    private var lastY = 0f
    private var revealListener: IRevealListener? = null
    private var revealPercent = 0f

    fun setRevealListener(listener: IRevealListener?) {
        revealListener = listener
    }

    fun isRevealed(): Boolean = revealPercent >= REVEALED_AT

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            shader = LinearGradient(0f, 0f, 0f, h.toFloat(), Color.parseColor("#e5e5e5"),
                Color.parseColor("#cccccc"), Shader.TileMode.MIRROR)
        }
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
        overlay = bitmap
        overlayCanvas = canvas
        revealPercent = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        overlay?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                erasePath.reset()
                erasePath.moveTo(x, y)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                erasePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                erasePath.lineTo(x, y)
                overlayCanvas?.drawPath(erasePath, erasePaint)
                erasePath.reset()
                erasePath.moveTo(x, y)
                lastX = x
                lastY = y
                invalidate()
                checkRevealed()
            }
        }
        return true
    }

    /** Counts the cleared pixels (every 4th in each direction) and tells the listener. */
    private fun checkRevealed() {
        val bitmap = overlay ?: return
        if (isRevealed()) return
        var total = 0
        var clear = 0
        for (py in 0 until bitmap.height step SAMPLE_STEP) {
            for (px in 0 until bitmap.width step SAMPLE_STEP) {
                total++
                if (Color.alpha(bitmap.getPixel(px, py)) == 0) clear++
            }
        }
        val percent = clear.toFloat() / total
        if (percent != revealPercent) {
            revealPercent = percent
            revealListener?.onRevealPercentChangedListener(this, percent)
        }
        if (isRevealed()) revealListener?.onRevealed(this)
    }

    private companion object {
        const val STROKE_WIDTH = 72f
        const val REVEALED_AT = 0.5f
        const val SAMPLE_STEP = 4
    }
}
