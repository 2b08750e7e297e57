package com.elvolia.erhayuyin.utils

import android.view.Gravity
import android.widget.Toast
import me.hgj.mvvmhelper.base.appContext

/**
 * True when the text is null or empty.
 */
fun isEmptyNull(str: String?): Boolean = str.isNullOrEmpty()

@JvmName("isEmptyNullOf")
fun String?.isEmptyNull(): Boolean = isEmptyNull(this)

/**
 * The text, or "" for null.
 */
fun String?.isEmptyNotNull(): String = this ?: ""

/**
 * Keeps only the digits of the text.
 */
fun isReplaceOnlyNumber(str: String?): String = str.isEmptyNotNull().filter { it in '0'..'9' }

fun toastShowBootom(message: String?) {
    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
}

fun toastShowMiddle(message: String?) {
    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
}
