/*
 * Lets the user report a story with a new photo, a new video, a picked photo, a picked video or
 * text only, and every path ends in StoryActivity. Each media button first checks its permissions
 * and, if any are missing, requests them under the same request code later used for the media
 * intent. onRequestPermissionsResult can then resume the same action once access is granted. The
 * camera paths first create an empty MediaStore entry and keep its URI in mPictureUri, which
 * onActivityResult reads back after capture. Videos are checked against VIDEO_MAX_SIZE before
 * being forwarded.
 */
package com.telritec.mobile.news.fr.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.MediaHelper;
import com.telritec.mobile.news.activity.AbstractMenuActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.impl.pushs.PushManagerImpl;
import com.telritec.mobile.news.fr.R;
import com.telritec.mobile.news.manager.menu.TabBarManager;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Alert activity manager
 */
public class AlertActivity extends AbstractMenuActivity {


    /**
     * Each code is used both to request a permission and to launch the matching intent, so the two
     * switches below route on the same values and the codes must stay distinct.
     */
    private static final int REQUEST_CODE__TAKE_PICTURE = 1;
    private static final int REQUEST_CODE__RECORD_VIDEO = 2;
    private static final int REQUEST_CODE__CHOOSE_PICTURE = 3;
    private static final int REQUEST_CODE__CHOOSE_VIDEO = 4;

    /**
     * The limit is given in whole megabytes; it is passed to the recorder and the video picker and
     * compared again in processChooseVideo.
     */
    private static final int VIDEO_MAX_SIZE = 15; // MB

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    /**
     * Holds the content URI the camera writes the photo or video into; it stays null until a
     * capture starts or a saved state restores it.
     */
    private Uri mPictureUri;

    private static final String STATE__PICTURE_URI = "state.picture_uri";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The URI is restored before anything else, so a camera result that arrives after the
        // activity was recreated still finds its destination.
        if (null != savedInstanceState) {
            mPictureUri = savedInstanceState.getParcelable(STATE__PICTURE_URI);
        }

        // Set view
        setMainView(R.layout.activity_alert);

        // Stores the current date under the last-alert device key each time onCreate runs,
        // including after a recreation.
        PushManagerFactory.getInstance().updateCustomAttributesWithDate(this, PushManagerImpl.DEVICE_INFO_KEY_LAST_ALERT, new Date());

        final Button takePicture = (Button) findViewById(R.id.button_take_photo);
        final Button recordVideo = (Button) findViewById(R.id.button_record_video);
        final Button choosePhoto = (Button) findViewById(R.id.button_choose_photo);
        final Button chooseVideo = (Button) findViewById(R.id.button_choose_video);
        final Button tellStory = (Button) findViewById(R.id.button_tell_story);

        drawToolbar(false, true, getString(R.string.activityTitle_alertActivity));

        // OnClickListeners
        takePicture.setOnClickListener(new OnTakePictureClickListener());
        recordVideo.setOnClickListener(new OnRecordVideoClickListener());
        choosePhoto.setOnClickListener(new OnChoosePictureClickListener());
        chooseVideo.setOnClickListener(new OnChooseVideoClickListener());
        tellStory.setOnClickListener(new OnTellStoryClickListener());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending capture URI so the restore in onCreate has something to read.
        outState.putParcelable(STATE__PICTURE_URI, mPictureUri);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture or pick gives a non-OK result, and then nothing is
        // launched.
        if (Activity.RESULT_OK == resultCode) {
            Intent intent;

            switch (requestCode) {

                // The camera wrote to mPictureUri, so the returned Intent is not read here.
                case REQUEST_CODE__TAKE_PICTURE:
                    intent = new Intent(this, StoryActivity.class);
                    intent.putExtra(StoryActivity.EXTRA__MEDIA_URL, mPictureUri.toString());
                    startActivity(intent, StoryActivity.NAVIGATION_TYPE);
                    break;

                // Recorded videos go through the same size check as picked ones, using the URI
                // created before recording.
                case REQUEST_CODE__RECORD_VIDEO:
                    processChooseVideo(mPictureUri);
                    break;

                // Pickers return the chosen item in data; a missing Intent or URI shows the file
                // error instead.
                case REQUEST_CODE__CHOOSE_PICTURE:
                    if (null != data && null != data.getData()) {
                        intent = new Intent(this, StoryActivity.class);
                        intent.putExtra(StoryActivity.EXTRA__MEDIA_URL, data.getData().toString());
                        startActivity(intent, StoryActivity.NAVIGATION_TYPE);
                    } else {
                        showUserError(R.string.message__report__error_file);
                    }
                    break;

                case REQUEST_CODE__CHOOSE_VIDEO:
                    if (null != data && null != data.getData()) {
                        processChooseVideo(data.getData());
                    } else {
                        showUserError(R.string.message__report__error_file);
                    }
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CODE__TAKE_PICTURE:
                // Exactly two results are expected, in the order CAMERA then
                // WRITE_EXTERNAL_STORAGE, matching the arrays built in the click listeners; an
                // interrupted request gives an empty array, which falls through to the error.
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startTakePictureActivity();
                } else {
                    showUserError(R.string.message__camera___permission);
                }
                break;

            case REQUEST_CODE__RECORD_VIDEO:
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startRecordVideoActivity();
                } else {
                    showUserError(R.string.message__camera___permission);
                }
                break;

