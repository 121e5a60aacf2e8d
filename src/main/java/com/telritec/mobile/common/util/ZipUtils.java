package com.telritec.mobile.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts zip archives.
 */
public class ZipUtils {

    /**
     * Extracts every entry of the archive under the destination folder, which is created if
     * needed. Existing files are replaced when overwrite is set and kept otherwise. Entries whose
     * path would lead outside the folder are skipped.
     *
     * @param deleteZip delete the archive once it is extracted
     */
    public static void unzip(String zipPath, String destinationPath, boolean deleteZip, boolean overwrite) throws IOException {
        File destination = new File(destinationPath);
        if (!destination.isDirectory() && !destination.mkdirs()) {
            throw new IOException("Cannot create " + destinationPath);
        }
        String root = destination.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destination, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else if (overwrite || !target.exists()) {
                    target.getParentFile().mkdirs();
                    try (OutputStream output = new FileOutputStream(target)) {
                        copy(zip, output, buffer);
                    }
                }
            }
        }
        if (deleteZip) {
            new File(zipPath).delete();
        }
    }

    private static void copy(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
