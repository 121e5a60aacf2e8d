/*
 * Extracts a zip archive into a folder entry by entry, creating folders as needed and overwriting
 * files that already exist; a broken archive throws IOException.
 */
package be.misafen.library.core.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

object UnzipUtils {

    /** Extracts every entry of [zipFile] under [destDirectory]. */
    @Throws(IOException::class)
    fun unzip(zipFile: File, destDirectory: String) {
        val dest = File(destDirectory)
        dest.mkdirs()
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val target = File(dest, entry.name)
                val destPath = dest.canonicalPath
                // An entry whose canonical path falls outside the destination, such as one named
                // ../x, is skipped; the added separator keeps a sibling such as dest2 from passing
                // the prefix test.
                if (target.canonicalPath != destPath && !target.canonicalPath.startsWith(destPath + File.separator)) {
                    return@forEach
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // A file entry may come before any entry for its folder, so the parent folders
                    // are created here too.
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
