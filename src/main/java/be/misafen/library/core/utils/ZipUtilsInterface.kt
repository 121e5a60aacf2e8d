package be.misafen.library.core.utils

/**
 * Paths are plain strings; ZipUtils turns the zip path into a File.
 */
interface ZipUtilsInterface {
    /**
     * Extract zip file to a folder
     */
    suspend fun extractZip(
        zipFilePath: String,
        destFilePath: String,
    )
}
