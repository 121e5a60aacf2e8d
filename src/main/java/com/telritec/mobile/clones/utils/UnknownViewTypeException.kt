package com.telritec.mobile.clones.utils

/**
 * This exception is thrown when a specific viewType can't be handled
 */
class UnknownViewTypeException(viewType: Int) : Throwable("Unknown viewType :$viewType")
