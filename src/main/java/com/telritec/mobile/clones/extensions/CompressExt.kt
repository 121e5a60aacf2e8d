package com.telritec.mobile.clones.extensions

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun String.compress(): ByteArray {
    val rstr = ByteArrayOutputStream(this.length)
    val zipstr = GZIPOutputStream(rstr)
    zipstr.write(this.toByteArray())
    // Closing writes the gzip trailer, so it must come before toByteArray or the bytes are
    // truncated.
    zipstr.close()
    val zipdb = rstr.toByteArray()
    rstr.close()
    return zipdb
}

/**
 * Reverses compress and decodes the bytes as UTF-8.
 */
fun ByteArray.decompress(): String {
    val rstr = ByteArrayInputStream(this)
    val zipstr = GZIPInputStream(rstr)
    val sz = BufferedReader(InputStreamReader(zipstr, "UTF-8"))
    var output: String?
    val outStr = StringBuilder()
    // readLine strips line terminators, so the lines are joined with no separator.
    while (sz.readLine().also { output = it } != null) {
        outStr.append(output)
    }
    sz.close()
    zipstr.close()
    rstr.close()
    return outStr.toString()
}
