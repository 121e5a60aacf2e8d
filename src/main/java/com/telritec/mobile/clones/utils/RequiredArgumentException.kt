package com.telritec.mobile.clones.utils

/**
 * Extends Throwable, not Exception, so catch (e: Exception) does not catch it.
 */
class RequiredArgumentException(argName: String) : Throwable("Expected argument $argName, got nothing")
