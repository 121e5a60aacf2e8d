/*
 * Singleton throwable for rejected credentials; every throw shares one instance.
 */
package com.telritec.mobile.clones.utils

object InvalidCredentialsException : Throwable()
