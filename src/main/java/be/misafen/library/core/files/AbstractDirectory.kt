/*
 * Sets out a folder whose files are addressed by name; getPathComponent maps a name to its path,
 * and a read gives null when there is nothing to return.
 */
package be.misafen.library.core.files

import be.misafen.library.core.files.fs.PathComponent

/** A folder of named files. */
interface AbstractDirectory {
    fun getPathComponent(fileName: String): PathComponent
    fun read(fileName: String): ByteArray?
    fun read(path: PathComponent): ByteArray?
    fun write(fileName: String, value: ByteArray): Boolean
    fun contains(fileName: String): Boolean
    fun remove(fileName: String): Boolean
    /** Seconds since the epoch, or null for an absent file. */
    fun modifiedAt(fileName: String): Long?
    fun getAllFileName(): List<String>
    fun clear()
}
