/*
 * Implements ZipUtilsInterface by passing the zip path, wrapped as a File, and the destination
 * path to UnzipUtils.unzip.
 */
package be.misafen.library.core.utils

import java.io.File

class ZipUtils : ZipUtilsInterface {
    override suspend fun extractZip(
        zipFilePath: String,
        destFilePath: String,
    ) {
        UnzipUtils.unzip(
            File(zipFilePath),
            destFilePath,
        )
    }
}
