package com.elvolia.erhayuyin.app.ext

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events. updateTookenValueEvnet gets false when the IM login token is no longer valid.
 */
object LiveDataEvent {
    val updateTookenValueEvnet = MutableLiveData<Boolean>()
}
