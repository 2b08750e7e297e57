/* Stand-in for MvvmHelper's ext functions (me.hgj.mvvmhelper.ext): only the ones the app calls. */
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.base.appContext

fun getStringExt(id: Int): String = appContext.getString(id)

@JvmName("getStringExtOf")
fun Int.getStringExt(): String = getStringExt(this)

fun getColorExt(id: Int): Int = ContextCompat.getColor(appContext, id)

/** dp to pixels. */
fun Int.getDp(): Int = (this * appContext.resources.displayMetrics.density + 0.5f).toInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

/** A click within [interval] ms of the last one taken by these views is ignored. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    var last = 0L
    views.forEach {
        it?.setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                onClick(view)
            }
        }
    }
}

fun TextView.textString(): String = text.toString()

fun RecyclerView.vertical(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

fun SmartRefreshLayout.refresh(block: () -> Unit): SmartRefreshLayout {
    setOnRefreshListener { block() }
    return this
}

fun SmartRefreshLayout.loadMore(block: () -> Unit): SmartRefreshLayout {
    setOnLoadMoreListener { block() }
    return this
}

fun hideOffKeyboard(activity: Activity) {
    activity.currentFocus?.let {
        activity.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(it.windowToken, 0)
    }
}
