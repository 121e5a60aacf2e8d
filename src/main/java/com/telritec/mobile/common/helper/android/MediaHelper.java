/*
 * Starts camera or picker activities for pictures and videos and turns returned media addresses
 * into file paths. Every start goes through startActivityForResult, so the outcome arrives in the
 * activity's onActivityResult under the request code given. Size limits are passed in MB and sent
 * to the other app in bytes.
 */
package com.telritec.mobile.common.helper.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Pictures and videos: taken with the camera or picked from the device, the result coming back to
 * the activity under the request code.
 */
public class MediaHelper {

    /**
     * 1024 × 1024 = 1,048,576 bytes. Because this is a long, the products below are computed in
     * long and cannot overflow int.
     */
    private static final long BYTES_PER_MB = 1024L * 1024L;

    private MediaHelper() {
    }

    /**
     * Takes a picture with the camera, written to the output address.
     */
    public static void takePicture(Activity activity, int requestCode, Uri output) {
        // Argument order here is (activity, requestCode, output), while recordVideo takes
        // (activity, output, requestCode).
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the picture is written to the given address instead of coming
        // back in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Records a video with the camera, written to the output address, of at most maxSizeMb MB.
     */
    public static void recordVideo(Activity activity, Uri output, int requestCode, int maxSizeMb) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // For example, maxSizeMb 20 gives 20 × 1,048,576 = 20,971,520 bytes.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSizeMb * BYTES_PER_MB);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Picks a picture of the device, in a chooser with this title.
     */
    public static void choosePicture(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * Picks a video of the device of at most maxSizeMb MB, in a chooser with this title.
     */
    public static void chooseVideo(Activity activity, String title, int requestCode, int maxSizeMb) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // The limit rides on the chooser's inner intent. Whether the limit is applied is up to the
        // picking app.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSizeMb * BYTES_PER_MB);
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * The file path of a media address of the device, or null when it has none.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A file: address already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the content resolver for the DATA column. try-with-resources closes the cursor on
        // every path, including when the cursor is null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null or empty cursor falls through to null. A row with a null DATA value also
            // gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
