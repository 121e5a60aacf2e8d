/*
 * Provides the shared base for store screens that show one featured newspaper in a header and the
 * other issues in a multi-column list. A concrete subclass supplies the layout, the store source,
 * the data reload and the view refresh. createMainNewspaperView binds the header and StoreAdapter
 * binds each row, both through the same display helpers. Each helper branches on getStoreSource
 * and on whether an issue is on disk, downloading or pending. Taps start a download, run the
 * reader workflow, open supplements or a detail screen, or enter delete mode, and the download and
 * workflow callbacks answer with refreshView. Delete mode is one flag shared by header and rows;
 * it is saved across recreation and ends on back press or when no listed issue remains on disk.
 */
package com.telritec.mobile.news.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telritec.mobile.common.adapter.AbstractListColumnAdapter;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.DrawableHelper;
import com.telritec.mobile.common.helper.ui.MaterialDialogHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.listener.SimpleImageLoadingListener;
import com.telritec.mobile.common.util.BlurBuilderUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.HeaderViewHolder;
import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.enums.StoreSource;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.helper.util.GlideHelper;
import com.telritec.mobile.news.interfaces.manager.IDownloadManager;
import com.telritec.mobile.news.interfaces.manager.IReaderManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.ThemeManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReaderManager;
import com.telritec.mobile.news.newspaper.ReplicaUtilsKt;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Base activity whose subclasses fill in the four abstract methods; the activity itself is passed
 * as the listener argument to the download receiver, the download manager and the reader workflow.
 */
