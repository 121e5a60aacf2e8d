/*
 * Uppercases the first character; an empty string throws an index exception.
 */
package com.telritec.mobile.clones.extensions

fun String.capitalizeFirstCharacter(): String {
    return this.replaceFirst(
        this[0],
        this[0].uppercaseChar(),
        ignoreCase = false
    )
}
