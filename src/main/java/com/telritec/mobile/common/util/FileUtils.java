/*
 * Reads and writes whole files as UTF-8 text and deletes folder trees. readFile opens the file and
 * hands the stream to readStream, which collects every byte before decoding them.
 */
package com.telritec.mobile.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files (UTF-8) and folders.
 */
public class FileUtils {

    public static void writeToFile(File file, String content) throws IOException {
        // Opening the stream empties an existing file first, and try-with-resources closes it even
        // when the write fails.
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String readFile(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            return readStream(input);
        }
    }

    static String readStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        // Decoding happens only after all bytes are read, so a multi-byte UTF-8 character split
        // across two 8192-byte reads still decodes whole.
        return output.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDirectory(File directory) {
        // listFiles gives null when the path is not a folder or cannot be listed; the loop is then
        // skipped and only the path itself is deleted.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // Only this call's result is returned: a child that could not be deleted leaves the folder
        // non-empty, so this gives false.
        return directory.delete();
    }
}
