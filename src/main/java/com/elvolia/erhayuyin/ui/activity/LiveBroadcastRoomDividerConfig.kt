/*
 * Configures the live room list divider. It sets the colour from a resource, a 20 dp spacing
 * converted by getDp, and horizontal orientation.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.R
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getDp
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

internal object LiveBroadcastRoomDividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.color = getColorExt(R.color.color_00000000)
        divider.setDivider(20.getDp())
        // No divider is drawn before the first item, but one follows the last item.
        divider.startVisible = false
        divider.endVisible = true
        divider.orientation =
            DividerOrientation.HORIZONTAL
    }
}
