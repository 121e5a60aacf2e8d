/*
 * Backs AbstractDirectory with a real directory through FileSystem, resolving each file name as a
 * child of the root path with getPathComponent. The constructor creates the root if it is absent,
 * so later calls can assume it exists.
 */
package be.misafen.library.core.files

import be.misafen.library.core.files.fs.FileSystem
import be.misafen.library.core.files.fs.PathComponent
import be.misafen.library.core.files.fs.StatResult

import java.io.IOException

/**
 * An [AbstractDirectory] implementation for an actual file system directory
 */
open class Directory(private val pathComponent: PathComponent) : AbstractDirectory {

    init {
        if (!FileSystem.exists(pathComponent)) {
            FileSystem.mkdir(pathComponent, true)
        }
    }

    override fun read(fileName: String): ByteArray? {
        return read(getPathComponent(fileName))
    }

    override fun read(path: PathComponent): ByteArray? {
        // Checks existence first so that a missing file yields null instead of reaching readFile;
        // this overload accepts any path, not only one under the root.
        return if (FileSystem.exists(path)) FileSystem.readFile(path) else null
    }

    override fun write(fileName: String, value: ByteArray): Boolean {
        return FileSystem.writeFile(getPathComponent(fileName), value, true)
    }

    override fun contains(fileName: String): Boolean {
        return FileSystem.exists(getPathComponent(fileName))
    }

    override fun remove(fileName: String): Boolean {
        return FileSystem.unlink(getPathComponent(fileName))
    }

    @Throws(IOException::class)
    override fun modifiedAt(fileName: String): Long? {
        // Null when stat returns null or has no modifiedAt.
        return FileSystem.stat(getPathComponent(fileName))?.modifiedAt?.toLong()
    }

    override fun getAllFileName(): List<String> {
        // Sorted by name so that callers such as readAllSerializable see a stable order; a null
        // listing becomes an empty list.
        return FileSystem.readDir(pathComponent)
            ?.sortedBy { it.name }
            ?.map { it.name }
            ?: emptyList()
    }

    override fun clear() {
        // Unlinks each entry by absolute path and ignores each result.
        FileSystem.readDir(pathComponent)?.forEach { FileSystem.unlink(it.absolutePath) }
    }

    override fun getPathComponent(fileName: String): PathComponent {
        // The !! throws NullPointerException if byAppending returns null for the name.
        return pathComponent.byAppending(fileName)!!
    }
}
