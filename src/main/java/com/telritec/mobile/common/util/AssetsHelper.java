package com.telritec.mobile.common.util;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files that the app ships in its assets.
 */
public class AssetsHelper {

    /**
     * The file's text, or null when the assets lack it.
     */
    public static String getStringFromAsset(AssetManager assets, String fileName) {
        try (InputStream input = assets.open(fileName)) {
            return FileUtils.readStream(input);
        } catch (IOException e) {
            Log.e("AssetsHelper", "Cannot read asset " + fileName, e);
            return null;
        }
    }
}
