/*
 * Stores purchased newspapers in two places: a light SharedPreferences file and a JSON file per
 * newspaper. The light file holds one Gson entry per newspaper ID, built from REPNewspaper's copy
 * constructor. Each JSON file's path comes from REPNewspapersParser or from the newspaper itself.
 * A second, full preferences file is only read and cleared here, never written: get prefers it
 * over the file, contains reports false for any ID still in it, and remove clears it along with
 * the other two stores. init must run first, since every method uses the static preferences it
 * sets.
 */
package com.telritec.mobile.news.manager.replica;

import android.content.Context;
import android.content.SharedPreferences;

import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.parser.replica.REPNewspapersParser;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DBNewspapersManager {

	private static final String TAG = "DBNewspapersManager";

    @Deprecated
    private static final String DB_FULL_VERSION = "db_purchases__full_newspaper";
    private static final String DB_LIGHT_VERSION = "db_purchases__empty_newspaper";

    /**
     * Both fields are set by init; getPrefs chooses between them.
     */
    private static SharedPreferences mSharedPreferencesLight;
    private static SharedPreferences mSharedPreferencesFull;

    public static void init(Context context) {
        mSharedPreferencesLight = context.getSharedPreferences(DB_LIGHT_VERSION, Context.MODE_PRIVATE);
        mSharedPreferencesFull = context.getSharedPreferences(DB_FULL_VERSION, Context.MODE_PRIVATE);
    }

    public static List<REPNewspaper> listAll() {
        List<REPNewspaper> newspapers = new ArrayList<>();

        // Every key in the light file is treated as a newspaper ID whose value is that newspaper's
        // JSON.
        Map<String, ?> allPapers = getPrefs(DB.PURCHASES_LIGHT_VERSION).getAll();
        for ( final String id : allPapers.keySet() ) {
            final REPNewspaper newspaper = new Gson().fromJson(getPrefs(DB.PURCHASES_LIGHT_VERSION).getString(id, ""), REPNewspaper.class);
            newspapers.add(newspaper);
        }

        // Ordering comes from REPNewspaper's natural order, which Collections.sort requires it to
        // define.
        Collections.sort(newspapers);

        return newspapers;
    }

    public static REPNewspaper get(Context context, String newspaperId) {
        // An ID held in the full file is served from there without reading the JSON file.
        if (mSharedPreferencesFull.contains(newspaperId)) { // Until all Newspapers are deleted, support SharedPreferences full version
            return new Gson().fromJson(mSharedPreferencesFull.getString(newspaperId, null), REPNewspaper.class);
        } else {
            return readObjectFromFile(context, newspaperId);
        }
    }

    public static void add(REPNewspaper newspaper) {
        if (newspaper != null) {
            // The light entry stores the copy made by the copy constructor, while the file
            // receives the full object. apply updates the in-memory preferences at once and writes
            // to disk in the background.
            getPrefs(DB.PURCHASES_LIGHT_VERSION).edit().putString(newspaper.getId(), new Gson().toJson(new REPNewspaper(newspaper))).apply();
            writeObjectToFile(newspaper);
        }
    }

    public static void remove(Context context, REPNewspaper multiplePaper) {
        if (multiplePaper != null) {
            // The boolean result of delete is not checked, so a missing file does not stop the
            // preference removals that follow.
            File fileToDelete = new File(getJsonObjectSerializedAbsolutePath(context, multiplePaper.getId()));
            fileToDelete.delete();
            mSharedPreferencesLight.edit().remove(multiplePaper.getId()).apply();
            mSharedPreferencesFull.edit().remove(multiplePaper.getId()).apply(); // Until all Newspapers are deleted, support SharedPreferences full version
        }
    }

    public static boolean contains(Context context, String newspaperId) {
        // An ID still in the full file counts as absent even though get can read it; otherwise
        // presence means the JSON file exists.
        if (mSharedPreferencesFull.contains(newspaperId)) { // Until all Newspapers are deleted, support SharedPreferences full version
            return false;
        } else {
            return new File(getJsonObjectSerializedAbsolutePath(context, newspaperId)).exists();
        }
    }

    public static int count(DB databaseVersion) {
        return getPrefs(databaseVersion).getAll().size();
    }

    /**
     * Any value other than PURCHASES_LIGHT_VERSION, null included, selects the full file.
     */
    private static SharedPreferences getPrefs(DB databaseVersion) {
        return DB.PURCHASES_LIGHT_VERSION == databaseVersion ? mSharedPreferencesLight : mSharedPreferencesFull;
    }

    private static void writeObjectToFile(REPNewspaper object) {
        try {
            // Writes to the path the newspaper object reports, whereas reading and removal rebuild
            // a path from the ID through REPNewspapersParser. An IOException is passed to the
            // handler with the flag false.
            FileWriter writer = new FileWriter(object.getJsonObjectSerializedAbsolutePath());
            writer.write(new Gson().toJson(object));
            writer.close();
        } catch (IOException e) {
            ExceptionHelper.handleException(TAG, e, false);
        }
    }

    private static REPNewspaper readObjectFromFile(Context context, String newspaperId) {
        try {
            FileReader fileReader = new FileReader(getJsonObjectSerializedAbsolutePath(context, newspaperId));
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators, which JSON tolerates because line breaks can
            // appear only as whitespace between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            return new Gson().fromJson(stringBuilder.toString(), REPNewspaper.class);
        } catch (IOException e) {
            ExceptionHelper.handleException(TAG, e, false);
        }
        // On any IOException, such as a missing file, a newly constructed REPNewspaper is returned
        // instead of null.
        return new REPNewspaper();
    }

    private static String getJsonObjectSerializedAbsolutePath(Context context, String newspaperId) {
        return new REPNewspapersParser(context).getJsonObjectSerializedAbsolutePath(newspaperId);
    }

    /**
     * Selects which preferences file getPrefs and count use.
     */
    public enum DB {
        PURCHASES_LIGHT_VERSION, PURCHASES_FULL_VERSION
    }

}
