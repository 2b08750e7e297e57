/*
 * Stand-in for MvvmHelper's list divider (me.hgj.mvvmhelper.util.decoration): a RecyclerView
 * ItemDecoration with a colour, a size in pixels, start/end visibility and an orientation.
 */
package me.hgj.mvvmhelper.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

enum class DividerOrientation { HORIZONTAL, VERTICAL }

class DefaultDecoration : RecyclerView.ItemDecoration() {
    var color = 0
    var size = 1
    var startVisible = false
    var endVisible = false

    /** HORIZONTAL: lines between the rows of a vertical list; VERTICAL: between columns. */
    var orientation = DividerOrientation.HORIZONTAL

    fun setDivider(width: Int) {
        size = width
    }

    private fun space(parent: RecyclerView, view: View): Pair<Int, Int> {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        return Pair(if (position == 0 && startVisible) size else 0, if (position == last && !endVisible) 0 else size)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (before, after) = space(parent, view)
        if (orientation == DividerOrientation.HORIZONTAL) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = Paint().also { it.color = color }
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val (before, after) = space(parent, view)
            if (orientation == DividerOrientation.HORIZONTAL) {
                canvas.drawRect(view.left.toFloat(), (view.top - before).toFloat(), view.right.toFloat(), view.top.toFloat(), paint)
                canvas.drawRect(view.left.toFloat(), view.bottom.toFloat(), view.right.toFloat(), (view.bottom + after).toFloat(), paint)
            } else {
                canvas.drawRect((view.left - before).toFloat(), view.top.toFloat(), view.left.toFloat(), view.bottom.toFloat(), paint)
                canvas.drawRect(view.right.toFloat(), view.top.toFloat(), (view.right + after).toFloat(), view.bottom.toFloat(), paint)
            }
        }
    }
}
