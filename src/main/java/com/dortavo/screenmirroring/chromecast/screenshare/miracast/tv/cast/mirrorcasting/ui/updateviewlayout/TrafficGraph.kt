/*
 * setDataPoints stores the list and invalidates, so onDraw runs with the new data. Each time is
 * mapped linearly across the width from the first point's time to the last. Each value rises from
 * the bottom edge relative to the largest value.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The web page's traffic graph: one line through the points (time, megabits), scaled to the
 * view, the highest point at the top.
 */
class TrafficGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var points: List<Pair<Long, Float>> = emptyList()
    val dataPoints get() = points

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = 0xFF1E88E5.toInt()
    }

    fun setDataPoints(points: List<Pair<Long, Float>>) {
        this.points = points
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // One point makes no line, so fewer than two draw nothing.
        if (points.size < 2) return
        val start = points.first().first
        // At least 1 so equal first and last times do not divide by zero. E.g. times 1000 to 3000
        // on a 200 px view put time 2000 at x = 100.
        val span = (points.last().first - start).coerceAtLeast(1L).toFloat()
        // The Float.MIN_VALUE floor keeps the division defined when every value is 0 or less; a
        // zero value then maps to the bottom edge.
        val top = points.maxOf { it.second }.coerceAtLeast(Float.MIN_VALUE)
        val path = Path()
        points.forEachIndexed { i, (time, value) ->
            val x = width * (time - start) / span
            // The y axis grows downward, so the largest value lands at y = 0; e.g. value 5 of top
            // 10 on 100 px gives y = 50.
            val y = height - height * value / top
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }
}
