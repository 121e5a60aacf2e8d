package com.telritec.mobile.news.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.SharingIntentHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.widget.MailToWebViewClient;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.eventbus.FinishesActivityMessageEvent;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment representing an HTML page content.
 *
 */
public class WebViewFragment extends Fragment {

    /********************************************************************************************************
     * VARIABLES
     ********************************************************************************************************/

    // ARGUMENTS
    /**
     * Key for the argument containing the URL of the {@link WebViewFragment}.
     */
    private static final String ARG__URL = "arg.url";

    /**
     * Key for the argument containing the cookie of the {@link WebViewFragment}.
     */
    private static final String ARG__COOKIE = "arg.cookie";

    /**
     * Key for the argument indicating if the cookie of the {@link WebViewFragment} is an SSO cookie.
     */
    private static final String ARG__HAS_SSO_COOKIE = "arg.has_sso_cookie";

    // COMPONENTS
    /**
     * Web view of the fragment.
     */
    private WebView mWebView;

    /**
     * Progress bar of the fragment.
     */
    private ProgressBar mProgressBar;

    /**
     * Flag indicating if the Web view is still available or not.
     */
    private boolean mIsWebViewAvailable;

    /**
     * URL of the {@link WebViewFragment}.
     */
    private String mUrl;

    /**
     * Cookie of the {@link WebViewFragment}.
     */
    private String mCookie;

    /**
     * Flag indicating if has sso cookie
     */
    private boolean mHasSSOCookie = false;

    // CONSTANTS
    /**
     * Request code used to pick files for the Web view.
     */
    public static final int REQUEST_CODE__INPUT_FILE = 1;

    /**
     * Request code for the write storage permission request.
     */
    private static final int REQUEST_CODE__WRITE = 2;

    // OTHERS
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Holds a "file:"-prefixed absolute path of the last photo file created. It is read when the
     * camera returns no data Intent or one without data.
     */
    private String mCameraPhotoPath;

    /**
     * Both flags start false and are set by the two cookie callbacks. loadPage only proceeds once
     * both are true. loadWebView sets them back to false before the cookies are written.
     */
    private boolean mCallbackCookieSSO = false;
    private boolean mCallbackCookieWebview1 = false;

    /********************************************************************************************************
     * INSTANCE CREATION
     ********************************************************************************************************/

