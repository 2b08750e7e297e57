/*
 * Stand-in for the gift-effect player view (an animation renderer, not rebuilt): startPlay(file)
 * shows which effect file it is playing.
 */
package com.gift.player

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.io.File

class GiftPlayerView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun startPlay(file: File) {
        text = "▶ " + file.name
    }
}
