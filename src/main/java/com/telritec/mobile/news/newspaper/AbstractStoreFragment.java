/*
 * Builds a newspaper store screen with a header for one featured issue (mNewspaperDaily) and a
 * multi-column list of issues (mNewspapers). A ViewFlipper switches between content, loading and
 * info/error panels. Subclasses supply the inner layout, the store source (kiosk, supplements or
 * purchases) and the refreshData/refreshView steps. Download and reader callbacks from the
 * managers call refreshView. Clicks on an issue start a download or the reader workflow, or open
 * the supplements screen, cancel a download or delete an issue. The download receiver is created
 * in onCreateView, registered in onResume, and unregistered in onDestroyView or when another store
 * screen opens. Every binding pass reads the delete-mode flag.
 */
package com.telritec.mobile.news.newspaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telritec.mobile.common.adapter.AbstractListColumnAdapter;
import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.ActivityHelper;
import com.telritec.mobile.common.helper.ui.DrawableHelper;
import com.telritec.mobile.common.helper.ui.MaterialDialogHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.listener.SimpleImageLoadingListener;
import com.telritec.mobile.common.util.BlurBuilderUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.OLDReaderActivity;
import com.telritec.mobile.news.activity.OLDSupplementsActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.app.AppManager;
import com.telritec.mobile.news.entity.HeaderViewHolder;
import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.enums.StoreSource;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.telritec.mobile.news.helper.util.GlideHelper;
import com.telritec.mobile.news.interfaces.manager.IDownloadManager;
import com.telritec.mobile.news.interfaces.manager.IReaderManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.ThemeManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReaderManager;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class AbstractStoreFragment extends Fragment implements IDownloadManager, IReaderManager {

    protected static final int LOADER_1 = 1;

    /**
     * Child indices of the ViewFlipper; they must match the child order in
     * abstract_store_fragment, since displayInfoView reads getChildAt(VIEW_FLIPPER__ERROR) to find
     * the error text and button.
     */
    public static final int VIEW_FLIPPER__CONTENT = 0;
    public static final int VIEW_FLIPPER__LOADING = 1;
    public static final int VIEW_FLIPPER__ERROR = 2;

    /**
     * Request code used only by openNewspaperDetailView; onActivityResult redraws the store when a
     * result comes back with it, whatever the result code.
     */
    private final static int REQUEST_CODE__KIOSK = 1234;

    public static String TAG = "AbstractStoreFragment";

    /**
     * Null until onCreateView creates it; every use in this class checks for null first.
     */
    @Nullable
    protected DownloadBroadcastReceiver mDownloadReceiver;
    /**
     * Created lazily on the first createMainNewspaperView. refreshMainNewspaperView,
     * displayHeaderButton and enableDeleteMode dereference it without a check, so
     * createMainNewspaperView must run before them.
     */
    @Nullable
    protected HeaderViewHolder mHeaderViewHolder;

    private ViewFlipper mViewFlipper;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ListView mListView;
    protected View mViewHeader;
    protected ViewGroup mViewMainContent;
    /**
     * Not assigned in this class; enableDeleteMode calls notifyDataSetChanged on it, so a subclass
     * must set it before delete mode can be toggled.
     */
    protected StoreAdapter mStoreAdapter;
    /**
     * Kept from onCreateView so subclasses can read the restored state later.
     */
    protected Bundle mSavedInstanceState;

    // Data
    protected boolean mIsStoreCreated = false;
    /**
     * Featured issue bound into the header; refreshMainNewspaperView does nothing while it is
     * null.
     */
    @Nullable
    protected REPNewspaper mNewspaperDaily;
    /**
     * Issues shown in the list; onNewspaperDeleted skips its scan when null, while
     * checkAreDifferentEditions iterates it directly.
     */
    @Nullable
    protected List<REPNewspaper> mNewspapers;
    /**
     * Static, so it is shared by every instance of every subclass; both open methods set it to
     * true.
     */
    protected static boolean mIsSupplementsOpen;
    /**
     * Read by displayNewspaperButtonDelete for the header and every list row, so toggling it needs
     * a rebind (enableDeleteMode does this).
     */
    protected boolean mIsDeleteModeEnabled = false;
    /**
     * Static and overwritten on each onCreateView from AppConfigurator; it stays null until the
     * first onCreateView has run.
     */
    private static Locale mLocale;

    // --------------------------------------------------------------------------------------------
    // LIFECYCLE
    // --------------------------------------------------------------------------------------------


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abstract_store_fragment, container, false);

        // ViewFlipper and content container must be found before setMainView, because setMainView
        // does nothing while mViewMainContent is null.
        mViewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper_base);
        mViewMainContent = (ViewGroup) view.findViewById(R.id.content_main);
        setMainView(getLayoutResId());
        // The header view is inflated from the factory but not attached here; subclasses decide
        // where it goes, for example as a list header.
        mViewHeader = StoreFactory.getInstance().inflateHeaderView(getLayoutInflater());
        mListView = (ListView) view.findViewById(R.id.listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mLocale = AppConfigurator.getLocale();

        // Startup runs on every view creation, and the two subclass hooks decide whether the
        // consent screen and the startup initialisation are allowed.
        AppManager.startup(requireActivity(), canDisplayDidomi(), canInitializedStartup());

        // Registration here is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The receiver is created here so that onResume has one to register. It is unregistered in
        // onDestroyView and whenever a supplements screen opens.
        mDownloadReceiver = new DownloadBroadcastReceiver(requireActivity(), this,
                LoaderManager.getInstance(this));

        // Stored only for subclasses; this class never reads it again.
        mSavedInstanceState = savedInstanceState;

        // The fragment starts on the loading panel; onResume shows it again and reloads data, so
        // content only appears once a subclass calls displayContentView.
        displayLoadingView();
        mSwipeRefreshLayout.setOnRefreshListener(new StoreRefreshListener());
        // The spinner colours come from the current theme; passing null leaves the choice of any
        // extra argument to ThemeManager.
        mSwipeRefreshLayout.setColorSchemeColors(ThemeManager.getSwipeRefreshLayoutColor(getContext(), null));

        return view;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // Registers on every resume, pairing with the unregister in onDestroyView and in the two
        // open methods, so the fragment receives download-ended broadcasts again after returning
        // from another store screen.
        if (mDownloadReceiver != null) {
            mDownloadReceiver.registerDownloadEndedBroadcastReceiver();
        }

        // Only the kiosk lets the download manager process downloads that finished while the
        // screen was away, before the data is reloaded below.
        if (StoreSource.KIOSK == getStoreSource()) {
            NewspaperDownloadManager.handleDownloadsEnded(getContext());
        }
        // Every resume shows the loading panel and reloads the data, including the first resume
        // right after onCreateView.
        forceKioskUpdate();
    }

    /**
     * Shows the loading panel first so the old content is hidden until refreshData produces new
     * content or an info view.
     */
    private void forceKioskUpdate() {
        displayLoadingView();
        refreshData();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        // Clears the open-reader flag on pause; onWorkflowSuccess only launches the reader when
        // ReaderManager.isReaderOpened() is true.
        ReaderManager.setOpenReader(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventBus registration in onCreateView; leaving it out would keep this
        // fragment registered after its view is gone.
        EventBus.getDefault().unregister(this);

        if (mDownloadReceiver != null) {
            mDownloadReceiver.unregisterDownloadEndedBroadcastReceiver();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for the detail screen triggers a redraw, because downloads or deletions may
        // have happened there.
        if (REQUEST_CODE__KIOSK == requestCode) {
            refreshView();
        }
    }


    // --------------------------------------------------------------------------------------------
    // DOWNLOAD LISTENER
    // --------------------------------------------------------------------------------------------

    @Override
    public void onDownloadStarted(REPNewspaper newspaper) {
        refreshView();
    }

    @Override
    public void onDownloadPending(REPNewspaper newspaper) {
        refreshView();
    }

    @Override
    public void onWorkflowSuccess(REPNewspaper newspaper, NewspaperStatus status) {
        // The store is redrawn only when the status is not OK; on OK the reader may still be
        // launched below.
        if (NewspaperStatus.OK != status) {
            refreshView();
        }

        // The reader opens only if the open-reader flag is still set. OnNewspaperClickListener
        // sets it before starting a workflow, and onPause clears it.
        if (ReaderManager.isReaderOpened()) {
            Intent intent = new Intent(getContext(), OLDReaderActivity.class);
            Bundle extras = new Bundle();
            // The reader receives only the issue id under "extra.newspaper_id", not the parcelable
            // issue.
            extras.putString("extra.newspaper_id", newspaper.getId());
            intent.putExtras(extras);
            startActivity(intent, OLDReaderActivity.NAVIGATION_TYPE);
        }
    }

    @Override
    public void onWorkflowError() {
        refreshView();
    }

    // --------------------------------------------------------------------------------------------
    // HELPERS
    // --------------------------------------------------------------------------------------------

    public void startActivity(Intent intent, NavigationActivityType navigationActivityType) {
        // Launches the activity, then picks the transition: PUSH slides in from the right, MENU
        // rises from the bottom, and any other value, including null, fades in.
        super.startActivity(intent);
        if (NavigationActivityType.PUSH == navigationActivityType) {
            ActivityHelper.animEnterFromRight(requireActivity());
        } else if (NavigationActivityType.MENU == navigationActivityType) {
            ActivityHelper.animEnterFromBottom(requireActivity());
        } else {
            ActivityHelper.animEnterFromFading(requireActivity());
        }
    }

    protected boolean isTablet() {
        return AppHelper.isTablet(requireContext());
    }

    protected boolean isNetworkConnection() {
        return AppHelper.isNetworkConnection(requireActivity());
    }

    protected Locale getLocale() {
        // Returns the static locale from the last onCreateView of any instance; null before the
        // first one.
        return mLocale;
    }

    protected void setMainView(int layoutResId) {
        // Inserts the subclass layout at index 0, so it sits before any children already declared
        // in content_main.
        if (mViewMainContent != null) {
            mViewMainContent.addView(APIUpgradeHelper.inflate(getLayoutInflater(), layoutResId, false), 0);
        }
    }

    public void displayContentView() {
        if (mViewFlipper != null) {
            // Posted to the UI thread so it can be called from loader or download callbacks;
            // requireActivity throws if the fragment is detached.
            requireActivity().runOnUiThread(() -> mViewFlipper.setDisplayedChild(VIEW_FLIPPER__CONTENT));

        }
    }

    public void displayLoadingView() {
        if (mViewFlipper != null) {
            requireActivity().runOnUiThread(() -> mViewFlipper.setDisplayedChild(VIEW_FLIPPER__LOADING));
        }
    }

    public void displayInfoView(final int resInformationId) {
        // Passing 0 and null means the button block in the three-argument overload is skipped.
        displayInfoView(resInformationId, 0, null);
    }

    public void displayNetworkErrorView() {
        // The reload button calls onNetworkAvailable, which does nothing unless a subclass
        // overrides it.
        displayInfoView(
                R.string.abstractSection__no_connection,
                R.string.abstractBaseActivity_internet_button,
                new OnReloadContentClickListener());
    }

    public void displayInfoView(final int resInformationId, final int resButtonLabelId, final View.OnClickListener buttonClickListener) {
        if (mViewFlipper != null) {
            // Unlike the loading and content switches, this runs directly on the calling thread,
            // so it must be called on the UI thread.
            mViewFlipper.setDisplayedChild(VIEW_FLIPPER__ERROR);

            TextView textView = ((TextView) mViewFlipper.getChildAt(VIEW_FLIPPER__ERROR).findViewById(R.id.textView_error));
            textView.setText(getString(resInformationId));

            // The button is set up only when both a label and a listener are given; otherwise it
            // keeps the visibility, text and listener left by an earlier call.
            if ((0 != resButtonLabelId) && (buttonClickListener != null)) {
                Button button = (Button) mViewFlipper.getChildAt(VIEW_FLIPPER__ERROR).findViewById(R.id.button_error);
                button.setVisibility(View.VISIBLE);
                button.setText(getString(resButtonLabelId));
                button.setOnClickListener(buttonClickListener);
            }
        }
    }

    public void showUserInfo(int message) {
        // Popup screens get a toast; all others get a snackbar.
        if (isActivityPopup()) {
            UserMessageHelper.showToastUserInfo(requireContext(), message);
        } else {
            UserMessageHelper.showSnackBarInfo(requireContext(), message);
        }
    }

    public void showUserNetworkError() {
        // The network error is only shown on popup screens; on other screens this does nothing.
        if (isActivityPopup()) {
            UserMessageHelper.showToastNetworkError(requireContext());
        }
    }

    /**
     * Requires mNewspaperDaily to be non-null, since its date, thumbnail and supplements are read
     * without a check.
     */
    protected void createMainNewspaperView(Context context) {

        if (mHeaderViewHolder == null) {
            mHeaderViewHolder = StoreFactory.getInstance().getHeaderViewHolder(context);
        }

        String newspaperEdition = StoreFactory.getInstance().getNewspaperEdition(requireContext(), mNewspaperDaily);
        // Prefixes are tested from longest to shortest, because "Edition des" also starts with
        // "Edition de" and "Edition". For example, "Edition de Paris" fails the first test,
        // matches the second, and substring(11) drops the ten prefix characters and the space,
        // leaving "Paris".
        if (newspaperEdition.startsWith("Edition des")) {
            newspaperEdition = newspaperEdition.substring(12);
        } else if (newspaperEdition.startsWith("Edition de")) {
            newspaperEdition = newspaperEdition.substring(11);
        } else if (newspaperEdition.startsWith("Edition")) {
            newspaperEdition = newspaperEdition.substring(10);
        }
        mHeaderViewHolder.textViewNewspaperTitle.setText(newspaperEdition);
        // The edition line is hidden because the title now carries the edition name.
        mHeaderViewHolder.textViewNewspaperEdition.setVisibility(View.GONE);
        mHeaderViewHolder.textViewDate.setText(StoreFactory.getInstance().getHeaderViewDateFormatted(mNewspaperDaily.getDate()));

        // Loading happens only when the header layout has a background image view. The full-size
        // thumbnail is fetched, and the result is blurred and set as that background.
        if (mHeaderViewHolder.imageViewBackground != null) {
            ImageLoader.getInstance().loadImage(mNewspaperDaily.getThumbnailFullUrl(),
                    new SimpleImageLoadingListener(mHeaderViewHolder.imageViewItemThumbnail) {

                        @Override
                        public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                            // Needs an attached activity: the screen may be gone by the time the image
                            // arrives.
                            if (getActivity() == null) {
                                return;
                            }
                            Bitmap bitmapBlur;
                            // Three chained blur passes, each taking the previous output and the
                            // same 20.0F argument, give a stronger blur than a single pass.
                            bitmapBlur = BlurBuilderUtils.blur(requireActivity(), loadedImage, 20.0F);
                            bitmapBlur = BlurBuilderUtils.blur(requireActivity(), bitmapBlur, 20.0F);
                            bitmapBlur = BlurBuilderUtils.blur(requireActivity(), bitmapBlur, 20.0F);
                            mHeaderViewHolder.imageViewBackground.setImageDrawable(new BitmapDrawable(getResources(), bitmapBlur));
                        }
                    });
        }

        // List title
        if (StoreSource.KIOSK == getStoreSource()) {
            mHeaderViewHolder.textViewListTitle.setText(APIUpgradeHelper.fromHtml(getString(R.string.store__list_title_kiosk)));
        } else if (StoreSource.SUPPLEMENTS == getStoreSource()) {
            // With no supplements, both the title and its separator are hidden. getSupplements()
            // is dereferenced here, so it must not be null.
            if (!mNewspaperDaily.getSupplements().isEmpty()) {
                mHeaderViewHolder.textViewListTitle.setText(APIUpgradeHelper.fromHtml(getResources().getQuantityString(R.plurals.store__list_title_supplement, mNewspaperDaily.getSupplements().size())));
            } else {
                mHeaderViewHolder.textViewListTitle.setVisibility(View.GONE);
                mHeaderViewHolder.viewSeparatorHeader.setVisibility(View.GONE);
            }
        }

        // Thumbnail and mask get the same size so the mask covers the thumbnail exactly.
        setLayoutParamsNewspaperThumbnailDaily(mHeaderViewHolder.imageViewItemThumbnail);
        setLayoutParamsNewspaperThumbnailDaily(mHeaderViewHolder.viewItemMask);

        refreshMainNewspaperView();
    }

    /**
     * Rebinds the header. Order matters: the delete binding replaces the click listener set by the
     * thumbnail binding, and the downloading and pending bindings may then clear it. Pending runs
     * last, so it wins when both states are true.
     */
    protected void refreshMainNewspaperView() {

        if (mNewspaperDaily == null) {
            return;
        }

        // Header
        displayNewspaperDate(mNewspaperDaily, mHeaderViewHolder.textViewDate, true);
        displayNewspaperThumbnail(mNewspaperDaily, mHeaderViewHolder.imageViewItemThumbnail, true);
        displayNewspaperNbrOfSupplements(mNewspaperDaily, mHeaderViewHolder.textViewItemNbrSupplements);
        displayNewspaperMask(mNewspaperDaily, mHeaderViewHolder.viewItemMask);
        displayNewspaperButtonCancel(mNewspaperDaily, mHeaderViewHolder.buttonItemCancel);
        displayNewspaperButtonDelete(mNewspaperDaily, mHeaderViewHolder.buttonItemDelete, mHeaderViewHolder.imageViewItemThumbnail, isOnDisk(mNewspaperDaily));
        displayNewspaperViewDownloading(mNewspaperDaily, mHeaderViewHolder.viewItemDownloading, mHeaderViewHolder.viewItemPending, mHeaderViewHolder.imageViewItemThumbnail);
        displayNewspaperViewPending(mNewspaperDaily, mHeaderViewHolder.viewItemPending, mHeaderViewHolder.viewItemDownloading, mHeaderViewHolder.imageViewItemThumbnail);

        displayHeaderButton();
    }

    private void displayNewspaperDate(REPNewspaper pNewspaper, TextView pTextViewDate, boolean isHeader) {

        // Supplements always use the list date format, even in the header; other sources use the
        // header format only when isHeader is set.
        if (StoreSource.SUPPLEMENTS == getStoreSource()) {
            pTextViewDate.setText(StoreFactory.getInstance().getListItemDateFormatted(pNewspaper.getDate()));
        } else if (isHeader) {
            pTextViewDate.setText(StoreFactory.getInstance().getHeaderViewDateFormatted(pNewspaper.getDate()));
        } else {
            pTextViewDate.setText(StoreFactory.getInstance().getListItemDateFormatted(pNewspaper.getDate()));
        }
    }

    private void displayNewspaperThumbnail(REPNewspaper pNewspaper, ImageView pItemThumbnail, boolean isHeader) {

        // An empty half-size URL means no image is loaded and a grey background is shown.
        // Otherwise list items use the full URL, and the header picks full or half from the
        // factory flag.
        if (!TextUtils.isEmpty(pNewspaper.getThumbnailHalfUrl())) {

            String url = pNewspaper.getThumbnailFullUrl();
            if (isHeader) {
                if (StoreFactory.getInstance().isHeaderItemThumbnailFull()) {
                    url = pNewspaper.getThumbnailFullUrl();
                } else {
                    url = pNewspaper.getThumbnailHalfUrl();
                }
            }
            GlideHelper.load(requireActivity(), url, pItemThumbnail);
        } else {
            pItemThumbnail.setBackgroundColor(ContextCompat.getColor(requireActivity(), com.telritec.mobile.utils.R.color.grey10));
        }

        // The thumbnail stays clickable even without an image; later bindings may replace or clear
        // this listener.
        pItemThumbnail.setClickable(true);
        pItemThumbnail.setOnClickListener(new OnNewspaperClickListener(pNewspaper));
    }

    private void displayNewspaperEdition(REPNewspaper pNewspaper, TextView pTextViewEdition, boolean isEdition) {
        // The edition label appears only in purchases and only when the list mixes editions.
        // Supplements show their supplement name and main issues show their edition name.
        pTextViewEdition.setVisibility(View.GONE);
        if (StoreSource.PURCHASES == getStoreSource()) {
            if (isEdition) {
                if (pNewspaper.isSupplement()) {
                    pTextViewEdition.setText(pNewspaper.getSupplementName());
                } else {
                    pTextViewEdition.setText(pNewspaper.getEditionName());
                }
                pTextViewEdition.setVisibility(View.VISIBLE);
            }
        }
    }

    private void displayNewspaperNbrOfSupplements(REPNewspaper pNewspaper, TextView textViewItemNbrSupplements) {
        // The badge is hidden first because rows are recycled. A kiosk issue with 3 supplements
        // shows the HTML "<small>+</small>3", formatted with the static locale.
        textViewItemNbrSupplements.setVisibility(View.GONE);
        if (StoreSource.KIOSK == getStoreSource() && CollectionUtils.isNotEmpty(pNewspaper.getSupplements())) {
            textViewItemNbrSupplements.setVisibility(View.VISIBLE);
            textViewItemNbrSupplements.setText(APIUpgradeHelper.fromHtml(String.format(getLocale(), "<small>+</small>%s", pNewspaper.getSupplements().size())));
            DrawableHelper.tintDrawable(requireContext(), textViewItemNbrSupplements.getBackground(), R.color.store__bgColor__supplementsBulletIndicator);
        }
    }

    private void displayNewspaperButtonCancel(REPNewspaper pNewspaper, Button buttonItemCancel) {
        buttonItemCancel.setOnClickListener(new OnNewspaperCancelClickListener(pNewspaper));
    }

    private void displayNewspaperButtonDelete(REPNewspaper pNewspaper, Button buttonItemDelete, View viewItemThumbnail, boolean isOnDisk) {

        buttonItemDelete.setVisibility(View.GONE);
        // The long-click listener is set on every bind so any issue can enter delete mode; it acts
        // only if the issue is on disk.
        viewItemThumbnail.setOnLongClickListener(new OnNewspaperLongClickListener(pNewspaper));

        // In delete mode, an issue on disk loses its open-on-tap listener and shows the delete
        // button. All other cases restore the open listener, because recycled views may carry the
        // delete state.
        if (mIsDeleteModeEnabled && isOnDisk) {
            viewItemThumbnail.setOnClickListener(null);
            buttonItemDelete.setVisibility(View.VISIBLE);
            buttonItemDelete.setOnClickListener(new OnNewspaperDeleteClickListener(pNewspaper));

        } else {
            viewItemThumbnail.setOnClickListener(new OnNewspaperClickListener(pNewspaper));
        }
    }

    private void displayNewspaperViewPending(REPNewspaper pNewspaper, View viewItemPending, View viewItemDownloading, View viewItemThumbnail) {
        viewItemPending.setVisibility(View.GONE);
        // Pending state is shown only for kiosk and supplements, and never for a kiosk issue with
        // supplements, since tapping that issue opens the supplements screen instead.
        if (StoreSource.KIOSK == getStoreSource() || StoreSource.SUPPLEMENTS == getStoreSource()) {
            // When shown, the pending view takes over the tap to cancel, hides the downloading
            // view and removes the thumbnail tap so the issue can't be started twice.
            if (NewspaperDownloadManager.isPending(pNewspaper) && !( (StoreSource.KIOSK == getStoreSource() && CollectionUtils.isNotEmpty(pNewspaper.getSupplements()) ) ) ) {
                viewItemPending.setVisibility(View.VISIBLE);
                viewItemPending.setOnClickListener(new OnNewspaperCancelClickListener(pNewspaper));
                viewItemDownloading.setVisibility(View.GONE);
                viewItemThumbnail.setOnClickListener(null);
            }
        }
    }

    private void displayNewspaperViewDownloading(REPNewspaper pNewspaper, View viewItemDownloading, View viewItemPending, View viewItemThumbnail) {
        viewItemDownloading.setVisibility(View.GONE);
        if (StoreSource.KIOSK == getStoreSource() || StoreSource.SUPPLEMENTS == getStoreSource()) {
            // Same source and supplements rules as the pending view. Because downloading is bound
            // before pending, an issue that is both downloading and pending ends with only the
            // pending view visible.
            if (NewspaperDownloadManager.isDownloading(requireActivity(), pNewspaper) && !( (StoreSource.KIOSK == getStoreSource() && CollectionUtils.isNotEmpty(pNewspaper.getSupplements()) ) ) ) {
                viewItemDownloading.setVisibility(View.VISIBLE);
                viewItemPending.setVisibility(View.GONE);
                viewItemThumbnail.setOnClickListener(null);
            }
        }
    }

    private void displayHeaderButton() {
        // Tapping the header button always behaves like tapping the featured issue; only the label
        // changes below.
        mHeaderViewHolder.buttonHeader.setOnClickListener(new OnNewspaperClickListener(mNewspaperDaily));
        int message = R.string.store__header__buttonBuy;

        // The label is decided in this order: kiosk item with supplements, already on disk, not
        // signed in, replica or item access. If no branch matches, it stays on the buy label set
        // above.
        if (StoreSource.KIOSK == getStoreSource() && !mNewspaperDaily.getSupplements().isEmpty()) {
            message = R.string.store__header__buttonOpenDetail;
        } else {
            if (isOnDisk(mNewspaperDaily)) {
                message = R.string.store__header__buttonRead;
            } else if (!SSOManager.isAuthenticated(requireContext())) {
                message = R.string.store__header__buttonNotConnected;
            } else {
                // The download label needs replica access for the service given by
                // ReplicaUtilsKt.giveMeServiceFromReplica() or access granted on the issue itself;
                // without either, the buy label stays.
                if (SSOManager.isAuthenticated(requireContext()) && (SSOManager.hasReplicaAccessV2(requireActivity(), ReplicaUtilsKt.giveMeServiceFromReplica()) || mNewspaperDaily.hasAccess())) {
                    message = R.string.store__header__buttonDownload;
                }
            }
        }

        mHeaderViewHolder.buttonHeader.setText(getString(message));
        mHeaderViewHolder.buttonHeader.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void displayNewspaperMask(REPNewspaper newspaper, View viewItemMask) {

        viewItemMask.setVisibility(View.GONE);
        // Issues not on disk are masked in the kiosk and supplements; purchases never show the
        // mask.
        if (StoreSource.KIOSK == getStoreSource() || StoreSource.SUPPLEMENTS == getStoreSource()) {
            if (!isOnDisk(newspaper)) {
                viewItemMask.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isOnDisk(REPNewspaper pNewspaper) {
        return ReplicaFilesHelper.isOnDisk(requireActivity(), pNewspaper);
    }

    /**
     * Sizes the header thumbnail as a percentage of the device width with a 1.25 height ratio. For
     * example, a 360 dp device and 40 percent give 144 dp by 180 dp; both are rounded to whole dp
     * before conversion to pixels.
     */
    private void setLayoutParamsNewspaperThumbnailDaily(View pThumbnail) {

        // Get layout params
        ViewGroup.LayoutParams layoutParams = pThumbnail.getLayoutParams();

        // Calculate size of thumbnail daily
        double thumbnailDailyWidth = WindowHelper.getDeviceWidthInDp(requireActivity()) * (StoreFactory.getInstance().getHeaderItemThumbnailWidth(requireContext()) / 100.0d);
        double thumbnailDailyHeight = 1.25 * thumbnailDailyWidth;

        // Convert dp to pixel
        thumbnailDailyWidth = WindowHelper.convertDpToPixel(requireContext(), (int) Math.round(thumbnailDailyWidth));
        thumbnailDailyHeight = WindowHelper.convertDpToPixel(requireContext(), (int) Math.round(thumbnailDailyHeight));

        // Assign final dimensions for thumbnail daily
        layoutParams.width = (int) thumbnailDailyWidth;
        layoutParams.height = (int) thumbnailDailyHeight;

        // Set layout params of thumbnail daily
        pThumbnail.setLayoutParams(layoutParams);
    }


    // --------------------------------------------------------------------------------------------
    // ACTIONS
    // --------------------------------------------------------------------------------------------

    protected void openSupplementsView(REPNewspaper newspaper) {
        // Sets the shared flag and stops the download receiver so broadcasts go to the new screen;
        // onResume registers it again on return.
        mIsSupplementsOpen = true;
        if (mDownloadReceiver != null) {
            mDownloadReceiver.unregisterDownloadEndedBroadcastReceiver();
        }

        Intent intent = new Intent(requireActivity(), OLDSupplementsActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("extra.newspaper", newspaper);
        intent.putExtras(extras);
        startActivity(intent, OLDSupplementsActivity.NAVIGATION_TYPE);
    }

    /**
     * Opens the same supplements screen with a start page, but for a result, so onActivityResult
     * can redraw. It goes through startActivityForResult, so none of the custom transitions in
     * startActivity apply.
     */
    protected void openNewspaperDetailView(REPNewspaper newspaper, int page) {

        mIsSupplementsOpen = true;
        if (mDownloadReceiver != null) {
            mDownloadReceiver.unregisterDownloadEndedBroadcastReceiver();
        }

        Intent intent = new Intent(requireActivity(), OLDSupplementsActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("extra.newspaper", newspaper);
        extras.putInt("extra.page", page);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_CODE__KIOSK);
    }

    protected void enableDeleteMode(boolean enable) {
        mIsDeleteModeEnabled = enable;
        // The header is rebound only outside purchases; the list is rebound through the adapter in
        // every case, which runs updateView for each visible row.
        if (StoreSource.PURCHASES != getStoreSource()) {
            displayNewspaperButtonDelete(mNewspaperDaily, mHeaderViewHolder.buttonItemDelete, mHeaderViewHolder.imageViewItemThumbnail, isOnDisk(mNewspaperDaily));
        }
        mStoreAdapter.notifyDataSetChanged();
    }

    /**
     * Default is a no-op; the reload button on the network error view calls it.
     */
    protected void onNetworkAvailable() {
        return;
    }

    protected void onNewspaperDeleted(REPNewspaper pNewspaper) {
        // After a deletion, the view is redrawn and every listed issue is checked with isOnDisk.
        // If none is left on disk, delete mode turns off, since no delete button could show.
        refreshView();

        // Check if delete mode can be unselected
        if (mNewspapers != null) {
            boolean isOneNewspaperOnDisk = false;
            for (int i = 0; i < mNewspapers.size(); i++) {
                if (isOnDisk(mNewspapers.get(i))) {
                    isOneNewspaperOnDisk = true;
                }
            }

            if (!isOneNewspaperOnDisk) {
                enableDeleteMode(false);
            }
        }
    }

    /**
     * Called on every resume, after the loading panel is shown, and on swipe refresh when a
     * network is present.
     */
    protected abstract void refreshData();

    /**
     * Called after download, workflow, cancel and delete events and when the detail screen
     * returns.
     */
    protected abstract void refreshView();

    protected abstract int getLayoutResId();

    protected abstract StoreSource getStoreSource();

    /**
     * Chooses toast over snackbar in showUserInfo and enables the message in showUserNetworkError.
     */
    protected boolean isActivityPopup() {
        return false;
    }

    /**
     * This hook and canInitializedStartup are passed straight to AppManager.startup in
     * onCreateView.
     */
    protected boolean canDisplayDidomi() {
        return true;
    }

    protected boolean canInitializedStartup() {
        return true;
    }

    /**
     * =================================================================================================
     * Classes
     * <p>
     * =================================================================================================
     */

    protected class StoreAdapter extends AbstractListColumnAdapter<REPNewspaper> {

        /**
         * True when the list mixes editions; updateView passes it to displayNewspaperEdition to
         * show edition labels.
         */
        boolean mIsDifferentEditions = false;

        @Override
        protected int getItemLayoutResourceId() {
            return StoreFactory.getInstance().getListItemResId();
        }

        @Override
        public int getColumnCount() {
            // The column count comes from the same resource integer that
            // setLayoutParamsAdaptedForRatio divides by, so row width and thumbnail width stay
            // consistent.
            return requireActivity().getResources().getInteger(R.integer.store__integer__nbrColumns);
        }

        @Override
        protected Object createViewHolder(View convertView) {
            // Looks up each row's child views once; updateView casts the holder back instead of
            // searching again.
            StoreAdapter.ViewHolder viewHolder = new StoreAdapter.ViewHolder();

            viewHolder.includeNewspaper = convertView.findViewById(R.id.include_newspaper);
            viewHolder.textViewEdition = (TextView) convertView.findViewById(R.id.textView_edition);
            viewHolder.textViewDate = (TextView) convertView.findViewById(R.id.textView_date);
            viewHolder.imageViewThumbnail = (ImageView) convertView.findViewById(R.id.imageView_thumbnail);
            viewHolder.viewMask = convertView.findViewById(R.id.view_mask);
            viewHolder.textViewNbrSupplements = (TextView) convertView.findViewById(R.id.textView_nbr_supplements);
            viewHolder.viewDownloading = convertView.findViewById(R.id.view_downloading);
            viewHolder.viewPending = convertView.findViewById(R.id.view_pending);
            viewHolder.buttonCancel = (Button) convertView.findViewById(R.id.button_cancel);
            viewHolder.buttonDelete = (Button) convertView.findViewById(R.id.button_delete);

            return viewHolder;
        }

        @Override
        protected void updateView(int position, View convertView, REPNewspaper pNewspaper, Object vh) {

            // Binds a row in the same order as the header, so the delete, downloading and pending
            // bindings override the thumbnail click in the same way.
            StoreAdapter.ViewHolder viewHolder = (StoreAdapter.ViewHolder) vh;

            // Center item
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.includeNewspaper.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            viewHolder.includeNewspaper.setLayoutParams(params);

            setLayoutParamsAdaptedForRatio(viewHolder.imageViewThumbnail);
            setLayoutParamsAdaptedForRatio(viewHolder.viewMask);

            displayNewspaperDate(pNewspaper, viewHolder.textViewDate, false);
            displayNewspaperThumbnail(pNewspaper, viewHolder.imageViewThumbnail, false);
            displayNewspaperEdition(pNewspaper, viewHolder.textViewEdition, mIsDifferentEditions);
            displayNewspaperNbrOfSupplements(pNewspaper, viewHolder.textViewNbrSupplements);
            displayNewspaperMask(pNewspaper, viewHolder.viewMask);
            displayNewspaperButtonCancel(pNewspaper, viewHolder.buttonCancel);
            displayNewspaperButtonDelete(pNewspaper, viewHolder.buttonDelete, viewHolder.imageViewThumbnail, isOnDisk(pNewspaper));
            displayNewspaperViewDownloading(pNewspaper, viewHolder.viewDownloading, viewHolder.viewPending, viewHolder.imageViewThumbnail);
            displayNewspaperViewPending(pNewspaper, viewHolder.viewPending, viewHolder.viewDownloading, viewHolder.imageViewThumbnail);
        }

        void checkAreDifferentEditions() {
            // Takes the first issue's edition id as the reference and sets the flag on any
            // mismatch. For ids A, A, B it ends true; an empty list leaves it false. mNewspapers
            // and the first edition id must be non-null.
            mIsDifferentEditions = false;
            String editionId = null;
            for (REPNewspaper newspaper : mNewspapers) {
                if (editionId == null) {
                    editionId = newspaper.getEditionId();
                }

                if (!editionId.equals(newspaper.getEditionId())) {
                    mIsDifferentEditions = true;
                }
            }
        }

        private void setLayoutParamsAdaptedForRatio(View pThumbnail) {

            // Get layout params
            ViewGroup.LayoutParams layoutParams = pThumbnail.getLayoutParams();

            // Calculate size of thumbnail
            double thumbnailWidth = WindowHelper.getDeviceWidthInDp(requireActivity()) - (WindowHelper.convertPixelsToDp(requireActivity(), requireActivity().getResources().getDimension(R.dimen.store__dimen__paddingSides)) * 2);
            thumbnailWidth = thumbnailWidth / requireActivity().getResources().getInteger(R.integer.store__integer__nbrColumns);
            thumbnailWidth = thumbnailWidth * (StoreFactory.getInstance().getListItemThumbnailWidth(requireActivity()) / 100.0);

            // Calculate height thumbnail
            double thumbnailHeight = thumbnailWidth * AppConfigurator.getReaderKioskRationNewspaper(pThumbnail.getContext());

            // Convert dp to pixel
            thumbnailWidth = WindowHelper.convertDpToPixel(requireActivity(), (int) Math.round(thumbnailWidth));
            thumbnailHeight = WindowHelper.convertDpToPixel(requireActivity(), (int) Math.round(thumbnailHeight));

            // Assign final dimensions for thumbnail
            layoutParams.width = (int) thumbnailWidth;
            layoutParams.height = (int) thumbnailHeight;

            // Height halved when the list thumbnail is not full
            if (!StoreFactory.getInstance().isListItemThumbnailFull()) {
                // Halved in pixels with integer division when the list shows only half thumbnails.
                layoutParams.height /= 2;
            }

            // Set layout params of thumbnail
            pThumbnail.setLayoutParams(layoutParams);
        }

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
    }

    /**
     * =================================================================================================
     * Listeners
     * <p>
     * =================================================================================================
     */

    private class OnNewspaperClickListener implements View.OnClickListener {

        private final REPNewspaper mNewspaper;

        OnNewspaperClickListener(REPNewspaper pNewspaper) {
            mNewspaper = pNewspaper;
        }

        /**
         * A kiosk issue with supplements opens the supplements screen and clears the reader flag.
         * Otherwise the flag is set so that onWorkflowSuccess opens the reader: an issue on disk
         * starts the reader workflow, and a kiosk or supplements issue not on disk starts a
         * download.
         */
        @Override
        public void onClick(View v) {

            if (StoreSource.KIOSK == getStoreSource() && CollectionUtils.isNotEmpty(mNewspaper.getSupplements())) {
                openSupplementsView(mNewspaper);
                ReaderManager.setOpenReader(false);
            } else {
                ReaderManager.setOpenReader(true);

                if (isOnDisk(mNewspaper)) {
                    // This fragment is passed as the callback, so the workflow's result comes back
                    // through onWorkflowSuccess or onWorkflowError.
                    ReaderManager.startNewspaperWorkflow(requireActivity(), AbstractStoreFragment.this, LoaderManager.getInstance(AbstractStoreFragment.this), mNewspaper);

                } else if (StoreSource.KIOSK == getStoreSource() || StoreSource.SUPPLEMENTS == getStoreSource()) {
                    NewspaperDownloadManager.download(requireActivity(), AbstractStoreFragment.this, mDownloadReceiver, mNewspaper, true);
                }
            }
        }
    }

    private class OnNewspaperLongClickListener implements View.OnLongClickListener {

        private final REPNewspaper mNewspaper;

        OnNewspaperLongClickListener(REPNewspaper pNewspaper) {
            mNewspaper = pNewspaper;
        }

        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed only for issues on disk; otherwise it returns false so
            // the event is not marked as handled.
            if (isOnDisk(mNewspaper)) {
                enableDeleteMode(true);
                return true;
            }

            return false;
        }
    }

    private class OnNewspaperDeleteClickListener implements View.OnClickListener {

        private final REPNewspaper mNewspaper;

        OnNewspaperDeleteClickListener(REPNewspaper pNewspaper) {
            mNewspaper = pNewspaper;
        }

        @Override
        public void onClick(View v) {

            // The message switches to the with-supplements variant as soon as one supplement is on
            // disk; the loop stops at the first match.
            String message = getString(R.string.dialog__newspaperDelete__message);
            for (REPNewspaper supplement : mNewspaper.getSupplements()) {
                if (isOnDisk(supplement)) {
                    message = getString(R.string.dialog__newspaperDelete__messageWithSupplements);
                    break;
                }
            }

            // On confirm, the issue is deleted first so that onNewspaperDeleted's disk check sees
            // it gone; then the deletion is tracked and a success message shown.
            MaterialDialogHelper.showAcceptDialog(v.getContext(), getString(R.string
                    .dialog__newspaperDelete__title), message, "Supprimer", (dialog, which) -> {
                ReaderManager.deleteNewspaper(requireActivity(), mNewspaper);
                onNewspaperDeleted(mNewspaper);
                BridgeKioskFactory.getInstance().trackNewspaperDeleteEvent();
                showUserInfo(R.string.message__store__delete_success);
            }, null);
        }
    }

    private class OnNewspaperCancelClickListener implements View.OnClickListener {

        private final REPNewspaper mNewspaper;

        OnNewspaperCancelClickListener(REPNewspaper pNewspaper) {
            mNewspaper = pNewspaper;
        }

        @Override
        public void onClick(View v) {
            // Cancels through the same receiver used for downloads, then redraws so the pending or
            // downloading overlay goes away.
            NewspaperDownloadManager.cancel(requireActivity(), mDownloadReceiver, mNewspaper);
            refreshView();
        }
    }

    private class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {

            // Without a network, the spinner is stopped here because refreshData is not called;
            // the error message appears only on popup screens.
            if (!isNetworkConnection()) {
                mSwipeRefreshLayout.setRefreshing(false);
                showUserNetworkError();
                return;
            }

            // With a network, stopping the spinner is left to the subclass's refreshData.
            refreshData();
        }
    }

    private class OnReloadContentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Delegates to the subclass hook, which does nothing by default.
            onNetworkAvailable();
        }
    }
}
