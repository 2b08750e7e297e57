/*
 * Download progress callback that discards each Progress value it is given.
 */
package com.elvolia.erhayuyin.ui.activity

import rxhttp.wrapper.entity.Progress

internal object ResourceDownloadProgressIgnoreTwo : (Progress) -> Unit {
    override fun invoke(progress: Progress) {}
}
