/*
 * Sets mvvmhelper's shared appContext to this Application when the process starts.
 */
package com.elvolia.erhayuyin.app

import android.app.Application
import me.hgj.mvvmhelper.base.appContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