    /**
     * Creates a new instance of the fragment. Use it instead of the constructor.
     *
     * @param parUrl URL of the {@link WebViewFragment} to create.
     * @return A new instance of {@link WebViewFragment}.
     */
    public static WebViewFragment newInstance(final String parUrl, final String parCookie, final boolean hasSSOCookie) {
        // ARGUMENTS
        final Bundle bundle = new Bundle();
        // Values go through the arguments Bundle so they are available again when the fragment is
        // recreated.
        bundle.putString(ARG__URL, parUrl);
        bundle.putString(ARG__COOKIE, parCookie);
        bundle.putBoolean(ARG__HAS_SSO_COOKIE, hasSSOCookie);

        // INSTANCE
        final WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /********************************************************************************************************
     * LIFECYCLE
     ********************************************************************************************************/

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ARGUMENTS
        this.mUrl = this.getArguments().getString(ARG__URL);
        this.mCookie = this.getArguments().getString(ARG__COOKIE);
        // Defaults to false when the argument is absent.
        this.mHasSSOCookie = this.getArguments().getBoolean(ARG__HAS_SSO_COOKIE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = APIUpgradeHelper.inflate(layoutInflater, R.layout.fragment_webview, container);

        // COMPONENTS
        this.mWebView = (WebView) view.findViewById(R.id.webView);
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // canGoBack and goBack test this flag because the WebView object itself is kept until
        // onDestroy.
        this.mIsWebViewAvailable = true;
        this.mProgressBar.setMax(100);
        this.mWebView.getSettings().setSupportZoom(true);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setUseWideViewPort(true);
        this.mWebView.getSettings().setLoadWithOverviewMode(true);

        // LISTENERS
        this.mWebView.setWebChromeClient(new MisafenWebChromeClient());
        this.mWebView.setWebViewClient(new MisafenWebViewClient(this.getActivity()));

        // CONSTRUCTION
        if (savedInstanceState == null) {
            // => load the url
            loadWebView();
        }

        return view;
    }

    @Override
    public void onResume() {
        // Pauses and resumes the WebView's own processing together with the fragment.
        this.mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        // DATA
        this.mIsWebViewAvailable = false;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (this.mWebView != null) {
            // Nulled after destroy so later canGoBack and goBack calls skip it.
            this.mWebView.destroy();
            this.mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only file-chooser results with a pending callback are handled here. Every other result
        // goes to super.
        if (requestCode != REQUEST_CODE__INPUT_FILE || this.mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // If nothing is picked or the result is not OK, null is delivered, which tells the page no
        // file was chosen.
        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // If there is not data, then we may have taken a photo
                if (this.mCameraPhotoPath != null) {
                    // When the camera was given EXTRA_OUTPUT it returns no data, and the photo is
                    // at the path prepared before launch.
                    results = new Uri[]{Uri.parse(this.mCameraPhotoPath)};
                }
            } else {
                final String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (this.mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(this.mCameraPhotoPath)};
                }
            }
        }

        this.mFilePathCallback.onReceiveValue(results);
        // The callback is delivered once and then dropped, so a later result cannot reuse it.
        this.mFilePathCallback = null;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // let's save the web view state !
        this.mWebView.saveState(outState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // let's restore the web view state !
        this.mWebView.restoreState(savedInstanceState);
    }

    /********************************************************************************************************
     * ACTIONS
     ********************************************************************************************************/

    /**
     * Allows to load an URL inside the {@link WebViewFragment}.
     */

    public void loadWebView() {
        // Without a network connection nothing is loaded and nothing is retried here.
        if (AppHelper.isNetworkConnection(this.getActivity())) {
            this.mProgressBar.setProgress(0);
            // If no URL, then we stop the loading.
            if (TextUtils.isEmpty(this.mUrl) || this.mUrl.equals("0")) {
                return;
            }

            if (!TextUtils.isEmpty(this.mCookie)) {
                // All cookies are removed before setting the cookie on the domain of the URL.
                final Uri baseUri = Uri.parse(this.mUrl);
                final String baseUrl = baseUri.getHost();

                // The cookie domain is the last two host labels with a leading dot. For example,
                // "m.news.example.com" gives ".example.com", and a single-label host "intranet"
                // gives ".intranet".
                final String[] splitedUrl = baseUrl.split("\\.");
                final String domain;
                if (splitedUrl.length >= 2) {
                    // with .co or .uk we have 3 levels
                    domain = String.format(".%s.%s", splitedUrl[splitedUrl.length - 2], splitedUrl[splitedUrl.length - 1]);
                } else {
                    domain = String.format(".%s", baseUrl);
                }

                // The cache is cleared only on the cookie path. Without a cookie the page loads
                // directly.
                this.mWebView.clearCache(true);
                final CookieManager instance = CookieManager.getInstance();
                // The cookies are set inside the removeAllCookies callback. Removal is
                // asynchronous, so cookies set earlier could be wiped by it.
                ValueCallback<Boolean> runnable = new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        instance.setAcceptCookie(true);
                        instance.acceptCookie();
                        // ################### COOKIE ###################
                        instance.setCookie(domain, mCookie, new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean value) {
                                mCallbackCookieSSO = true;
                                loadPage();
                            }
                        });
                        instance.setCookie(domain, "webview=1", new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean value) {
                                mCallbackCookieWebview1 = true;
                                loadPage();
                            }

                        });
                    }
                };
                mCallbackCookieSSO = false;
                mCallbackCookieWebview1 = false;
                instance.removeAllCookies(runnable);

            } else {
                loadPageWithDidomi();
            }
        }
    }

    private void loadPage() {
        // The page loads only after both cookie writes have reported back.
        if (mCallbackCookieSSO && mCallbackCookieWebview1) {
            loadPageWithDidomi();
        }
    }

    private void loadPageWithDidomi() {
        this.mWebView.loadUrl(this.mUrl);
    }

    /**
     * Indicate if the {@link WebViewFragment} is able to go to a deeper level.
     *
     * @return A boolean.
     */
    public boolean canGoBack() {
        // Returns false after the view is destroyed or the WebView is released.
        return this.mWebView != null && this.mIsWebViewAvailable && this.mWebView.canGoBack();
    }

    /**
     * Makes the {@link WebViewFragment} goes to a deeper level.
     */
    public void goBack() {
        if (this.mWebView != null && this.mIsWebViewAvailable) {
            this.mWebView.goBack();
        }
    }

    /********************************************************************************************************
     * INNER CLASSES
     ********************************************************************************************************/

    /**
     * Replacement of {@link android.webkit.WebViewClient}.
     */
    private class MisafenWebViewClient extends MailToWebViewClient {

        private final Activity mActivity;

        MisafenWebViewClient(Activity activity) {
            super(activity);
            this.mActivity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String parUrl) {
            final String loginUrl = "html/login";
            // Use login if it's sso
            if (mHasSSOCookie) {
                // With an SSO cookie, any URL containing "html/login" restarts the whole load:
                // cookies are reset and the original URL is loaded instead.
                if (parUrl.contains(loginUrl)) {
                    loadWebView();
                    return true;
                } else {
                    String baseUrlFromResources = PreferencesManager.getPrefConfigBaseUrlProd(mActivity);
                    String baseUrl = Uri.parse(baseUrlFromResources).getHost();
                    String urlLoaded = Uri.parse(parUrl).getHost();

                    boolean isLastPageScenario;

                    // A prod base URL without a host never counts as the last page.
                    if (baseUrl == null) {
                        isLastPageScenario = false;
                    } else {
                        isLastPageScenario = baseUrl.equals(urlLoaded);
                    }

                    // Reaching the prod host ends the SSO flow. Services are updated, then a
                    // FinishesActivityMessageEvent is posted, and the navigation is cancelled.
                    if (isLastPageScenario) {
                        SSOManager.updateServices(mActivity, null,
                                result -> EventBus.getDefault().post(new FinishesActivityMessageEvent()));
                        return true;
                    }
                }
            }
            final String googleMapsUrl = "google.com/maps";
            // Map links open in an external app instead of the WebView.
            if (parUrl.contains("maps.google.com") || parUrl.contains(googleMapsUrl)) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parUrl));
                WebViewFragment.this.startActivity(intent);
                return true;
            }
            if (parUrl.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(parUrl));
                WebViewFragment.this.startActivity(intent);
                return true;
            }
            // add mailto application on android
            if (parUrl.startsWith("mailto:")) {
                final MailTo mt = MailTo.parse(parUrl);
                SharingIntentHelper.shareEmail(this.mActivity, new String[]{mt.getTo()}, mt.getSubject(), mt.getBody());
                // The mailto navigation is handed to an email Intent and the current page is
                // reloaded.
                view.reload();
                return true;
            }

            // otherwise allow the OS to handle it !
            return false;
        }

    }

    /**
     * Replacement of {@link WebChromeClient}.
     */
    private class MisafenWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // Shows the bar again when a new load starts after an earlier one hid it at 100.
            if (newProgress < 100 && ProgressBar.GONE == WebViewFragment.this.mProgressBar.getVisibility()) {
                WebViewFragment.this.mProgressBar.setVisibility(ProgressBar.VISIBLE);
            }

            WebViewFragment.this.mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                WebViewFragment.this.mProgressBar.setVisibility(ProgressBar.GONE);
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // From API 23 on, storage permission is requested at runtime. Returning false here
            // means this chooser request is not kept, and the page has to ask again after the
            // permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    WebViewFragment.this.getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                String[] perm = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                WebViewFragment.this.requestPermissions(perm, REQUEST_CODE__WRITE);
                return false;
            }
            //Double check that we don't have any existing callbacks
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is prepared only if some app can handle image capture.
            if (takePictureIntent.resolveActivity(WebViewFragment.this.getActivity().getPackageManager()) != null) {
                // Create the File for storing the image
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e("WebViewFragment", "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", photoFile));
                } else {
                    // If the photo file cannot be created, the camera option is dropped and only
                    // the content picker is offered.
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/* video/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            // The camera Intent is offered next to the content picker in the same chooser, and its
            // result comes back under the same request code.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            WebViewFragment.this.startActivityForResult(chooserIntent, REQUEST_CODE__INPUT_FILE);

            return true;
        }

        private File createImageFile() throws IOException {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            return imageFile;

        }
    }

}