            case REQUEST_CODE__CHOOSE_PICTURE:
                // The picker requests ask for storage only, so a single granted result is
                // required.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startChoosePictureActivity();
                } else {
                    showUserError(R.string.message__storage___permission);
                }
                break;

            case REQUEST_CODE__CHOOSE_VIDEO:
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startChooseVideoActivity();
                } else {
                    showUserError(R.string.message__storage___permission);
                }
                break;

            default:
                // Request codes this activity did not issue go to the parent class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    // Protected
    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.ALERT;
    }

    @Override
    protected void onPrepare() {
        // Nothing to do
    }

    @Override
    protected boolean hasTabBar() {
        return TabBarManager.getInstance().isTabBarEnabled(this);
    }

    @Override
    protected void onCreateForNewsChild() {
        // Nothing to do
    }

    // Private
    private void startTakePictureActivity() {
        // Inserting an empty ContentValues row yields a fresh external image URI for the camera to
        // fill; it is stored in mPictureUri for onActivityResult.
        mPictureUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        MediaHelper.takePicture(this, REQUEST_CODE__TAKE_PICTURE, mPictureUri);
    }

    private void startRecordVideoActivity() {
        // The same approach is used for video: the new row's URI is both the recording target and
        // the input to processChooseVideo.
        mPictureUri = getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        MediaHelper.recordVideo(this, mPictureUri, REQUEST_CODE__RECORD_VIDEO, VIDEO_MAX_SIZE);
    }

    private void startChoosePictureActivity() {
        MediaHelper.choosePicture(this, "Reportage", REQUEST_CODE__CHOOSE_PICTURE);
    }

    private void startChooseVideoActivity() {
        MediaHelper.chooseVideo(this, "Reportage", REQUEST_CODE__CHOOSE_VIDEO, VIDEO_MAX_SIZE);
    }

    /**
     * Resolves the content URI to a file path and compares its size in whole megabytes using
     * integer division. For example, 16,252,928 bytes gives 15 and is accepted, while 16,777,216
     * bytes gives 16 and is rejected. If no path resolves or the file does not exist, nothing is
     * launched and no message is shown. On success, StoryActivity receives the original content
     * URI, not the path.
     */
    private void processChooseVideo(final Uri currentURI) {
        final String realURI = MediaHelper.getRealPathFromURI(this, currentURI);
        if (realURI != null) {
            final File file = new File(realURI);
            if (file.exists()) {
                if (file.length() / 1024 / 1024 <= VIDEO_MAX_SIZE) {
                    final Intent intent = new Intent(this, StoryActivity.class);
                    intent.putExtra(StoryActivity.EXTRA__MEDIA_URL, currentURI.toString());
                    startActivity(intent, StoryActivity.NAVIGATION_TYPE);
                } else {
                    showUserError(R.string.message__report__video_too_bulky);
                }
            }
        }
    }

    @Override
    protected boolean hasMenuDrawer() {
        return true;
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }

    @Override
    protected void onWillLoadMenuNews() {
        // Nothing to do
    }

    @Override
    protected void onDidLoadMenuNews(final int returnCode, final List<DPISection> sections) {
        // Nothing to do
    }

    /**
     * Opens StoryActivity without the media extra, so no attachment URI is set there.
     */
    private class OnTellStoryClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            startActivity(new Intent(AlertActivity.this, StoryActivity.class), StoryActivity.NAVIGATION_TYPE);
        }

    }

    /**
     * Picking a video needs only storage access; the request code lets a later grant resume
     * startChooseVideoActivity.
     */
    private class OnChooseVideoClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AlertActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE__CHOOSE_VIDEO);
            } else {
                startChooseVideoActivity();
            }
        }
    }

    /**
     * Works like the video picker, but resumes startChoosePictureActivity after a grant.
     */
    private class OnChoosePictureClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AlertActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE__CHOOSE_PICTURE);
            } else {
                startChoosePictureActivity();
            }
        }
    }

    private class OnRecordVideoClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // If either permission is missing, both are requested together, which keeps the
            // two-entry result array that onRequestPermissionsResult checks.
            if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AlertActivity.this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        REQUEST_CODE__RECORD_VIDEO);
            } else {
                startRecordVideoActivity();
            }
        }
    }

    private class OnTakePictureClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // Uses the same permission pair as recording, under the photo request code, so a grant
            // resumes startTakePictureActivity.
            if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AlertActivity.this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        REQUEST_CODE__TAKE_PICTURE);
            } else {
                startTakePictureActivity();
            }
        }
    }

}
