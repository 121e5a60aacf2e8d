package be.misafen.library.core.utils

import android.app.Application

/** [application], for the callers that ask for it as a function. */
fun getApplication(): Application = application
