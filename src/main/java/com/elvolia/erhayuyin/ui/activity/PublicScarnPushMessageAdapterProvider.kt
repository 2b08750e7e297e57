/*
 * Singleton supplier that creates a new PublicScarnPushMessageAdapter every time it is invoked.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.ui.adapter.PublicScarnPushMessageAdapter

internal object PublicScarnPushMessageAdapterProvider : () -> PublicScarnPushMessageAdapter {
    override fun invoke(): PublicScarnPushMessageAdapter = PublicScarnPushMessageAdapter()
}
