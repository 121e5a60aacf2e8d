/*
 * Checks runtime permissions for this context. hasPermissions is true only when every listed
 * permission is granted.
 */
package com.telritec.mobile.clones.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
    return permissionCheck == PackageManager.PERMISSION_GRANTED
}

/**
 * With no arguments, all returns true.
 */
fun Context.hasPermissions(vararg permissions: String) =
    permissions.all { hasPermission(it) }
