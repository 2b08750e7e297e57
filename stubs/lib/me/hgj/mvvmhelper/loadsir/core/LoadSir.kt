/*
 * Stand-in for LoadSir as MvvmHelper bundles it (me.hgj.mvvmhelper.loadsir.core): a registered
 * view is wrapped so that a state view (the empty page) can be shown in its place.
 */
package me.hgj.mvvmhelper.loadsir.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elvolia.erhayuyin.R

abstract class Callback {
    abstract fun onCreateView(context: Context): View
}

class EmptyCallback : Callback() {
    override fun onCreateView(context: Context): View = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
}

fun interface Transport {
    fun order(context: Context, view: View)
}

fun interface OnReloadListener {
    fun onReload(view: View)
}

class LoadSir {
    val emptyCallBack: Callback = EmptyCallback()

    fun register(target: View, onReloadListener: OnReloadListener?): LoadService<Any> = LoadService(target, onReloadListener)

    companion object {
        private val default = LoadSir()

        @JvmStatic
        fun getDefault() = default
    }
}

class LoadService<T>(private val target: View, private val onReloadListener: OnReloadListener?) {
    private val layout = FrameLayout(target.context)
    private val views = HashMap<Class<out Callback>, View>()

    init {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        parent.removeView(target)
        parent.addView(layout, index, target.layoutParams)
        layout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        transport.order(target.context, view(callback))
        return this
    }

    fun showCallback(callback: Class<out Callback>) = show(view(callback))

    fun showSuccess() = show(target)

    /**
     * Any Callback class is built on first use through its no-argument constructor, so setCallBack
     * and showCallback accept one that was never registered. Real LoadSir throws
     * IllegalArgumentException for a callback not added to its builder.
     */
    private fun view(callback: Class<out Callback>) = views.getOrPut(callback) {
        callback.getDeclaredConstructor().newInstance().onCreateView(target.context).also {
            it.setOnClickListener { view -> onReloadListener?.onReload(view) }
            layout.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun show(view: View) {
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).visibility = if (layout.getChildAt(i) == view) View.VISIBLE else View.GONE
        }
    }
}
