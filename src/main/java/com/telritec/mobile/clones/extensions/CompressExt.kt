/*
 * Gzip-compresses a string's UTF-8 bytes into a byte array and decodes such an array back to UTF-8
 * text, so decompress(compress(s)) returns s.
 */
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
    // Closing finishes the gzip stream and writes its trailer; reading rstr before this would give
    // incomplete data.
    zipstr.close()
    val zipdb = rstr.toByteArray()
    rstr.close()
    return zipdb
}

fun ByteArray.decompress(): String {
    val rstr = ByteArrayInputStream(this)
    val zipstr = GZIPInputStream(rstr)
    val sz = BufferedReader(InputStreamReader(zipstr, "UTF-8"))
    // Reads in chunks of up to 8192 characters until read returns -1 at the end of the stream.
    val buf = CharArray(8192)
    var count: Int
    val outStr = StringBuilder()
    // Characters are copied as read, so line terminators are kept.
    while (sz.read(buf).also { count = it } != -1) {
        outStr.append(buf, 0, count)
    }
    sz.close()
    zipstr.close()
    rstr.close()
    return outStr.toString()
}
