/*
 * Displays the pages of a downloaded newspaper, found by the id in the intent, in a swipeable
 * pager, with a side drawer that summarises the pages grouped by theme. onCreate builds the page
 * adapter over the issue's unzipped folder and wires up the pager. The pager sends analytics for
 * each selected page and asks a callback whether the current page is unzoomed. Clicks in the
 * summary list move the pager to the chosen page. Saved instance state marks a recreation, so the
 * first-page ad step is not repeated and the next ad load is skipped.
 */
package com.telritec.mobile.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telritec.mobile.common.animation.DepthPageTransformer;
import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.widget.RegisteredFragmentVisibilityStatePagerAdapter;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.entity.replica.REPPage;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.fragment.ReaderPageFragment;
import com.telritec.mobile.news.manager.replica.ReaderManager;
import com.telritec.mobile.news.widget.PDFViewPager;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This activity display all pages of the Newspaper.
 * You can see the summary of all theme
 */
public class OLDReaderActivity extends OLDAbstractBaseActivity {

    public static String TAG = "OLDReaderActivity";

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;
    public static final String EXTRA__NEWSPAPER_ID = "extra.newspaper_id";
    public static final String EXTRA__NEWSPAPER_PAGE = "extra.newspaper_page";

    /**
     * Both keys are always written as true by onSaveInstanceState, so after any recreation they
     * restore as true.
     */
    private static final String STATE__AD_FIRST_PAGE_DISPLAYED = "state.ad_first_page_displayed";
    private static final String STATE__ROTATED = "state.rotated";

    /**
     * Set only from saved state and cleared by the first loadAd call that reads it.
     */
    private boolean mHasRotated = false;
    private boolean mIsAdFirstPageDisplayed = false;
    /**
     * Resolved from the id extra in onCreate and may be null; the adapters and the tracking calls
     * check for null before using it.
     */
    private REPNewspaper mNewspaper;

    private View mViewNavigationDrawer;
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMainView(R.layout.activity_reader);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mViewNavigationDrawer = findViewById(R.id.linearLayout_right_drawer);

        final ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

