package com.telritec.mobile.clones.utils

import java.text.CharacterIterator
import java.text.StringCharacterIterator

object StorageUtils {
    /**
     * Converts a byte size to a human-readable format.
     * Returns strings formatted in B, kB, MB, etc., depending on the input size.
     */
    fun byteSizeToReadableValue(bytes: Long): String {
        if (bytes > -1000 && bytes < 1000) {
            return "$bytes B"
        }
        var byteSize = bytes
        // The iterator starts on 'k'. Each division by 1000 moves it one prefix forward, so
        // 1500000 becomes 1500 and "1.5 MB".
        var iterator: CharacterIterator = StringCharacterIterator("kMGTPE")
        // The limit is 999950 rather than 1000000 so a value that would round to "1000.0" moves up
        // a unit. For example, 999950 bytes gives "1.0 MB", not "1000.0 kB".
        while (byteSize <= -999950 || byteSize >= 999950) {
            byteSize /= 1000
            iterator.next()
        }
        return String.format("%.1f %cB", byteSize / 1000.0, iterator.current())
    }
}
