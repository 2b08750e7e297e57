/*
 * Stand-in for MvvmHelper (me.hgj.mvvmhelper), which no registry here serves: the application
 * context its helpers use, set by the app's own Application class.
 */
package me.hgj.mvvmhelper.base

import android.app.Application

lateinit var appContext: Application
