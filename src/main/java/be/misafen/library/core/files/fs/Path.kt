/*
 * Holds paths as strings. A PathComponent may have a null component, and appending to it then
 * gives null, while a Path always holds a string.
 */
package be.misafen.library.core.files.fs

import java.io.File

/** A file system path; [component] is null for a path that can't be formed. */
class PathComponent(val component: String?) {
    fun byAppending(name: String): PathComponent? = component?.let { PathComponent(File(it, name).path) }

    /**
     * A null component prints as the text null.
     */
    override fun toString() = component.toString()
}

/** A path to write to, such as a download's destination. */
class Path(val path: String) {
    /**
     * simplified turns a/./b/../c into a/c; it neither follows links nor makes the path absolute.
     */
    companion object {
        /** The path with its `.` and `..` parts resolved. */
        fun simplified(path: String) = Path(File(path).normalize().path)
    }
}

/** What stat tells of a file: its last change in seconds since the epoch. */
class StatResult(val modifiedAt: Long)