        // The issue is resolved through ReaderManager by id rather than passed as a parcel. The
        // page extra is 1-based, and 0 means no page was requested.
        String newspaperId = getIntent().getExtras().getString(EXTRA__NEWSPAPER_ID);
        final int page = getIntent().getExtras().getInt(EXTRA__NEWSPAPER_PAGE, 0);
        mNewspaper = ReaderManager.getNewspaper(this, newspaperId);
        // Restores the flags only when the rotation key was saved, which is the case on every
        // recreation after onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE__ROTATED)) {
            mIsAdFirstPageDisplayed = savedInstanceState.getBoolean(STATE__AD_FIRST_PAGE_DISPLAYED);
            mHasRotated = savedInstanceState.getBoolean(STATE__ROTATED);
        }

        drawFacetToolbar();

        // Hides the status bar, then has the window draw the system bar background itself in
        // transparent colour instead of using the translucent flag.
        hideStatusBar();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        // Page adapter
        File unzipDirectory;
        // With a null newspaper the path is empty; setItems then only logs, and the adapter
        // reports zero pages.
        String unzipFileFolderName = (mNewspaper != null) ? mNewspaper.getUnzippedFilesFolderAbsolutePath() : "";
        unzipDirectory = new File(unzipFileFolderName);
        final NewspaperPageVisibilityFragmentAdapter newspaperPageVisibilityFragmentAdapter = new NewspaperPageVisibilityFragmentAdapter(
                getSupportFragmentManager(), unzipDirectory);
        newspaperPageVisibilityFragmentAdapter.setItems(mNewspaper);

        ReaderManager.startReader(this);

        // View Pager
        final PDFViewPager pager = (PDFViewPager) findViewById(R.id.pdfViewPager);
        pager.setAdapter(newspaperPageVisibilityFragmentAdapter);

        pager.setPageTransformer(true, new DepthPageTransformer());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Every selected page goes through loadAd first, which may consume the rotation
                // flag; analytics are sent only when a newspaper is present.
                loadAd(position);

                if (mNewspaper != null) {

                    final int resId = R.string.analytics__reader__view;
                    // Pager positions are 0-based while tracking uses page numbers. For example,
                    // position 4 is reported as page 5 to the kiosk bridge and in the Firebase
                    // bundle, whose "url" entry also feeds the custom tracker.
                    BridgeKioskFactory.getInstance().trackReaderEvent(mNewspaper, position + 1);

                    Bundle analyticsBundle = mNewspaper.getAnalyticsProperties(getApplicationContext(), position + 1);
                    trackFirebaseEvent(resId, analyticsBundle);

                    trackGAView(resId);

                    String url = analyticsBundle.getString("url");
                    trackCustom(url);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reports true only when there is at least one page and the fragment registered at the
        // current position exists and is not zoomed. It reports false for an empty issue, an
        // unregistered fragment or a zoomed page.
        pager.setOnPagerListener(() -> {
            boolean result = false;
            int count = newspaperPageVisibilityFragmentAdapter.getCount();
            if (count > 0) {
                ReaderPageFragment currentFragment;
                currentFragment = (ReaderPageFragment) newspaperPageVisibilityFragmentAdapter.getRegisteredFragment(pager.getCurrentItem());
                if (currentFragment != null && !currentFragment.isZoomed()) {
                    result = true;
                }
            }
            return result;
        });

        // Expandable list view summary
        final SummaryAdapter summaryAdapter = new SummaryAdapter(OLDReaderActivity.this);
        summaryAdapter.setNewspaper(mNewspaper);
        expandableListView.setAdapter(summaryAdapter);
        expandableListView.setDivider(null);
        expandableListView.setChildDivider(null);
        // Expansion is posted to the view's queue so it runs after the adapter is attached,
        // leaving every theme group open in the drawer.
        expandableListView.post(() -> {
            final int groupCount = summaryAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++)
                expandableListView.expandGroup(i);
        });
        // Closes the drawer first, so the chosen page is visible when the pager moves.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            if (mDrawerLayout.isDrawerOpen(mViewNavigationDrawer)) {
                mDrawerLayout.closeDrawer(mViewNavigationDrawer);
            }

            final REPPage page1 = summaryAdapter.getChild(groupPosition, childPosition);
            // Maps the summary's page object back to its pager position through the newspaper's
            // page list, which the page adapter also uses.
            int position = mNewspaper.getPages().indexOf(page1);
            pager.setCurrentItem(position);
            return true;
        });

        // Load first ad at start
        if (!mIsAdFirstPageDisplayed) {
            mIsAdFirstPageDisplayed = true;
            loadAd(0);
        }
        // Converts the 1-based page extra to a pager index, e.g. page 1 becomes index 0; 0 leaves
        // the pager on its first page.
        if (page > 0) {
            pager.setCurrentItem(page - 1);
        }
    }

    /**
     * Sends the screen view on every start, with page index 0 in the analytics bundle and page 1
     * to the kiosk bridge.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mNewspaper != null) {
            Bundle analyticsBundle = mNewspaper.getAnalyticsProperties(this, 0);
            trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, analyticsBundle);

            trackGAView(R.string.analytics__reader__view);

            String url = analyticsBundle.getString("url");
            trackCustom(url);

            BridgeKioskFactory.getInstance().trackReaderEvent(mNewspaper, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mNewspaper = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        new MenuInflater(this).inflate(R.menu.menu_reader, menu);
        MenuItem summaryItem = menu.findItem(R.id.actionSummary);
        tintMenuItem(summaryItem, R.drawable.ic_toolbar_summary);

        // The articles item stays visible only when the configuration enables it and at least one
        // page has a non-empty article list; in every other case it is hidden.
        if (AppConfigurator.isGeneralDesignMenuItemArticlesReaderDisplayed(this)) {
            boolean hasArticles = false;
            if (mNewspaper != null) {
                for (REPPage page : mNewspaper.getPages()) {
                    if (CollectionUtils.isNotEmpty(page.getArticles())) {
                        hasArticles = true;
                        break;
                    }
                }
            }

            if (hasArticles) {
                MenuItem articlesItem = menu.findItem(R.id.actionArticles);
                tintMenuItem(articlesItem, R.drawable.ic_toolbar_articles);
            } else {
                MenuItem articlesItem = menu.findItem(R.id.actionArticles);
                articlesItem.setVisible(false);
            }
        } else {
            MenuItem articlesItem = menu.findItem(R.id.actionArticles);
            articlesItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The articles action only returns true, which consumes the tap; the summary action
        // toggles the drawer.
        if (item.getItemId() == R.id.actionArticles)
            return menuArticles();
        else if (item.getItemId() == R.id.actionSummary)
            return menuSummary();
        else
            return super.onOptionsItemSelected(item);
    }

    private boolean menuArticles() {
        return true;
    }

    private boolean menuSummary() {

        // Toggles the summary drawer: it closes if open and opens otherwise.
        if (mDrawerLayout.isDrawerOpen(mViewNavigationDrawer)) {
            mDrawerLayout.closeDrawer(mViewNavigationDrawer);
        } else {
            mDrawerLayout.openDrawer(mViewNavigationDrawer);
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both values are constant true, so a restored instance always skips the first-ad step and
        // the next ad load.
        outState.putBoolean(STATE__ROTATED, true);
        outState.putBoolean(STATE__AD_FIRST_PAGE_DISPLAYED, true);
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    /**
     * Load ad for the given page
     *
     * @param currentPageIndex current page position
     */
    private void loadAd(int currentPageIndex) {

        // Returns at once when advertising is disabled. Otherwise a pending rotation flag is
        // consumed, so only the first call after a recreation is skipped.
        if (!AppConfigurator.isAdvertisingEnabled(this)) {
            return;
        }

        // If rotate, do not load ad
        if (mHasRotated) {
            mHasRotated = false;
            return;
        }
    }

    /**
     * Creates one ReaderPageFragment per page, each given that page, the shared unzip folder and
     * the issue id. The registered-fragment base lets the pager callback fetch the fragment at the
     * current position.
     */
    private class NewspaperPageVisibilityFragmentAdapter extends RegisteredFragmentVisibilityStatePagerAdapter {

        private List<REPPage> mPages;
        private final File mUnzipDirectory;

        NewspaperPageVisibilityFragmentAdapter(FragmentManager fragmentManager, File unzipDirectory) {
            super(fragmentManager);
            mUnzipDirectory = unzipDirectory;
        }

        @Override
        public Fragment getItem(int position) {
            return ReaderPageFragment.newInstance(mPages.get(position), mUnzipDirectory, mNewspaper.getId());
        }

        @Override
        public int getCount() {
            return (mPages == null) ? 0 : mPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPages.get(position).getEditionName();
        }

        /**
         * A null newspaper leaves mPages unset, so getCount stays 0 and getItem is never reached.
         */
        public void setItems(REPNewspaper newspaper) {
            if (newspaper != null) {
                mPages = newspaper.getPages();
                notifyDataSetChanged();
            } else {
                Log.e("ReaderActivity", "Newspaper is null in setItems");
            }
        }

    }

    /**
     * Expandable list adapter
     */
    private static class SummaryAdapter extends BaseExpandableListAdapter {

        private final Activity mActivity;
        private REPNewspaper mNewspaper;

        private List<REPNewspaper.REPNewspaperTheme> mThemes;

        SummaryAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setNewspaper(REPNewspaper newspaper) {
            mNewspaper = newspaper;
            if (mNewspaper != null) {
                mThemes = mNewspaper.getPageByThemes();
            }
            // Needed to refresh summary
            notifyDataSetChanged();
        }

        @Override
        public String getGroup(int groupPosition) {
            return (mThemes != null) ? mThemes.get(groupPosition).getTheme() : null;
        }

        @Override
        public int getGroupCount() {
            return (mThemes != null) ? mThemes.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The theme's hash serves as its id, which hasStableIds below declares stable across
            // refreshes.
            return (mThemes != null) ? mThemes.get(groupPosition).hashCode() : -1;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            GroupViewHolder holder;
            if (convertView == null) {
                // View holders cache the looked-up child views on the tag, so recycled rows skip
                // findViewById.
                convertView = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), R.layout.item_reader_summary_book, parent);
                holder = new GroupViewHolder();
                convertView.setTag(holder);
                holder.label = (TextView) convertView.findViewById(R.id.textView_book_label);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            holder.label.setText(getGroup(groupPosition));
            return convertView;
        }

        @Override
        public REPPage getChild(int groupPosition, int childPosition) {
            // Unlike the group methods, this reads mThemes without a null check, so it relies on
            // setNewspaper having received a newspaper.
            return mThemes.get(groupPosition).getPages().get(childPosition);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mThemes.get(groupPosition).getPages().size();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            REPPage page = getChild(groupPosition, childPosition);
            return page != null ? page.getId().hashCode() : -1;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            REPPage page = getChild(groupPosition, childPosition);
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), R.layout.item_reader_summary_page, parent);
                holder = new ChildViewHolder();
                holder.thumb = (ImageView) convertView.findViewById(R.id.imageView);
                holder.pageNumber = (TextView) convertView.findViewById(R.id.textView_page_number);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            // Formats the absolute page index with the app locale, so the digits follow that
            // locale.
            holder.pageNumber.setText(String.format(AppHelper.getLocale(mActivity), "%d", page.getAbsoluteIndex()));

            // The thumbnail path is the jpg file name resolved inside the issue's unzipped folder,
            // and Glide loads it into the row.
            if (page.getJpgFileName() != null) {
                File unzipFileFolder = new File(mNewspaper.getUnzippedFilesFolderAbsolutePath());
                String jpgAbsolutePath = new File(unzipFileFolder, page.getJpgFileName()).getPath();
                Glide.with(mActivity)
                        .load(jpgAbsolutePath)
                        .into(holder.thumb);
            } else {
                // Pages without a jpg get no image and a collapsed thumbnail.
                holder.thumb.setImageURI(null);
                holder.thumb.setVisibility(View.GONE);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private class GroupViewHolder {
            private TextView label;
        }

        private class ChildViewHolder {
            private ImageView thumb;
            private TextView pageNumber;
        }
    }
}
