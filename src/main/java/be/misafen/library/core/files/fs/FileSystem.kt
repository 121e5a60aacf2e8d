/*
 * Wraps java.io.File for PathComponent paths. Every call first turns the path into a File, and
 * when the path's component is null the call does nothing and reports null or false.
 */
package be.misafen.library.core.files.fs

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** File operations on [PathComponent]s; failures give null or false instead of throwing. */
object FileSystem {

    private fun file(path: PathComponent) = path.component?.let { File(it) }

    fun exists(path: PathComponent) = file(path)?.exists() ?: false

    fun mkdir(path: PathComponent, recursive: Boolean): Boolean =
        file(path)?.let { if (recursive) it.mkdirs() else it.mkdir() } ?: false

    /** The entries of a folder, or null when it is no folder. */
    fun readDir(path: PathComponent): List<File>? = file(path)?.listFiles()?.toList()

    fun readFile(path: PathComponent): ByteArray? = runCatching { file(path)?.readBytes() }.getOrNull()

    /**
     * lastModified counts milliseconds, and dividing by 1000 gives seconds: 5500 ms becomes 5.
     */
    fun stat(path: PathComponent): StatResult? =
        file(path)?.takeIf { it.exists() }?.let { StatResult(it.lastModified() / 1000) }

    fun unlink(path: PathComponent): Boolean = path.component?.let { unlink(it) } ?: false

    /** Removes a file, or a folder with all it holds. */
    fun unlink(path: String): Boolean = File(path).deleteRecursively()

    /** Writes the whole file; with [createParents], missing folders above it are made first. */
    fun writeFile(path: PathComponent, content: ByteArray, createParents: Boolean): Boolean = runCatching {
        // Because runCatching is inline, this return leaves writeFile itself with false.
        val target = file(path) ?: return false
        // Without createParents, a missing folder makes writeBytes throw, and the call gives
        // false.
        if (createParents) target.parentFile?.mkdirs()
        target.writeBytes(content)
        true
    }.getOrDefault(false)

    /**
     * Unlike the other calls, this one throws when the file can't be opened, and the caller must
     * close the stream it gets.
     */
    fun writer(path: Path): OutputStream = File(path.path).let {
        it.parentFile?.mkdirs()
        FileOutputStream(it)
    }
}
