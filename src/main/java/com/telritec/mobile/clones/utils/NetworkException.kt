/*
 * Marks a failure as network-related, keeping the original throwable as cause.
 */
package com.telritec.mobile.clones.utils

class NetworkException(cause: Throwable) : Exception(cause)
