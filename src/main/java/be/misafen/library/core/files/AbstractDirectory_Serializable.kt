/*
 * Extension functions that store values in an AbstractDirectory as JSON text and load them back,
 * with the serializer picked from the reified type. A read decodes the file bytes as UTF-8 and
 * then parses them with JsonByteSerializer.json. A write goes the other way: it encodes to JSON,
 * then to UTF-8 bytes.
 */
package be.misafen.library.core.files

import be.misafen.library.core.files.fs.PathComponent

import kotlinx.serialization.serializer

inline fun <reified T> AbstractDirectory.readSerializable(name: String): T? {
    @Suppress("RECEIVER_TYPE_MISMATCH_DEPRECATION")
    return read(getPathComponent(name))
        ?.let {
            // A file that read reports as missing gives null, while a file that exists but holds
            // bad JSON makes decodeFromString throw.
            JsonByteSerializer.json.decodeFromString(
                serializer(),
                it.decodeToString()
            )
        }
}

inline fun <reified T> AbstractDirectory.readSerializable(path: PathComponent): T? {
    @Suppress("RECEIVER_TYPE_MISMATCH_DEPRECATION")
    return read(path)
        ?.let {
            JsonByteSerializer.json.decodeFromString(
                serializer(),
                it.decodeToString()
            )
        }
}

inline fun <reified T> AbstractDirectory.readAllSerializable(): List<T> {
    // Names are read in the order getAllFileName returns them, and only null reads are dropped.
    return getAllFileName()
        .mapNotNull { readSerializable<T>(it) }
}

inline fun <reified T> AbstractDirectory.writeSerializable(name: String, value: T) {
    @Suppress("RECEIVER_TYPE_MISMATCH_DEPRECATION")
    val array = JsonByteSerializer.json
        .encodeToString(serializer(), value)
        .encodeToByteArray()
    // The Boolean that write returns is discarded, so a failed write goes unreported.
    write(name, array)
}
