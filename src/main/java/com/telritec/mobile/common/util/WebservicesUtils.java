package com.telritec.mobile.common.util;

import android.content.Context;
import android.net.Uri;

import com.telritec.mobile.common.exception.WebserviceException;
import com.telritec.mobile.common.interfaces.IParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Webservice answers, downloaded or kept in local files.
 */
public class WebservicesUtils {

    /**
     * Parses a JSON file with the given parser and returns its result.
     */
    public static <T> T loadFileAndParse(String path, IParser<T> parser) throws IOException, WebserviceException {
        String content = FileUtils.readFile(new File(path));
        try {
            parser.parse(new JSONObject(content));
        } catch (JSONException e) {
            throw new WebserviceException(e);
        }
        return parser.getResult();
    }

    /**
     * Downloads the JSON answer (object or array) of the address and parses it with the given
     * parser; blocks, so it runs off the main thread.
     */
    public static <T> T downloadAndParse(Context context, Uri uri, IParser<T> parser) throws WebserviceException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = input.read(buffer)) != -1; ) {
                    output.write(buffer, 0, read);
                }
                String json = new String(output.toByteArray(), StandardCharsets.UTF_8).trim();
                parser.parse(json.startsWith("[") ? new JSONArray(json) : new JSONObject(json));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            throw new WebserviceException(e);
        }
        return parser.getResult();
    }
}
