package com.telritec.mobile.common.util;

import com.telritec.mobile.common.exception.WebserviceException;
import com.telritec.mobile.common.interfaces.IParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * Webservice answers kept in local files.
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
}
