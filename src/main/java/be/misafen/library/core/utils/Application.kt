package be.misafen.library.core.utils

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context

/** Set by [AppContextProvider] when the process starts, before Application.onCreate. */
lateinit var appContext: Context

/** The running application. */
val application: Application
    get() = appContext.applicationContext as Application

/** An activity or a service lives shorter than the process: keeping one would leak it. */
fun Context.canLeakMemory() = this is Activity || this is Service
