/*
 * Stand-in for XPopup (com.lxj.xpopup.core), which no registry here serves: only the members the
 * app calls. A popup is a view laid over the activity's content; its layout is inflated and
 * onCreate() runs once, on the first show().
 */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BasePopupView(context: Context, private val gravity: Int) : FrameLayout(context) {
    private var implView: View? = null

    open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    fun getPopupImplView(): View = implView!!

    val popupImplView: View
        @JvmName("popupImplView") get() = getPopupImplView()

    open fun show(): BasePopupView {
        if (implView == null) {
            setBackgroundColor(0x66000000)
            isClickable = true
            val view = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            (view.layoutParams as LayoutParams).gravity = gravity
            addView(view)
            implView = view
            onCreate()
        }
        if (parent == null) {
            (context as Activity).findViewById<ViewGroup>(android.R.id.content)
                .addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        return this
    }

    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context, Gravity.CENTER)

open class BottomPopupView(context: Context) : BasePopupView(context, Gravity.BOTTOM)