public abstract class OLDAbstractStoreActivity extends OLDAbstractBaseActivity implements IDownloadManager,
                                                                                       IReaderManager {

    public static String TAG = "OLDAbstractStoreActivity";

    // PRIVATE CONSTANTS
    private static final int REQUEST_CODE__KIOSK = 1234;
    /**
     * Bundle key under which onSaveInstanceState stores mIsDeleteModeEnabled, so delete mode
     * survives activity recreation.
     */
    private static final String STATE__IS_DELETE_MODE_ENABLED = "state.is_delete_mode_enabled";


    // PROTECTED MEMBERS
    protected REPNewspaper mNewspaperDaily;
    /**
     * Issues bound to the list. onNewspaperDeleted scans it to decide whether delete mode ends,
     * and checkAreDifferentEditions scans it to decide whether edition names are shown; when it is
     * null the delete-mode check is skipped.
     */
    protected List<REPNewspaper> mNewspapers;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ListView mListView;
    protected DownloadBroadcastReceiver mDownloadReceiver;
    protected View mViewHeader;
    protected HeaderViewHolder mHeaderViewHolder;
    protected StoreAdapter mStoreAdapter;
    protected Bundle mSavedInstanceState;
    protected boolean mIsStoreCreated = false;

    /**
     * When true, on-disk thumbnails show a delete button instead of opening the issue; back press
     * clears it before leaving the screen.
     */
    protected boolean mIsDeleteModeEnabled = false;
    /**
     * Static, so every store activity instance shares the value; it is set to true when the
     * supplements or detail screen is opened.
     */
    protected static boolean mIsSupplementsOpen = false;


    // PUBLIC METHODS
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before the findViewById calls below, otherwise they return null.
        setMainView(getLayoutResId());

        // The header view is inflated by the StoreFactory.
        mViewHeader = StoreFactory.getInstance().inflateHeaderView(getLayoutInflater());
        mListView = findViewById(R.id.listView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The receiver is only created here; registration happens in onResume and unregistration
        // in onDestroy or before leaving for the supplements or detail screen.
        mDownloadReceiver = new DownloadBroadcastReceiver(this, this, getSupportLoaderManager());

        // Kept so subclasses can read the saved state after onCreate returns; delete mode itself
        // is restored separately in onRestoreInstanceState.
        mSavedInstanceState = savedInstanceState;

        displayLoadingView();

        mSwipeRefreshLayout.setOnRefreshListener(new StoreRefreshListener());
        mSwipeRefreshLayout.setColorSchemeColors(ThemeManager.getSwipeRefreshLayoutColor(this, null));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering on every resume restores the receiver after openSupplementsView or
        // openNewspaperDetailView unregistered it on the way out.
        if (null != mDownloadReceiver) {
            mDownloadReceiver.registerDownloadEndedBroadcastReceiver();
        }
        // Only the kiosk source processes downloads that ended while the screen was not resumed.
        if (StoreSource.KIOSK == getStoreSource()) {
            NewspaperDownloadManager.handleDownloadsEnded(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag means a workflow that completes after this screen is paused does not
        // launch the reader from onWorkflowSuccess.
        ReaderManager.setOpenReader(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mDownloadReceiver) {
            mDownloadReceiver.unregisterDownloadEndedBroadcastReceiver();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete mode; only a press made with delete mode off finishes the
        // activity.
        if (mIsDeleteModeEnabled) {
            enableDeleteMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE__IS_DELETE_MODE_ENABLED, mIsDeleteModeEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Guarded by containsKey, so a bundle saved without this key leaves the current value
        // untouched.
        if (savedInstanceState.containsKey(STATE__IS_DELETE_MODE_ENABLED)) {
            mIsDeleteModeEnabled = savedInstanceState.getBoolean(STATE__IS_DELETE_MODE_ENABLED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the detail screen is started with this code. The view is refreshed whatever the
        // result code, even when data is null.
        if (REQUEST_CODE__KIOSK == requestCode) {
            refreshView();
        }
    }

    public void onDownloadStarted(REPNewspaper pNewspaper) {
        // Records a download analytics event built by getAnalyticsProperties, then redraws so the
        // header and rows show the new download state.
        trackFirebaseEvent(R.string.analytics__kiosk__event__download,
                           getAnalyticsProperties(pNewspaper)
        );
        refreshView();
    }

    public void onDownloadPending(REPNewspaper pNewspaper) {
        refreshView();
    }

    public void onWorkflowSuccess(REPNewspaper pNewspaper, NewspaperStatus status) {

        // A workflow that ends with status OK skips the redraw; any other status redraws first.
        if (NewspaperStatus.OK != status) {
            refreshView();
        }

        // The reader opens only if a tap set the reader flag and no pause or supplements tap has
        // cleared it since. The reader receives only the newspaper id, not the object.
        if (ReaderManager.isReaderOpened()) {
            Intent intent = new Intent(this, OLDReaderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("extra.newspaper_id", pNewspaper.getId());
            intent.putExtras(bundle);
            startActivity(intent, OLDReaderActivity.NAVIGATION_TYPE);
        }
    }

    public void onWorkflowError() {
        refreshView();
    }

    // PROTECTED METHODS
    protected void createMainNewspaperView() {

        // Builds the header for mNewspaperDaily, which must be non-null here because its date is
        // read before any null check. The holder is created once and reused on later calls. A
        // blurred copy of the full thumbnail fills the background and the list title depends on
        // the store source. Both thumbnail views are sized, and then refreshMainNewspaperView
        // binds the per-issue state.
        if (null == mHeaderViewHolder) {
            mHeaderViewHolder = StoreFactory.getInstance().getHeaderViewHolder(this);
        }

        mHeaderViewHolder.textViewNewspaperEdition.setVisibility(View.GONE);
        mHeaderViewHolder.textViewDate.setText(StoreFactory.getInstance()
                                                           .getHeaderViewDateFormatted(mNewspaperDaily.getDate())
        );

        if (mHeaderViewHolder.imageViewBackground != null) {
            ImageLoader.getInstance()
                       .loadImage(mNewspaperDaily.getThumbnailFullUrl(), new SimpleImageLoadingListener(mHeaderViewHolder.imageViewItemThumbnail) {
                           @Override
                           public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                               // The loaded image is blurred three times in a row with radius 20,
                               // each pass taking the previous result; only the last result is set
                               // on the background.
                               Bitmap bluredBitmap = BlurBuilderUtils.blur(getActivity(), loadedImage, 20f);
                               bluredBitmap = BlurBuilderUtils.blur(getActivity(), bluredBitmap, 20f);

                               mHeaderViewHolder.imageViewBackground.setImageDrawable(new BitmapDrawable(getResources(),
                                                                                                         BlurBuilderUtils.blur(
                                                                                                                 getActivity(),
                                                                                                                 bluredBitmap, 20f
                                                                                                         )
                               )
                               );
                           }
                       }
                       );
        }

        // Kiosk always shows its fixed title. Supplements show a plural title chosen by the
        // supplement count, or hide the title and separator when the daily issue has none. Other
        // sources leave the title as inflated.
        if (StoreSource.KIOSK == getStoreSource()) {
            mHeaderViewHolder.textViewListTitle.setText(APIUpgradeHelper.fromHtml(getString(R.string.store__list_title_kiosk)));
        } else if (StoreSource.SUPPLEMENTS == getStoreSource()) {
            if (mNewspaperDaily.getSupplements().size() > 0) {
                int nbrSupplements = mNewspaperDaily.getSupplements().size();
                mHeaderViewHolder.textViewListTitle.setText(APIUpgradeHelper.fromHtml(getResources().getQuantityString(R.plurals.store__list_title_supplement,
                                                                                                                       nbrSupplements
                )
                )
                );
            } else {
                mHeaderViewHolder.textViewListTitle.setVisibility(View.GONE);
                if (null != mHeaderViewHolder.viewSeparatorHeader) {
                    mHeaderViewHolder.viewSeparatorHeader.setVisibility(View.GONE);
                }
            }
        }

        // Sized before refreshMainNewspaperView, so the thumbnail and its mask share the same
        // computed width and height.
        setLayoutParamsNewspaperThumbnailDaily(mHeaderViewHolder.imageViewItemThumbnail);
        setLayoutParamsNewspaperThumbnailDaily(mHeaderViewHolder.viewItemMask);

        refreshMainNewspaperView();

        /* We want to hide the edition button. */
        mHeaderViewHolder.buttonEdition.setVisibility(View.GONE);
        /* Hide the title and its separator. */
        mHeaderViewHolder.title.setVisibility(View.GONE);
        mHeaderViewHolder.separator.setVisibility(View.GONE);
    }

    protected void refreshMainNewspaperView() {

        // Returns early when no daily issue is set, so this method can be called before data
        // arrives; createMainNewspaperView has no such guard.
        if (null == mNewspaperDaily) {
            return;
        }

        // The call order matters. The thumbnail binding sets a click listener that the delete,
        // downloading and pending bindings below may replace or clear. The pending binding runs
        // last so it can hide the downloading view.
        displayNewspaperDate(mNewspaperDaily, mHeaderViewHolder.textViewDate, true);
        displayNewspaperThumbnail(mNewspaperDaily, mHeaderViewHolder.imageViewItemThumbnail, true);
        displayNewspaperNbrOfSupplements(mNewspaperDaily, mHeaderViewHolder.textViewItemNbrSupplements);
        displayNewspaperMask(mNewspaperDaily, mHeaderViewHolder.viewItemMask);
        displayNewspaperButtonCancel(mNewspaperDaily, mHeaderViewHolder.buttonItemCancel);
        displayNewspaperButtonDelete(mNewspaperDaily,
                                     mHeaderViewHolder.buttonItemDelete,
                                     mHeaderViewHolder.imageViewItemThumbnail,
                                     isOnDisk(mNewspaperDaily)
        );
        displayNewspaperViewDownloading(mNewspaperDaily,
                                        mHeaderViewHolder.viewItemDownloading,
                                        mHeaderViewHolder.viewItemPending,
                                        mHeaderViewHolder.imageViewItemThumbnail
        );
        displayNewspaperViewPending(mNewspaperDaily,
                                    mHeaderViewHolder.viewItemPending,
                                    mHeaderViewHolder.viewItemDownloading,
                                    mHeaderViewHolder.imageViewItemThumbnail
        );

        displayHeaderButton();
    }


    // PRIVATE METHODS
    private void displayNewspaperDate(REPNewspaper pNewspaper, TextView pTextViewDate, final boolean pIsHeaderView) {
        // Supplements always use the list-item date format, even in the header; other sources use
        // the header format only for the header view.
        if (StoreSource.SUPPLEMENTS == getStoreSource()) {
            pTextViewDate.setText(StoreFactory.getInstance().getListItemDateFormatted(pNewspaper.getDate()));
        } else if (pIsHeaderView) {
            pTextViewDate.setText(StoreFactory.getInstance().getHeaderViewDateFormatted(pNewspaper.getDate()));
        } else {
            pTextViewDate.setText(StoreFactory.getInstance().getListItemDateFormatted(pNewspaper.getDate()));
        }
    }

    private void displayNewspaperThumbnail(REPNewspaper pNewspaper, ImageView pImageViewItemThumbnail, final boolean pIsHeaderView) {
        // The half-size URL decides whether anything loads at all: when it is empty the thumbnail
        // gets a grey background, even if a full URL exists.
        if (!TextUtils.isEmpty(pNewspaper.getThumbnailHalfUrl())) {
            String thumbnailUrl               = pNewspaper.getThumbnailHalfUrl();
            // The header first resets to the half URL, so the list flag never affects it; only the
            // header flag can switch it to the full URL. For example, list flag true with header
            // flag false gives the full URL for rows and the half URL for the header.
            boolean isListItemThumbnailFull   = StoreFactory.getInstance().isListItemThumbnailFull();
            boolean isHeaderItemThumbnailFull = StoreFactory.getInstance().isHeaderItemThumbnailFull();
            if (isListItemThumbnailFull) {
                thumbnailUrl = pNewspaper.getThumbnailFullUrl();
            }
            if (pIsHeaderView) {
                thumbnailUrl = pNewspaper.getThumbnailHalfUrl();
                if (isHeaderItemThumbnailFull) {
                    thumbnailUrl = pNewspaper.getThumbnailFullUrl();
                }
            }

            GlideHelper.load(this, thumbnailUrl, pImageViewItemThumbnail);
        } else {
            pImageViewItemThumbnail.setBackgroundColor(ContextCompat.getColor(getActivity(), com.telritec.mobile.utils.R.color.grey10));
        }

        // Installed on every bind; displayNewspaperButtonDelete and the downloading and pending
        // bindings run afterwards and may replace or remove it.
        pImageViewItemThumbnail.setClickable(true);
        pImageViewItemThumbnail.setOnClickListener(new OnNewspaperClickListener(pNewspaper));
    }

    private void displayNewspaperEdition(REPNewspaper pNewspaper, TextView pTextViewEdition, boolean pIsDifferentEditions) {
        // Hidden first so a recycled row does not keep an edition label from an earlier item. It
        // is shown only in the purchases source when the listed issues span more than one edition.
        pTextViewEdition.setVisibility(View.GONE);
        if ((StoreSource.PURCHASES == getStoreSource()) && pIsDifferentEditions) {
            if (pNewspaper.isSupplement()) {
                pTextViewEdition.setText(pNewspaper.getSupplementName());
            } else {
                pTextViewEdition.setText(pNewspaper.getEditionName());
            }
            pTextViewEdition.setVisibility(View.VISIBLE);
        }
    }

    private void displayNewspaperNbrOfSupplements(REPNewspaper pNewspaper, TextView pTextViewNbrSupplements) {
        pTextViewNbrSupplements.setVisibility(View.GONE);
        // Shown only in the kiosk source when the issue has supplements, as a small plus sign
        // before the count; three supplements give the HTML <small>+</small>3.
        if ((StoreSource.KIOSK == getStoreSource()) && CollectionUtils.isNotEmpty(pNewspaper.getSupplements())) {
            pTextViewNbrSupplements.setVisibility(View.VISIBLE);
            pTextViewNbrSupplements.setText(
                    APIUpgradeHelper.fromHtml(String.format(getLocale(), "<small>+</small>%s", pNewspaper.getSupplements().size()))
            );
            DrawableHelper.tintDrawable(this, pTextViewNbrSupplements.getBackground(), R.color.store__bgColor__supplementsBulletIndicator);
        }
    }

    /**
     * Only the listener is attached here; the button's visibility is left to the layout and the
     * other bindings.
     */
    private void displayNewspaperButtonCancel(REPNewspaper pNewspaper, Button pButtonCancel) {
        // We need the onclick listener whatever the current state
        pButtonCancel.setOnClickListener(new OnNewspaperCancelClickListener(pNewspaper));
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private void displayNewspaperButtonDelete(REPNewspaper pNewspaper,
                                              Button pButtonDelete,
                                              View pImageViewItemThumbnail,
                                              boolean isInDowloadedTab
    ) {
        // The long-click listener is set on every bind, so long-pressing an on-disk issue can
        // enter delete mode.
        pButtonDelete.setVisibility(View.GONE);

        pImageViewItemThumbnail.setOnLongClickListener(new OnNewspaperLongClickListener(pNewspaper));

        // In delete mode, an issue on disk drops its click listener so a tap does not open it, and
        // it shows a delete button instead. Outside delete mode, or for an issue not on disk, a
        // tap opens the issue.
        if (mIsDeleteModeEnabled && isInDowloadedTab) {
            pImageViewItemThumbnail.setOnClickListener(null);
            pButtonDelete.setVisibility(View.VISIBLE);
            pButtonDelete.setOnClickListener(new OnNewspaperDeleteClickListener(pNewspaper));
        } else {
            pImageViewItemThumbnail.setOnClickListener(new OnNewspaperClickListener(pNewspaper));
        }
    }

    private void displayNewspaperViewPending(REPNewspaper pNewspaper,
                                             View pViewItemPending,
                                             View pViewItemDownloading,
                                             View pImageViewItemThumbnail
    ) {
        pViewItemPending.setVisibility(View.GONE);
        // The pending overlay appears only in the kiosk or supplements source, when the download
        // manager reports the issue pending. In the kiosk source it also requires that the issue
        // have no supplements, so a kiosk issue with two supplements never shows it.
        if (((StoreSource.KIOSK == getStoreSource()) ||
             (StoreSource.SUPPLEMENTS == getStoreSource())) &&
            NewspaperDownloadManager.isPending(pNewspaper) &&
            ((StoreSource.KIOSK != getStoreSource()) ||
             !CollectionUtils.isNotEmpty(pNewspaper.getSupplements()))) {
            pViewItemPending.setVisibility(View.VISIBLE);
            // While pending, tapping the overlay cancels the download, the downloading view is
            // hidden and the thumbnail stops responding to taps.
            pViewItemPending.setOnClickListener(new OnNewspaperCancelClickListener(pNewspaper));
            pViewItemDownloading.setVisibility(View.GONE);
            pImageViewItemThumbnail.setOnClickListener(null);
        }
    }

    private void displayNewspaperViewDownloading(REPNewspaper pNewspaper,
                                                 View pViewItemDownloading,
                                                 View pViewItemPending,
                                                 View pImageViewItemThumbnail
    ) {
        pViewItemDownloading.setVisibility(View.GONE);
        // Uses the same conditions as the pending overlay but tests isDownloading instead. Because
        // it runs before the pending binding, the pending overlay is what stays visible when both
        // states hold.
        if (((StoreSource.KIOSK == getStoreSource()) ||
             (StoreSource.SUPPLEMENTS == getStoreSource())) &&
            NewspaperDownloadManager.isDownloading(getActivity(), pNewspaper) &&
            ((StoreSource.KIOSK != getStoreSource()) ||
             !CollectionUtils.isNotEmpty(pNewspaper.getSupplements()))) {
            pViewItemDownloading.setVisibility(View.VISIBLE);
            pViewItemPending.setVisibility(View.GONE);
            pImageViewItemThumbnail.setOnClickListener(null);
        }
    }

    private void displayHeaderButton() {
        // The label follows the first matching case, in this order: kiosk with supplements,
        // already on disk, signed out, signed in with replica access, signed in without access to
        // this issue. If none matches, the label keeps its previous text. mNewspaperDaily must be
        // non-null.
        mHeaderViewHolder.buttonHeader.setOnClickListener(new OnNewspaperClickListener(mNewspaperDaily));
        if ((StoreSource.KIOSK == getStoreSource()) && (mNewspaperDaily.getSupplements().size() > 0)) {
            mHeaderViewHolder.buttonHeader.setText(getString(R.string.store__header__buttonOpenDetail));
        } else if (isOnDisk(mNewspaperDaily)) {
            mHeaderViewHolder.buttonHeader.setText(getString(R.string.store__header__buttonRead));
        } else if (!SSOManager.isAuthenticated(this)) {
            mHeaderViewHolder.buttonHeader.setText(getString(R.string.store__header__buttonNotConnected));
        } else if (SSOManager.isAuthenticated(this) &&
                   SSOManager.hasReplicaAccessV2(this, ReplicaUtilsKt.giveMeServiceFromReplica())) {
            mHeaderViewHolder.buttonHeader.setText(getString(R.string.store__header__buttonDownload));
        } else if (SSOManager.isAuthenticated(this) && !mNewspaperDaily.hasAccess()) {
            mHeaderViewHolder.buttonHeader.setText(getString(R.string.store__header__buttonBuy));
        }
        mHeaderViewHolder.buttonHeader.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void displayNewspaperMask(REPNewspaper pNewspaper, View pViewItemMask) {
        // A mask covers issues not yet on disk, but only in the kiosk and supplements sources; the
        // purchases source never shows it.
        pViewItemMask.setVisibility(View.GONE);
        if (((StoreSource.KIOSK == getStoreSource()) || (StoreSource.SUPPLEMENTS == getStoreSource())) && !isOnDisk(pNewspaper)) {
            pViewItemMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public so other classes can ask the same on-disk question that drives the mask, the delete
     * button and tap handling here.
     */
    public boolean isOnDisk(REPNewspaper pNewspaper) {
        return ReplicaFilesHelper.isOnDisk(getActivity(), pNewspaper);
    }

    private void setLayoutParamsNewspaperThumbnailDaily(View pViewItemThumbnail) {
        ViewGroup.LayoutParams layoutParams = pViewItemThumbnail.getLayoutParams();

        // Header sizing: the width is a percentage of the device width in dp, and the height is
        // that width times the newspaper ratio. Both are rounded to whole dp and then converted to
        // pixels. A 360 dp wide device at 50 percent gives 180 dp wide; with a ratio of 1.4 the
        // height is 252 dp.
        double maskWidthPercent = StoreFactory.getInstance().getHeaderItemThumbnailWidth(this);

        // Calculate with window metrics
        double blockWidthDp       = (WindowHelper.getDeviceWidthInDp(this) * (maskWidthPercent / 100));
        double maskWidthDp        = blockWidthDp;
        double maskHeightDp       = maskWidthDp * AppConfigurator.getReaderKioskRationNewspaper(this);
        int maskHeightPx          = WindowHelper.convertDpToPixel(this, (int) Math.round(maskHeightDp));
        final int maskThumbnailPx = WindowHelper.convertDpToPixel(this, (int) Math.round(maskWidthDp));

        layoutParams.height = maskHeightPx;
        // When the header shows half thumbnails, the pixel height is halved with integer division,
        // so 505 px becomes 252 px.
        if (!StoreFactory.getInstance().isHeaderItemThumbnailFull()) {
            layoutParams.height = maskHeightPx / 2;
        }


        layoutParams.width = maskThumbnailPx;
        pViewItemThumbnail.setLayoutParams(layoutParams);
    }

    protected void openSupplementsView(REPNewspaper pNewspaper) {

        // Sets the shared static flag and unregisters the download receiver; onResume registers it
        // again when this screen returns.
        mIsSupplementsOpen = true;

        if (null != mDownloadReceiver) {
            mDownloadReceiver.unregisterDownloadEndedBroadcastReceiver();
        }
        Intent intent = new Intent(this, OLDSupplementsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.newspaper", pNewspaper);
        intent.putExtras(bundle);
        // The supplements screen gets the whole newspaper as a parcelable, whereas the reader gets
        // only its id.
        startActivity(intent, OLDSupplementsActivity.NAVIGATION_TYPE);
    }

    protected void openNewspaperDetailView(REPNewspaper pNewspaper, int pIdx) {

        // Same preparation as openSupplementsView, but the detail screen is started for a result
        // with REQUEST_CODE__KIOSK, so onActivityResult refreshes this screen on return; pIdx goes
        // in as the page extra.
        mIsSupplementsOpen = true;

        if (null != mDownloadReceiver) {
            mDownloadReceiver.unregisterDownloadEndedBroadcastReceiver();
        }
        Intent intent = new Intent(this, OLDNewspaperDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.newspaper", pNewspaper);
        bundle.putInt("extra.page", pIdx);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE__KIOSK);
    }

    protected void enableDeleteMode(boolean pIsDeleteModeEnabled) {
        mIsDeleteModeEnabled = pIsDeleteModeEnabled;
        // The header is rebound only outside the purchases source. The list is always redrawn, so
        // each row reruns displayNewspaperButtonDelete with the new flag. The header holder must
        // exist before the header is rebound, and mStoreAdapter must exist before the list is
        // notified.
        if (StoreSource.PURCHASES != getStoreSource()) {
            displayNewspaperButtonDelete(mNewspaperDaily,
                                         mHeaderViewHolder.buttonItemDelete,
                                         mHeaderViewHolder.imageViewItemThumbnail,
                                         isOnDisk(mNewspaperDaily)
            );
        }

        mStoreAdapter.notifyDataSetChanged();
    }

    protected void onNewspaperDeleted(REPNewspaper pNewspaper) {
        // The view is refreshed before the scan, so the deleted issue's new state is drawn at
        // once.
        refreshView();

        // If there is no newspapers in Downloads tab we disable delete mode
        if (null != mNewspapers) {
            // This flag becomes true as soon as any listed issue is still on disk, and delete mode
            // is turned off only when none is. An empty list therefore also turns delete mode off.
            boolean areAllNotOnDisk = false;
            for (int i = 0; i < mNewspapers.size(); i++) {
                if (isOnDisk(mNewspapers.get(i))) {
                    areAllNotOnDisk = true;
                }
            }

            if (!areAllNotOnDisk) {
                enableDeleteMode(false);
            }
        }
    }

    /**
     * List adapter that lays rows out in columns and binds each item through the same display
     * helpers as the header, so header and rows follow the same rules.
     */
    protected class StoreAdapter extends AbstractListColumnAdapter<REPNewspaper> {

        boolean mIsDifferentEditions = false;

        protected int getItemLayoutResourceId() {
            return StoreFactory.getInstance().getListItemResId();
        }

        @Override
        public int getColumnCount() {
            // The column count comes from a resource integer, so it can differ by device
            // configuration; setLayoutParamsAdaptedForRatio divides the usable width by the same
            // value.
            return getActivity().getResources().getInteger(R.integer.store__integer__nbrColumns);
        }

        protected Object createViewHolder(View viewSource) {
            // Looks up every child view once per created row, so updateView can bind recycled rows
            // without repeating the lookups.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.includeNewspaper = viewSource.findViewById(R.id.include_newspaper);
            viewHolder.textViewEdition = viewSource.findViewById(R.id.textView_edition);
            viewHolder.textViewDate = viewSource.findViewById(R.id.textView_date);
            viewHolder.imageViewThumbnail = viewSource.findViewById(R.id.imageView_thumbnail);
            viewHolder.viewMask = viewSource.findViewById(R.id.view_mask);
            viewHolder.textViewNbrSupplements = viewSource.findViewById(R.id.textView_nbr_supplements);
            viewHolder.viewDownloading = viewSource.findViewById(R.id.view_downloading);
            viewHolder.viewPending = viewSource.findViewById(R.id.view_pending);
            viewHolder.buttonCancel = viewSource.findViewById(R.id.button_cancel);
            viewHolder.buttonDelete = viewSource.findViewById(R.id.button_delete);

            return viewHolder;
        }

        protected void updateView(int pColumnPosition, View pConvertView, REPNewspaper pItem, Object pViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) pViewHolder;
            // The include's layout params are cast to LinearLayout params, so the row layout must
            // place the include inside a LinearLayout or this cast fails.
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.includeNewspaper.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            viewHolder.includeNewspaper.setLayoutParams(params);
            setLayoutParamsAdaptedForRatio(viewHolder.imageViewThumbnail);
            setLayoutParamsAdaptedForRatio(viewHolder.viewMask);

            // Bound in the same order as the header, so later bindings can override the click
            // listener set by the thumbnail binding. The edition label uses the flag computed by
            // checkAreDifferentEditions.
            displayNewspaperDate(pItem, viewHolder.textViewDate, false);
            displayNewspaperThumbnail(pItem, viewHolder.imageViewThumbnail, false);
            displayNewspaperEdition(pItem, viewHolder.textViewEdition, mIsDifferentEditions);
            displayNewspaperNbrOfSupplements(pItem, viewHolder.textViewNbrSupplements);
            displayNewspaperMask(pItem, viewHolder.viewMask);
            displayNewspaperButtonCancel(pItem, viewHolder.buttonCancel);
            displayNewspaperButtonDelete(pItem, viewHolder.buttonDelete, viewHolder.imageViewThumbnail, isOnDisk(pItem));
            displayNewspaperViewDownloading(pItem, viewHolder.viewDownloading, viewHolder.viewPending, viewHolder.imageViewThumbnail);
            displayNewspaperViewPending(pItem, viewHolder.viewPending, viewHolder.viewDownloading, viewHolder.imageViewThumbnail);
        }

        void checkAreDifferentEditions() {
            // Compares each issue's edition id with the first issue's id and sets the flag when
            // any differs; an empty or single-item list leaves it false. For ids A, A, B the flag
            // becomes true at the third item.
            mIsDifferentEditions = false;

            String lastEditionId = null;
            for (REPNewspaper newspaper : mNewspapers) {
                if (null == lastEditionId) {
                    lastEditionId = newspaper.getEditionId();
                }

                if (!lastEditionId.equals(newspaper.getEditionId())) {
                    mIsDifferentEditions = true;
                }
            }
        }

        /**
         * Caches the child views that createViewHolder finds for one row.
         */
        private class ViewHolder {

            private View includeNewspaper;

            private TextView textViewEdition;
            private TextView textViewDate;
            private ImageView imageViewThumbnail;
            private View viewMask;
            private TextView textViewNbrSupplements;
            private View viewDownloading;
            private View viewPending;
            private Button buttonCancel;
            private Button buttonDelete;
        }

        private void setLayoutParamsAdaptedForRatio(View pViewMask) {
            ViewGroup.LayoutParams layoutParams = pViewMask.getLayoutParams();
            // Row sizing: the device width minus padding on both sides is split evenly between the
            // columns, then scaled by the list thumbnail percentage. With 360 dp, 16 dp padding
            // and 2 columns, (360 - 32) / 2 = 164 dp; at 80 percent that is 131.2 dp, rounded to
            // 131 dp before conversion to pixels.
            double maskWidthDp = (double) (WindowHelper.getDeviceWidthInDp(getActivity()) -
                                           (WindowHelper.convertPixelsToDp(getActivity(), getActivity().getResources().getDimension(R.dimen.store__dimen__paddingSides)) * 2)) /
                                 getActivity().getResources().getInteger(R.integer.store__integer__nbrColumns);

            final double maskWidthPercent = StoreFactory.getInstance().getListItemThumbnailWidth(getActivity());
            maskWidthDp = maskWidthDp * (maskWidthPercent / 100);

            // The height follows the newspaper ratio read from the view's context, and it is
            // halved when list thumbnails are not full, as in the header sizing.
            double maskHeightDp = maskWidthDp * AppConfigurator.getReaderKioskRationNewspaper(pViewMask.getContext());

            int maskHeightPx = WindowHelper.convertDpToPixel(getActivity(), (int) Math.round(maskHeightDp));
            int maskThumbnailPx = WindowHelper.convertDpToPixel(getActivity(), (int) Math.round(maskWidthDp));

            layoutParams.height = maskHeightPx;
            if (!StoreFactory.getInstance().isListItemThumbnailFull()) {
                layoutParams.height = maskHeightPx / 2;
            }
            layoutParams.width = maskThumbnailPx;

            pViewMask.setLayoutParams(layoutParams);
        }
    }

    /**
     * Redraws the header and list from current state; it is called here after download, workflow,
     * cancel and delete events.
     */
    abstract void refreshView();

    /**
     * The returned source drives most display and tap branches in this class, which test it
     * against KIOSK, SUPPLEMENTS and PURCHASES.
     */
    abstract StoreSource getStoreSource();

    /**
     * Read once in onCreate and passed to setMainView; the layout must contain the listView and
     * swipeRefreshLayout ids.
     */
    abstract int getLayoutResId();

    /**
     * Called by the swipe-to-refresh listener only when a network connection is available.
     */
    abstract void refreshData();

    protected Bundle getAnalyticsProperties(final REPNewspaper pNewspaper) {
        Bundle properties = new Bundle();

        // Every newspaper-specific parameter depends on a non-empty edition preference; without
        // one, only the hostname and screen class are added.
        String editionId = AppConfigurator.getEditionPref();
        if (StringUtils.isNotEmpty(editionId)) {
            properties.putString(getString(R.string.analytics__kiosk__param__editionId), editionId);

            if (null != pNewspaper) {
                properties.putString(getString(R.string.analytics__kiosk__param__newspaperId), pNewspaper.getLExtRef());

                // The url uses the date as eight digits (day, month, year with no separators),
                // while the title uses the same date with slashes; both are formatted in the app
                // locale.
                SimpleDateFormat newspaperDateISOFormat = new SimpleDateFormat("ddMMyyyy", AppConfigurator.getLocale());
                String newspaperDateISO = newspaperDateISOFormat.format(pNewspaper.getDate());
                String newspaperDateFormat = "dd/MM/yyyy";
                SimpleDateFormat newspaperDateFrenchFormat = new SimpleDateFormat(newspaperDateFormat, AppConfigurator.getLocale());
                String newspaperDate = newspaperDateFrenchFormat.format(pNewspaper.getDate());
                properties.putString(getString(R.string.analytics__kiosk__param__url),
                                     String.format("/journal/edition_%s", newspaperDateISO));
                properties.putString(getString(R.string.analytics__section__param__title),
                                     String.format("Journal %s kiosque, edition du %s",
                                                   getString(R.string.app_name),
                                                   newspaperDate
                                     )
                );
            } else {
                // A null newspaper gives a kiosk-level url and title instead of an
                // edition-specific pair.
                properties.putString(getString(R.string.analytics__kiosk__param__url), "/journal/kiosque");
                properties.putString(getString(R.string.analytics__section__param__title),
                                     String.format("Journal %s kiosque", getString(R.string.app_name)));
            }
        }

        String hostname = PreferencesManager.getAnalyticsHostname(this);
        properties.putString(getString(R.string.analytics__section__param__hostname), hostname);

        properties.putString(getString(R.string.analytics__events__screen_class), getString(R.string.analytics__kiosk__view));

        return properties;
    }

    /*
     * INNER CLASSES
     */

    private class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        /**
         * Without a network, the spinner is stopped here because no data refresh starts, and the
         * user sees a network error.
         */
        @Override
        public void onRefresh() {
            if (!isNetworkConnection()) {
                mSwipeRefreshLayout.setRefreshing(false);
                showUserNetworkError();
            } else {
                refreshData();
            }
        }
    }

    /**
     * Tap handler created on each bind, with that bind's issue captured.
     */
    private class OnNewspaperClickListener implements View.OnClickListener {

        private REPNewspaper mNewspaper;

        OnNewspaperClickListener(REPNewspaper pNewspaper) {
            super();

            this.mNewspaper = pNewspaper;
        }

        @Override
        public void onClick(View v) {

            // Kiosk issues with supplements open the supplements screen and clear the reader flag,
            // so no later workflow result opens the reader.
            if ((StoreSource.KIOSK == getStoreSource()) && CollectionUtils.isNotEmpty(mNewspaper.getSupplements())) {
                openSupplementsView(mNewspaper);
                ReaderManager.setOpenReader(false);
                return;
            }

            // The flag is set before the workflow or download starts, so onWorkflowSuccess knows
            // to open the reader. On-disk issues go straight to the reader workflow. Other issues
            // are downloaded only in the kiosk and supplements sources, so a purchases issue not
            // on disk only sets the flag.
            ReaderManager.setOpenReader(true);

            if (isOnDisk(mNewspaper)) {
                ReaderManager.startNewspaperWorkflow(getActivity(), OLDAbstractStoreActivity.this, getSupportLoaderManager(), mNewspaper);
            } else {
                if (((StoreSource.KIOSK == getStoreSource()) || (StoreSource.SUPPLEMENTS == getStoreSource()))) {
                    NewspaperDownloadManager.download(OLDAbstractStoreActivity.this, OLDAbstractStoreActivity.this, mDownloadReceiver, mNewspaper, true);
                }
            }
        }
    }

    private class OnNewspaperCancelClickListener implements View.OnClickListener {

        private REPNewspaper mNewspaper;

        OnNewspaperCancelClickListener(REPNewspaper pNewspaper) {
            super();

            this.mNewspaper = pNewspaper;
        }

        @Override
        public void onClick(View view) {
            // Cancels the issue's download and redraws at once, without waiting for a download
            // callback.
            NewspaperDownloadManager.cancel(getActivity(), mDownloadReceiver, mNewspaper);
            refreshView();
        }
    }

    private class OnNewspaperDeleteClickListener implements View.OnClickListener {

        private REPNewspaper mNewspaper;

        OnNewspaperDeleteClickListener(REPNewspaper pNewspaper) {
            super();

            this.mNewspaper = pNewspaper;
        }

        @Override
        public void onClick(final View view) {

            // The default message switches to the supplements variant as soon as one supplement is
            // found on disk, and the loop stops there.
            String message = getString(R.string.dialog__newspaperDelete__message);

            for (REPNewspaper supplement : mNewspaper.getSupplements()) {
                if (isOnDisk(supplement)) {
                    message = getString(R.string.dialog__newspaperDelete__messageWithSupplements);
                    break;
                }
            }

            MaterialDialogHelper.showAcceptDialog(view.getContext(),
                                                  getString(R.string.dialog__newspaperDelete__title),
                                                  message,
                                                  getString(com.telritec.mobile.utils.R.string.yes),
                                                  new MaterialDialog.SingleButtonCallback() {
                                                      @Override
                                                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                          // Runs only on the yes button; the null negative
                                                          // callback means dismissing does nothing. The
                                                          // deletion happens first, then onNewspaperDeleted
                                                          // refreshes and may leave delete mode, then the user
                                                          // message and both tracking events follow.
                                                          ReaderManager.deleteNewspaper(getActivity(), mNewspaper);
                                                          onNewspaperDeleted(mNewspaper);
                                                          showUserInfo(R.string.message__store__delete_success);
                                                          BridgeKioskFactory.getInstance().trackNewspaperDeleteEvent();
                                                          trackFirebaseEvent(R.string.analytics__kiosk__event__delete,
                                                                             getAnalyticsProperties(mNewspaper)
                                                          );
                                                      }
                                                  },
                                                  null
            );
        }
    }

    private class OnNewspaperLongClickListener implements View.OnLongClickListener {

        private REPNewspaper mNewspaper;

        OnNewspaperLongClickListener(REPNewspaper pNewspaper) {
            super();

            this.mNewspaper = pNewspaper;
        }

        @Override
        public boolean onLongClick(View view) {

            // Consumes the long press and enters delete mode only when the issue is on disk;
            // otherwise returning false leaves the event unhandled.
            if (isOnDisk(mNewspaper)) {
                enableDeleteMode(true);
                return true;
            }

            return false;
        }
    }
}
