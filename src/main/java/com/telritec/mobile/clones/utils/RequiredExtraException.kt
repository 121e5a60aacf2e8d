package com.telritec.mobile.clones.utils

/**
 * Also a plain Throwable. The message names the activity by its simple class name.
 */
class RequiredExtraException(activityClass: Class<*>, extraKey: String) : Throwable("${activityClass.simpleName} requires extra $extraKey. found none")
