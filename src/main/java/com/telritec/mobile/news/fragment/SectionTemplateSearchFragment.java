/*
 * Lists the child sections named by a section's feed and lets the user filter them by title.
 * loadView requests the list through NewsMenuManager, with this fragment as the callback.
 * onGetMenu keeps the result in mSections, gives each entry a copy of the main section's elections
 * widget and builds the adapter. Text typed in the search field then narrows the list locally
 * without another request, while an empty query requests the full list again. The base-class
 * article and ad hooks do nothing here; the rows come only from the menu result.
 */
package com.telritec.mobile.news.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.common.util.KeyboardUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.interfaces.INewsMenuManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;
import com.telritec.mobile.news.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class SectionTemplateSearchFragment extends AbstractSectionFragment implements INewsMenuManager {

    /**
     * Child indices passed to the view flipper by switchToLoadingView and switchToResultView; the
     * loading index is also the key the spinner is registered under.
     */
    private static final int VIEW_FLIPPER__LOADING = 0;
    private static final int VIEW_FLIPPER__RESULT = 1;

    private ViewFlipper mViewFlipper;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText mEditText;
    private ImageView mImageViewReset;

    /**
     * Created only when onGetMenu receives a non-empty list; until then reloadData does nothing.
     */
    private SectionAdapter mAdapter;

    /**
     * Full, unfiltered list from the last menu response. Every filter starts from it, so typing
     * "par" after "pa" searches the whole list again, not the earlier result.
     */
    private List<DPISection> mSections;



    public static SectionTemplateSearchFragment newInstance(DPISection relatedSection) {
        SectionTemplateSearchFragment fragment = new SectionTemplateSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg.section", relatedSection);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void inflateMainView(ViewGroup container) {
        mMainView = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.fragment_section_communes, container);
    }

    @Override
    protected void initRequiredViews() {

        FrameLayout mFrameLayoutProgressBar = mMainView.findViewById(R.id.progress_view);
        ProgressBar progressBar = mFrameLayoutProgressBar.findViewById(R.id.coloredProgressBar);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                R.color.primary_color)));

        // Registers the spinner with the base class under key 0.
        mViewsArticlesLoading.put(VIEW_FLIPPER__LOADING, progressBar);
    }


    @Override
    protected void initTemplateViews(ViewGroup container, Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mViewFlipper = (ViewFlipper) mMainView.findViewById(R.id.viewFlipper);
        mRecyclerView = (RecyclerView) mMainView.findViewById(R.id.recyclerView);
        mEditText = (EditText) mMainView.findViewById(R.id.editText_search);
        mImageViewReset = (ImageView) mMainView.findViewById(R.id.imageView_reset);
    }

    @Override
    protected void configureTemplateView() {
        mIsTheViewSameForAllArticles = true;


        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // Both listeners lead to loadSections: the watcher after every edit, the key listener when
        // Enter is pressed.
        mEditText.addTextChangedListener(new OnTextChangeListener());
        mEditText.setOnKeyListener(new OnSearchListener());

        mImageViewReset.setOnClickListener(new OnResetClickListener());

    }

    @Override
    protected void loadView() {
        // The loading child is shown first; the null query then makes loadSections request the
        // full list from the feed.
        switchToLoadingView();
        loadSections(null);

    }

    @Override
    public AbstractJsonParser getMenuParser(int menuId) {
        return new DPIMenuParser(getActivity());
    }

    @Override
    public void onGetMenu(int menuId, List<DPISection> sections, boolean loadingStopped) {
        mSections = sections;
        // A null or empty response leaves the adapter as it was, although mSections has already
        // been replaced.
        if (CollectionUtils.isNotEmpty(mSections)) {

            DPIWidget relatedWidget = null;

            // Only the first widget of type ELECTIONS in the main section is used; if there is
            // none, the sections are listed without one.
            for (DPIWidget widget : mMainSection.getWidgets()) {
                if (DPIWidget.WidgetType.ELECTIONS.equals(widget.getWidgetType())) {
                    relatedWidget = widget;
                    break;
                }
            }

            // Each section gets its own copy of the elections widget with the section's options
            if (relatedWidget != null) {
                for (DPISection section : mSections) {
                    DPIWidget widget = new DPIWidget(relatedWidget);
                    widget.setOptions(section.getOptions());
                    section.addWidget(widget);
                }
            }
            // A new adapter is built on every non-empty response instead of updating the old one.
            setUpListView(mSections);
        }
    }


    private void switchToLoadingView() {
        mViewFlipper.setDisplayedChild(VIEW_FLIPPER__LOADING);
    }

    private void switchToResultView() {
        mViewFlipper.setDisplayedChild(VIEW_FLIPPER__RESULT);
    }

    private void setUpListView(List<DPISection> sections) {
        mAdapter = new SectionAdapter(sections);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * setSections only swaps the list reference, so notifyDataSetChanged is needed to make the
     * RecyclerView redraw every row.
     */
    private void reloadData(List<DPISection> sections) {
        if (mAdapter != null) {
            mAdapter.setSections(sections);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty query requests the full list with menu id 11 and the section feed as link;
     * the result view is shown right after that call, not in onGetMenu. Any other query filters
     * mSections locally.
     */
    private void loadSections(String searchQuery) {
        if (StringUtils.isEmpty(searchQuery)) {
            String link = mMainSection.getFeed();
            NewsMenuManager.getInstance().getMenuAlternative(getActivity(), 11, this, link, true);
            switchToResultView();
        } else if (mSections != null) {
            List<DPISection> filteredSections = new ArrayList<>();
            for (DPISection section : mSections) {
                // Case-insensitive substring match on the title, lower-cased with the default
                // locale: the query "PAR" keeps "Paris" and "Comparer".
                if (section.getTitle().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredSections.add(section);
                }
            }
            reloadData(filteredSections);
        }
    }

    /**
     * With false nothing changes, so the Enter handler keeps the typed text. With true, clearing
     * the text also fires the text watcher, which calls loadSections with an empty query and
     * requests the full list again; reloadData then shows the last full list.
     */
    private void reset(boolean reloadData) {
        if (reloadData) {
            mEditText.setText(null);
            reloadData(mSections);
        }
    }

    /**
     * Fixed values for the base class, independent of how many sections are listed.
     */
    @Override
    protected int getChildSectionPosition() {
        return 0;
    }

    @Override
    protected void onPrepare() {
    }

    @Override
    protected int getCountItems(int sectionPosition) {
        return 1;
    }

    @Override
    protected void refreshDailyNewspaperView() {
    }

    @Override
    protected void loadTemplateElements(ArrayList<DPIArticle> depiArticles, int sectionPosition,
                                        int nbLoadedItems, boolean clearBeforeLoad) {
    }

    @Override
    protected void loadArticles(int sectionPosition, int latestDisplayedItem, boolean clearBeforeLoad) {
    }

    @Override
    protected void onLoadMoreArticlesFailed(int sectionPosition) {
    }

    @Override
    protected void startLoadingTemplateAds() {
    }

    @Override
    protected void onPauseTemplateAds() {
    }

    @Override
    protected void onResumeTemplateAds() {
    }

    @Override
    protected void onDestroyTemplateAds() {
    }

    private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A separate reference from the fragment's mSections, so filtering can replace it without
         * touching the full list.
         */
        private List<DPISection> mSections;


        SectionAdapter(List<DPISection> sections) {
            mSections = sections;
        }

        public void setSections(List<DPISection> sections) {
            mSections = sections;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = APIUpgradeHelper.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_commune,
                    parent);

            return new SectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DPISection section = mSections.get(position);
            // The bound section is attached to the row view as its tag.
            holder.itemView.setTag(section);

            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.getTextViewTitle().setText(section.getTitle());
        }

        @Override
        public int getItemCount() {
            // Counts the current, possibly filtered, list; a filter matching nothing gives zero
            // rows.
            return mSections.size();
        }
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextViewTitle;

        SectionViewHolder(View itemView) {
            super(itemView);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.textView_title);
        }

        public TextView getTextViewTitle() {
            return mTextViewTitle;
        }
    }

    private class OnTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit, including edits made through setText, with the whole current
            // text as the query.
            String searchQuery = s.toString();
            loadSections(searchQuery);

        }
    }

    private class OnSearchListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down event of Enter is handled and consumed; key-up events and other
            // keys pass on to the field.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_ENTER == keyCode)) {
                // reset(false) changes nothing; after the keyboard is hidden, the current text is
                // applied as a filter.
                reset(false);
                KeyboardUtils.hideKeyboard(getActivity());
                loadSections(mEditText.getText().toString());
                return true;
            }
            return false;
        }
    }

    private class OnResetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Clears the search field and restores the full list.
            reset(true);
        }
    }
}
