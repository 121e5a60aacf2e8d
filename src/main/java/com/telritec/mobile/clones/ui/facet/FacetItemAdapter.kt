/*
 * Feeds a RecyclerView with a flat list of Wrapper rows built from editorial section data, and
 * creates and binds the matching view holders. setOrUpdateItems uses the SectionState update
 * strategy to choose between 20 placeholder rows and a full rebuild. The rebuild walks
 * state.uiSections and turns the main section's articles, videos and widgets, each panel or town
 * search block, and every other single entry into wrappers through Wrapper.Content.from.
 * addCustomItems then adds a load-more row and a header. Each wrapper's viewType drives
 * getItemViewType and onCreateViewHolder, and onBindViewHolder hands the wrapper at a position to
 * its holder's bind. The items list is the state every adapter callback reads, and mainSection
 * must be assigned by a mock or a rebuild before any ad holder is created.
 */
package com.telritec.mobile.clones.ui.facet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Defcon
import be.misafen.library.editorial.entity.Link
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.facets.entity.Facet

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.components.customview.StickyViewHelper
import com.telritec.mobile.clones.databinding.AdBannerItemBinding
import com.telritec.mobile.clones.databinding.AdImuItemBinding
import com.telritec.mobile.clones.databinding.AdThirdSdkItemBinding
import com.telritec.mobile.clones.databinding.FacetArticleItemBinding
import com.telritec.mobile.clones.databinding.FacetArticleLargeEventItemBinding
import com.telritec.mobile.clones.databinding.FacetArticleLargeHeadlineItemBinding
import com.telritec.mobile.clones.databinding.FacetArticleLargeItemBinding
import com.telritec.mobile.clones.databinding.FacetDebugItemBinding
import com.telritec.mobile.clones.databinding.FacetItemHeaderItemBinding
import com.telritec.mobile.clones.databinding.FacetKioskItemBinding
import com.telritec.mobile.clones.databinding.FacetLiveHeaderItemBinding
import com.telritec.mobile.clones.databinding.FacetLiveItemBinding
import com.telritec.mobile.clones.databinding.FacetLoadMoreItemBinding
import com.telritec.mobile.clones.databinding.FacetPanelFooterItemBinding
import com.telritec.mobile.clones.databinding.FacetPanelHeaderItemBinding
import com.telritec.mobile.clones.databinding.FacetPlaylistItemBinding
import com.telritec.mobile.clones.databinding.FacetSectionTownHeaderItemBinding
import com.telritec.mobile.clones.databinding.FacetTownSearchFooterItemBinding
import com.telritec.mobile.clones.databinding.FacetTownSearchHeaderItemBinding
import com.telritec.mobile.clones.databinding.FacetVideoLiveItemBinding
import com.telritec.mobile.clones.databinding.ImageItemBinding
import com.telritec.mobile.clones.databinding.MockupArticleHeadlineItemBinding
import com.telritec.mobile.clones.databinding.MockupArticleItemBinding
import com.telritec.mobile.clones.databinding.NativeAdItemBinding
import com.telritec.mobile.clones.databinding.NativeAdItemGoogleBinding
import com.telritec.mobile.clones.databinding.SearchBannerItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.domain.interfaces.viewitem.IFacetItemSectionFromName
import com.telritec.mobile.clones.logic.ad.smartad.SmartAdManager
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.didomi.sdk.AdsDidomiImpl
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.ui.facet.item.FacetDebugItem
import com.telritec.mobile.clones.ui.facet.item.ads.AdBannerItem
import com.telritec.mobile.clones.ui.facet.item.ads.AdImuItem
import com.telritec.mobile.clones.ui.facet.item.ads.GoogleNativeAdItem
import com.telritec.mobile.clones.ui.facet.item.ads.SmartAdNativeAdItem
import com.telritec.mobile.clones.ui.facet.item.ads.TaboolaAd
import com.telritec.mobile.clones.ui.facet.item.article.ArticleItem
import com.telritec.mobile.clones.ui.facet.item.article.ArticleLargeEventItem
import com.telritec.mobile.clones.ui.facet.item.article.ArticleLargeHeadlineItem
import com.telritec.mobile.clones.ui.facet.item.article.ArticleLargeNormalItem
import com.telritec.mobile.clones.ui.facet.item.article.MockUpArticleItem
import com.telritec.mobile.clones.ui.facet.item.article.MockupArticleHeadlineItem
import com.telritec.mobile.clones.ui.facet.item.decoration.LiveHeaderItem
import com.telritec.mobile.clones.ui.facet.item.decoration.LoadMoreItemsItem
import com.telritec.mobile.clones.ui.facet.item.decoration.SectionHeaderItem
import com.telritec.mobile.clones.ui.facet.item.video.VideoItem
import com.telritec.mobile.clones.ui.facet.item.video.VideoLargeItem
import com.telritec.mobile.clones.ui.facet.item.widget.image.ImageItem
import com.telritec.mobile.clones.ui.facet.item.widget.kiosk.KioskItem
import com.telritec.mobile.clones.ui.facet.item.widget.live.LiveItem
import com.telritec.mobile.clones.ui.facet.item.widget.panel.FacetPanelFooterItem
import com.telritec.mobile.clones.ui.facet.item.widget.panel.FacetPanelHeaderItem
import com.telritec.mobile.clones.ui.facet.item.widget.playlist.PlaylistItem
import com.telritec.mobile.clones.ui.facet.item.widget.town.FacetTownSearchFooterItem
import com.telritec.mobile.clones.ui.facet.item.widget.town.FacetTownSearchHeaderItem
import com.telritec.mobile.clones.ui.facet.item.widget.video.VideoLiveItem
import com.telritec.mobile.clones.ui.facet.town.SectionTownHeaderItem
import com.telritec.mobile.clones.ui.search.items.SearchBannerItem
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.TimeUtils.isSameDay
import com.telritec.mobile.clones.utils.UnknownViewTypeException

/**
 * The callbacks given here go to the holders that need them. onLinkClick goes to large headline
 * and event articles, loadMore to the load-more row, openKiosk to the kiosk row and onArticleClick
 * to the plain article row; the defaults do nothing. As a StickyViewObserver the adapter also
 * reports where a live video row sits among the visible rows.
 */
open class FacetItemAdapter(
    private val onLinkClick: (Link) -> Unit = fun(_: Link) {},
    private val loadMore: () -> Unit = fun() {},
    private val openKiosk: () -> Unit = fun() {},
    private val onArticleClick: ((Article) -> Unit)? = null
) : RecyclerView.Adapter<FacetItemAdapter.FacetItem>(), StickyViewHelper.StickyViewObserver {

    // Holds the section of the last state given to addMockups or replaceAllItems; setArticles does
    // not assign it. Banner, IMU, third-SDK and native ad holders receive it at creation, so those
    // view types must not be created before one of those two methods has run, or reading this
    // lateinit throws.
    private lateinit var mainSection: Section
    // True while items hold the placeholder rows from addMockups; replaceAllItems and
    // addCustomItems set it back to false.
    private var mocked = false
    // Rows in adapter order: position n here is adapter position n, and its size is what
    // getItemCount reports.
    private val items: MutableList<Wrapper> = mutableListOf()
    // Pairs each entry of state.uiSections from the last rebuild with the wrappers it produced, in
    // the same order. An entry that produced nothing keeps an empty list, and rows added by
    // addCustomItems are not included.
    private val mappedWrappers: MutableList<Pair<SectionItem, List<Wrapper>>> = mutableListOf()
    // Records the positions used for rows added by addCustomItems: the index after the last
    // main-section row for load-more, and 0 for every header.
    private val customInsertedItems: MutableList<Int> = mutableListOf()
    // Hands out the backing list itself rather than a copy, so callers see later rebuilds and
    // cannot rely on its contents staying fixed.
    fun giveMeItems(): List<Wrapper> {
        return items
    }
    // Fills items from ready-made pairs without a SectionState, passing no section, facet or
    // defcon and setting ignoreDefcon to true. Even the first article therefore becomes a plain
    // Article row rather than a large one. It leaves mappedWrappers, customInsertedItems and
    // mainSection untouched and issues no notify call.
    fun setArticles(articles: List<Pair<SectionItem, List<SectionItem>>>) {
        items.clear()
        // idx counts every pair, including pairs for which from returns null and which
        // mapIndexedNotNull drops, so the kept rows can have gaps in their indices; a Video pair
        // at idx 0 still becomes VideoLarge.
        val newItems = articles.mapIndexedNotNull { idx, article ->
            Wrapper.Content.from(
                pair = article,
                section = null,
                facet = null,
                defCon = null,
                index = idx,
                isLiveSection = false,
                ignoreDefcon = true,
                isOnDarkColor = false,
                isVideoSection = false
            )
        }
        items.addAll(newItems)
    }
    // Empties all three lists and redraws the whole list; mainSection and mocked keep their
    // current values.
    fun clearItems() {
        items.clear()
        customInsertedItems.clear()
        mappedWrappers.clear()
        notifyDataSetChanged()
    }
    // Entry point for each new SectionState. showLoadMore, isLiveSection and ignoreDefcon only
    // reach the rebuild path, while the mock path uses isLiveSection and isOnDarkColor alone.
    open fun setOrUpdateItems(
        state: SectionState,
        showLoadMore: Boolean,
        isLiveSection: Boolean,
        ignoreDefcon: Boolean,
        isOnDarkColor: Boolean = false,
        lastArticleHasDivider: Boolean = false
    ) {
        // Mock shows placeholders. LoadNextPage and ReplaceAll both rebuild the whole list from
        // state.uiSections instead of appending, so a next page arrives as a complete new list.
        when (state.update) {
            is SectionState.UpdateStrategy.Mock -> {
                addMockups(state, isLiveSection, isOnDarkColor)
            }

            is SectionState.UpdateStrategy.LoadNextPage,
            is SectionState.UpdateStrategy.ReplaceAll -> {
                replaceAllItems(state, showLoadMore, isLiveSection, ignoreDefcon, isOnDarkColor)
            }

            is SectionState.UpdateStrategy.None -> {
                // With no update strategy the list is rebuilt only when progress is exactly 1F;
                // any other value, such as 0.5F, leaves the current rows on screen.
                if (state.progress == 1F) {
                    replaceAllItems(state, showLoadMore, isLiveSection, ignoreDefcon, isOnDarkColor)
                }
            }
        }
    }
    // Replaces items with 20 placeholder rows and redraws them, while mappedWrappers and
    // customInsertedItems keep their old contents.
    private fun addMockups(state: SectionState, isLiveSection: Boolean, isOnDarkColor: Boolean = false) {
        mainSection = state.section
        items.clear()
        val isRegion = FacetUtils.isRegion(state.facet)
        // index % 10 == 0 makes rows 0 and 10 headline placeholders and the other 18 plain article
        // placeholders. The plain ones show timestamps only when the facet is a region.
        List(20) { index ->
            if (index % 10 == 0) {
                Wrapper.Content.ArticleHeadlineMockUp(isOnDarkColor)
            } else {
                Wrapper.Content.ArticleMockUp(
                    isOnDarkColor = isOnDarkColor,
                    hasDivider = false,
                    isLiveSection = isLiveSection,
                    timestampVisible = isRegion
                )
            }
        }.also {
            items.addAll(it)
        }
        notifyDataSetChanged()
        mocked = true
    }
    // Rebuilds every row from state.uiSections. The main-section entry contributes one row per
    // article, video or widget, and any other entry becomes a panel block, a town search block or
    // a single row. A row is appended only when from returns a wrapper; a null result just raises
    // unmanagedItemCount. After the full redraw, addCustomItems inserts the extra rows with
    // item-level notifications.
    private fun replaceAllItems(
        state: SectionState,
        withItemsLoadMore: Boolean,
        isLiveSection: Boolean,
        ignoreDefcon: Boolean,
        isOnDarkColor: Boolean = false
    ) {
        items.clear()
        customInsertedItems.clear()
        mappedWrappers.clear()
        mainSection = state.section
        // Holds the next adapter position. Every add below also increments it, so it stays equal
        // to items.size for the whole loop.
        var currentPosition = 0
        var firstArticlePosition = NO_POSITION
        var unmanagedItemCount = 0
        // Holds the update date of the first article. In live sections it then moves to the first
        // article of each later day. It stays at MAX_VALUE until an article is seen.
        var previousArticleDate: Double = Double.MAX_VALUE
        // Despite its name, this is set for every main-section row that gets a wrapper, widgets
        // included. addCustomItems clears that row's divider and puts load-more right after it.
        var lastArticleOrVideoPosition = NO_POSITION
        // Turns true at the first main-section Video and is passed to every later from call.
        // Entries before the first video see false, while the custom rows see the final value.
        var hasVideoSection = false
        // Index among the articles and videos of the main section only
        var articleOrVideoIndex = 0
        // Destructures each pair into the entry and its child items; for the main section the
        // children are its own articles, videos and widgets.
        state.uiSections.forEach { (uiSectionItem, sectionItems) ->
            val wrapperList = mutableListOf<Wrapper>()
            // Compares by reference, so only the exact Section object stored in mainSection
            // matches, not an equal copy.
            if (uiSectionItem === mainSection) {
                // Wraps each child alone with an empty child list and the running
                // articleOrVideoIndex. The first article or video therefore gets index 0: a Video
                // becomes VideoLarge, and an Article gets a large layout unless ignoreDefcon is
                // true.
                sectionItems.forEach { sectionItem ->
                    Wrapper.Content
                        .from(
                            pair = sectionItem to emptyList(),
                            section = state.section,
                            facet = state.facet,
                            defCon = state.defcon,
                            index = articleOrVideoIndex,
                            isLiveSection = isLiveSection,
                            ignoreDefcon = ignoreDefcon,
                            isOnDarkColor = isOnDarkColor,
                            isVideoSection = hasVideoSection
                        )
                        ?.let { item ->
                            val isArticle = sectionItem is Article
                            // Live sections mark the first article of each new day. Example: with
                            // dates on day A, day A and day B, the third article gets showLiveDate
                            // = true and day B becomes the new reference.
                            if (isArticle) {
                                if (firstArticlePosition == NO_POSITION) {
                                    firstArticlePosition = lastArticleOrVideoPosition
                                    previousArticleDate = (sectionItem as Article).updateDate
                                } else if (isLiveSection) {
                                    // previousArticleDate changes only when a new day starts, so a
                                    // run of same-day articles is compared against the first one
                                    // of that day.
                                    if (!previousArticleDate.isSameDay((sectionItem as Article).updateDate)) {
                                        previousArticleDate = sectionItem.updateDate
                                        (item as? Wrapper.Content.Article)?.showLiveDate = true
                                    }
                                }
                            }
                            // Recorded after the checks above, so they see the previous item's
                            // value. It is items.size taken before the add, which is the index
                            // this item lands at.
                            lastArticleOrVideoPosition = currentPosition
                            // Widgets in the main section take the current index but do not
                            // advance it, so an ad placed before the first article still leaves
                            // that article at index 0.
                            if (isArticle || sectionItem is Video) {
                                articleOrVideoIndex++
                            }
                            if (sectionItem is Video) {
                                hasVideoSection = true
                            }
                            items.add(item)
                            wrapperList.add(item)
                            currentPosition++
                        }
                        ?: run {
                            // from returned null, which here means a widget type or child type
                            // that from does not turn into a row. The item is skipped and
                            // currentPosition stays where it is.
                            unmanagedItemCount++
                        }
                }
            } else {
                // Every entry other than the main section takes one of three paths. Single rows
                // use currentPosition as their index, so only an entry that lands at adapter
                // position 0 can get a large article or VideoLarge layout.
                when {
                    // Panel widgets expand into a header plus one row per child. The helper
                    // continues currentPosition and unmanagedItemCount from their current values
                    // and returns the updated ones.
                    uiSectionItem is Widget && uiSectionItem.options.type == Options.Type.PANEL -> {
                        val wrapperBuildResult = buildPanelWrappers(
                            widget = uiSectionItem,
                            sectionItems = sectionItems,
                            startPosition = currentPosition,
                            unmanagedItemCount = unmanagedItemCount,
                            state = state,
                            isLiveSection = isLiveSection,
                            ignoreDefcon = ignoreDefcon,
                            isOnDarkColor = isOnDarkColor,
                            isVideoSection = hasVideoSection
                        )
                        // Copying the returned position back keeps currentPosition equal to
                        // items.size once this block's wrappers are added on the next lines.
                        currentPosition = wrapperBuildResult.currentPosition
                        unmanagedItemCount = wrapperBuildResult.unmanagedItemCount
                        items.addAll(wrapperBuildResult.wrappers)
                        wrapperList.addAll(wrapperBuildResult.wrappers)
                    }
                    // Town search widgets expand into a header plus the rows of the town section;
                    // these rows never receive hasVideoSection.
                    uiSectionItem is Widget && uiSectionItem.options.type == Options.Type.TOWN_SEARCH -> {
                        val wrapperBuildResult = buildTownSearchWrappers(
                            widget = uiSectionItem,
                            sectionItems = sectionItems,
                            startPosition = currentPosition,
                            unmanagedItemCount = unmanagedItemCount,
                            state = state,
                            isLiveSection = isLiveSection,
                            ignoreDefcon = ignoreDefcon,
                            isOnDarkColor = isOnDarkColor
                        )
                        currentPosition = wrapperBuildResult.currentPosition
                        unmanagedItemCount = wrapperBuildResult.unmanagedItemCount
                        items.addAll(wrapperBuildResult.wrappers)
                        wrapperList.addAll(wrapperBuildResult.wrappers)
                    }
                    else -> Wrapper.Content
                        .from(
                            pair = uiSectionItem to sectionItems,
                            section = state.section,
                            facet = state.facet,
                            defCon = state.defcon,
                            index = currentPosition,
                            isLiveSection = isLiveSection,
                            ignoreDefcon = ignoreDefcon,
                            isOnDarkColor = isOnDarkColor,
                            isVideoSection = hasVideoSection
                        )
                        ?.also { item ->
                            items.add(item)
                            wrapperList.add(item)
                            currentPosition++
                        }
                        ?: run {
                            unmanagedItemCount++
                        }
                }
            }
            // Recorded even when wrapperList is empty, which keeps mappedWrappers aligned
            // one-to-one with state.uiSections.
            mappedWrappers.add(uiSectionItem to wrapperList)
        }
        // The full redraw comes first, and addCustomItems then issues per-row notifications
        // against this new list.
        notifyDataSetChanged()
        mocked = false
        // Passes the final hasVideoSection value, so the load-more row and the section header
        // reflect whether any main-section video appeared.
        addCustomItems(state, firstArticlePosition, lastArticleOrVideoPosition, withItemsLoadMore, isLiveSection, isOnDarkColor, hasVideoSection)
    }
    // Builds the rows for a PANEL widget: a header wrapper carrying the widget and its resolved
    // section, then one row per remaining child, indexed within the panel. The position and null
    // counters start from the values passed in and come back in WrapperBuildResult; nothing is
    // added to items here.
    private fun buildPanelWrappers(
        widget: Widget,
        sectionItems: List<SectionItem>,
        startPosition: Int,
        unmanagedItemCount: Int,
        state: SectionState,
        isLiveSection: Boolean,
        ignoreDefcon: Boolean,
        isOnDarkColor: Boolean,
        isVideoSection: Boolean
    ): WrapperBuildResult {
        val panelWrappers = mutableListOf<Wrapper>()
        var currentPosition = startPosition
        var currentUnmanagedItemCount = unmanagedItemCount
        // Works on a copy, so removing the town section below leaves the caller's list intact.
        val editableSectionItems = sectionItems.toMutableList()
        // For a TOWN panel, the first child is taken off the list whatever its type. It becomes
        // the panel section only if it is a Section; otherwise the widget's own section is used
        // and that first child produces no row.
        val panelSection = if (
            widget.options.secondaryType == Options.Type.TOWN &&
            editableSectionItems.isNotEmpty()
        ) {
            editableSectionItems.removeFirst() as? Section ?: widget.asSection()
        } else {
            widget.asSection()
        }
        // The header's data is the widget paired with the panel section alone. from sends it to
        // fromWidget, which yields EditionPanel for TOWN and Panel otherwise, or null when facet
        // is null.
        Wrapper.Content.from(
            pair = widget to listOf(panelSection),
            section = state.section,
            facet = state.facet,
            defCon = state.defcon,
            index = currentPosition,
            isLiveSection = isLiveSection,
            ignoreDefcon = ignoreDefcon,
            isOnDarkColor = isOnDarkColor,
            isVideoSection = isVideoSection
        )
            ?.also { panelWrapper ->
                panelWrappers.add(panelWrapper)
                currentPosition++
            }
            ?: run {
                currentUnmanagedItemCount++
            }
        // Counts only articles and videos, so the first one in the panel gets index 0 and the
        // large layout. Because defCon is null below, a first article becomes ArticleLargeNormal
        // unless ignoreDefcon is true.
        var subSectionItemIndex = 0
        editableSectionItems.forEach { sectionItem ->
            Wrapper.Content.from(
                pair = sectionItem to listOf(),
                section = panelSection,
                facet = state.facet,
                defCon = null,
                index = subSectionItemIndex,
                isLiveSection = isLiveSection,
                ignoreDefcon = ignoreDefcon,
                isOnDarkColor = isOnDarkColor,
                isVideoSection = isVideoSection
            )
                .also {
                    // This plain also runs before the null check, so the index advances for each
                    // article or video whether or not a wrapper came back.
                    if (sectionItem is Video || sectionItem is Article) {
                        subSectionItemIndex++
                    }
                }
                ?.also { item ->
                    panelWrappers.add(item)
                    currentPosition++
                }
                ?: run {
                    currentUnmanagedItemCount++
                }
        }
        // Clears the divider on the panel's last plain Article and on its last Video. A large
        // article variant at index 0 is not a Content.Article and keeps its divider.
        panelWrappers.lastOrNull { it is Wrapper.Content.Article }
            ?.let { it as Wrapper.Content.Article }
            ?.let { it.hasDivider = false }
        panelWrappers.lastOrNull { it is Wrapper.Content.Video }
            ?.let { it as Wrapper.Content.Video }
            ?.let { it.hasDivider = false }
        // Returns the rows together with the advanced counters; the caller copies both counters
        // back before adding the rows.
        return WrapperBuildResult(
            wrappers = panelWrappers,
            unmanagedItemCount = currentUnmanagedItemCount,
            currentPosition = currentPosition
        )
    }
    // Builds the rows for a TOWN_SEARCH widget: a header built from the widget and its first
    // child, then one row per remaining child. Those rows are built only when the first child is a
    // Section, and they are drawn dark on the colorPrimary background. When the first child is not
    // a Section, the remaining children produce no rows and are not counted as unmanaged.
    private fun buildTownSearchWrappers(
        widget: Widget,
        sectionItems: List<SectionItem>,
        startPosition: Int,
        unmanagedItemCount: Int,
        state: SectionState,
        isLiveSection: Boolean,
        ignoreDefcon: Boolean,
        isOnDarkColor: Boolean
    ): WrapperBuildResult {
        val townSearchWrappers = mutableListOf<Wrapper>()
        var currentPosition = startPosition
        var currentUnmanagedItemCount = unmanagedItemCount
        val editableSectionItems = sectionItems.toMutableList()
        // Takes the first child, of any type, off the copy. With no children townItems is empty
        // and the header gets a null section.
        val firstTownItem = editableSectionItems.firstOrNull()?.also {
            editableSectionItems.removeFirst()
        }
        // Holds zero or one item, and becomes the child list of the header pair.
        val townItems = listOfNotNull(firstTownItem)
        Wrapper.Content
            .from(
                pair = widget to townItems,
                section = state.section,
                facet = state.facet,
                defCon = state.defcon,
                index = currentPosition,
                isLiveSection = isLiveSection,
                ignoreDefcon = ignoreDefcon,
                isOnDarkColor = isOnDarkColor,
                isVideoSection = false
            )
            ?.also { townSearchHeaderWrapper ->
                townSearchWrappers.add(townSearchHeaderWrapper)
                currentPosition++
            }
            ?: run {
                currentUnmanagedItemCount++
            }
        // Only a Section first child enables the sub-rows, and that same reference becomes the
        // section of each sub-row.
        val townSection = townItems.firstOrNull { it is Section } as? Section
        townSection?.also { section ->
            var subSectionItemIndex = 0
            editableSectionItems.forEach { sectionItem ->
                Wrapper.Content.from(
                    pair = sectionItem to listOf(),
                    section = section,
                    facet = state.facet,
                    defCon = null,
                    index = subSectionItemIndex,
                    isLiveSection = isLiveSection,
                    ignoreDefcon = ignoreDefcon,
                    isOnDarkColor = true,
                    customBackgroundColor = R.color.colorPrimary,
                    isVideoSection = false
                )
                    .also {
                        // Uses the same index rule as panels: the first article or video gets
                        // index 0 and a large layout, unless ignoreDefcon is true for an article.
                        if (sectionItem is Video || sectionItem is Article) {
                            subSectionItemIndex++
                        }
                    }
                    ?.also { item ->
                        townSearchWrappers.add(item)
                        currentPosition++
                    }
                    ?: run {
                        currentUnmanagedItemCount++
                    }
            }
        }
        // Clears only the last plain Article's divider here, so a trailing Video row keeps its
        // default divider.
        townSearchWrappers.lastOrNull { it is Wrapper.Content.Article }
            ?.let { it as Wrapper.Content.Article }
            ?.let { it.hasDivider = false }
        return WrapperBuildResult(
            wrappers = townSearchWrappers,
            unmanagedItemCount = currentUnmanagedItemCount,
            currentPosition = currentPosition
        )
    }
    // Carries one block's rows, plus the updated position and unmanaged counters, back to
    // replaceAllItems.
    private class WrapperBuildResult(
        val wrappers: List<Wrapper>,
        val unmanagedItemCount: Int,
        val currentPosition: Int
    )
    // Adds rows that do not come from uiSections, after the full redraw. Order matters: load-more
    // goes in after the last main-section row before any header is inserted at a lower index,
    // because inserting the header first would shift that target by one. Example: with five rows
    // and the last at 4, load-more lands at 5, and a header at 0 then moves it to 6.
    private fun addCustomItems(
        state: SectionState,
        firstArticlePosition: Int,
        lastArticleOrVideoPosition: Int,
        withItemsLoadMore: Boolean,
        isLiveSection: Boolean,
        isOnDarkColor: Boolean,
        isVideoSection: Boolean
    ) {
        // Remove the divider of the latest article/video before adding additional items
        if (lastArticleOrVideoPosition != NO_POSITION) {
            (items[lastArticleOrVideoPosition] as? Wrapper.Content.AbstractArticle)?.hasDivider = false
            (items[lastArticleOrVideoPosition] as? Wrapper.Content.Video)?.hasDivider = false
            // The row keeps its place, so a change notification is enough; only AbstractArticle
            // and Video rows carry a divider flag.
            notifyItemChanged(lastArticleOrVideoPosition)
        }
        /**
         * Load-more needs a main-section row to follow. A rebuild whose main section gave no rows
         * gets no load-more even when withItemsLoadMore is true.
         */
        if (withItemsLoadMore && lastArticleOrVideoPosition != NO_POSITION) {
            (lastArticleOrVideoPosition + 1)
                .also {
                    customInsertedItems.add(it)
                    items.add(
                        it,
                        Wrapper.Content.LoadMoreItems(
                            section = state.section,
                            facet = state.facet,
                            isOnDarkColor = isOnDarkColor,
                            isVideoSection = isVideoSection
                        )
                    )
                }
                .also { notifyItemInserted(it) }
        }
        /**
         * Live sections get a title row at firstArticlePosition instead of a section header. The
         * when below runs only when this branch does not apply.
         */
        if (isLiveSection && firstArticlePosition != NO_POSITION) {
            0.also {
                customInsertedItems.add(it)
                items.add(
                    firstArticlePosition,
                    Wrapper.Content.LiveHeaderTitle(
                        isOnDarkColor = isOnDarkColor
                    )
                )
            }
            // Notifies at the same index the title row was inserted at.
            notifyItemInserted(firstArticlePosition)
        } else {
            // The header depends on the state type. SingleState gets a main SectionHeader,
            // EditionState a RegionTownHeader carrying the edition, TownState a SectionTownHeader,
            // and any other state gets no header. Each header goes to position 0 and pushes every
            // row down by one.
            when (state) {
                is SectionState.SingleState -> {
                    0.also {
                        customInsertedItems.add(it)
                        items.add(
                            0,
                            Wrapper.Content.SectionHeader(
                                section = state.section,
                                isOnDarkColor = isOnDarkColor,
                                isMainHeader = true,
                                isVideoSection = isVideoSection,
                                isCustomSportSection = false,
                                isMagSection = false,
                                darkTextColor = null
                            )
                        )
                    }
                    notifyItemInserted(0)
                }
                is SectionState.EditionState -> {
                    0.also {
                        customInsertedItems.add(it)
                        items.add(
                            0,
                            Wrapper.Content.RegionTownHeader(
                                pair = state.section to emptyList(),
                                isOnDarkColor = isOnDarkColor,
                                facet = state.facet,
                                region = state.edition
                            )
                        )
                    }
                    notifyItemInserted(0)
                }
                is SectionState.TownState -> {
                    0.also {
                        customInsertedItems.add(it)
                        items.add(
                            0,
                            Wrapper.Content.SectionTownHeader(
                                pair = state.section to emptyList(),
                                isOnDarkColor = isOnDarkColor,
                                facet = state.facet,
                            )
                        )
                    }
                    notifyItemInserted(0)
                }
                else -> Unit
            }
        }
        /**
         * Repeats the reset from replaceAllItems, so the flag reads false after any rebuild.
         */
        mocked = false
    }
    // Maps a viewType produced by a Wrapper to a holder with its inflated binding; any value
    // without a branch throws UnknownViewTypeException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetItem {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The ad holders here and below take mainSection, so the precondition on that field
            // applies.
            CellTypesEnum.VIEW_TYPE_AD_BANNER.giveValue() -> {
                val binding = AdBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdBannerItem(binding, mainSection)
            }
            CellTypesEnum.VIEW_TYPE_AD_IMU.giveValue() -> {
                val binding = AdImuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdImuItem(binding, mainSection)
            }
            // Which native ad holder is created depends on the current ad manager; see
            // getNativeItem.
            CellTypesEnum.VIEW_TYPE_AD_NATIVE.giveValue() -> {
                getNativeItem(parent)
            }
            CellTypesEnum.VIEW_TYPE_AD_THIRD_SDK.giveValue() -> {
                val binding = AdThirdSdkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TaboolaAd(binding, mainSection)
            }
            CellTypesEnum.VIEW_TYPE_ARTICLE.giveValue() -> {
                val binding = FacetArticleItemBinding.inflate(layoutInflater, parent, false)
                ArticleItem(binding, onArticleClick)
            }
            CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_NORMAL.giveValue() -> {
                val binding = FacetArticleLargeItemBinding.inflate(layoutInflater, parent, false)
                ArticleLargeNormalItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_HEADLINE.giveValue() -> {
                val binding = FacetArticleLargeHeadlineItemBinding.inflate(layoutInflater, parent, false)
                ArticleLargeHeadlineItem(binding, onLinkClick)
            }
            CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_EVENT.giveValue() -> {
                val binding = FacetArticleLargeEventItemBinding.inflate(layoutInflater, parent, false)
                ArticleLargeEventItem(binding, onLinkClick)
            }
            // SUPER_EVENT reuses the event binding and holder, and only the viewType differs, so
            // RecyclerView keeps the two kinds in separate recycling pools.
            CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_SUPER_EVENT.giveValue() -> {
                val binding = FacetArticleLargeEventItemBinding.inflate(layoutInflater, parent, false)
                ArticleLargeEventItem(binding, onLinkClick)
            }
            CellTypesEnum.VIEW_TYPE_LIVE_HEADER_TITLE.giveValue() -> {
                val binding = FacetLiveHeaderItemBinding.inflate(layoutInflater, parent, false)
                LiveHeaderItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_KIOSK.giveValue() -> {
                val binding = FacetKioskItemBinding.inflate(layoutInflater, parent, false)
                KioskItem(binding, openKiosk)
            }
            CellTypesEnum.VIEW_TYPE_LIVE.giveValue() -> {
                val binding = FacetLiveItemBinding.inflate(layoutInflater, parent, false)
                LiveItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_PANEL_HEADER.giveValue() -> {
                val binding = FacetPanelHeaderItemBinding.inflate(layoutInflater, parent, false)
                FacetPanelHeaderItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_IMAGE.giveValue() -> {
                val binding = ImageItemBinding.inflate(layoutInflater, parent, false)
                ImageItem(binding)
            }
            // Playlist and partner view types share one holder; fromWidget also builds Partner
            // wrappers for both playlist widget types.
            CellTypesEnum.VIEW_TYPE_VIDEOS.giveValue(),
            CellTypesEnum.VIEW_TYPE_PARTNER.giveValue() -> {
                val binding = FacetPlaylistItemBinding.inflate(layoutInflater, parent, false)
                PlaylistItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_SECTION_LOAD_MORE_ITEMS.giveValue() -> {
                val binding = FacetLoadMoreItemBinding.inflate(layoutInflater, parent, false)
                LoadMoreItemsItem(binding, loadMore)
            }
            CellTypesEnum.VIEW_TYPE_TOWN_SEARCH_HEADER.giveValue() -> {
                val binding = FacetTownSearchHeaderItemBinding.inflate(layoutInflater, parent, false)
                FacetTownSearchHeaderItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_DEBUG.giveValue() -> {
                val binding = FacetDebugItemBinding.inflate(layoutInflater, parent, false)
                FacetDebugItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_SECTION_TOWN_HEADER.giveValue() -> {
                val binding = FacetSectionTownHeaderItemBinding.inflate(layoutInflater, parent, false)
                SectionTownHeaderItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_MORE_THAN_SEARCH_RESULT.giveValue() -> {
                val binding = SearchBannerItemBinding.inflate(layoutInflater, parent, false)
                SearchBannerItem.MoreThan(binding)
            }
            CellTypesEnum.VIEW_TYPE_NO_SEARCH_RESULT.giveValue() -> {
                val binding = SearchBannerItemBinding.inflate(layoutInflater, parent, false)
                SearchBannerItem.NoResult(binding)
            }
            // Large video rows reuse the headline article binding, and plain video rows below
            // reuse the plain article binding.
            CellTypesEnum.VIEW_TYPE_VIDEO_ARTICLE_LARGE.giveValue() -> {
                val binding = FacetArticleLargeHeadlineItemBinding.inflate(layoutInflater, parent, false)
                VideoLargeItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_VIDEO_ARTICLE.giveValue() -> {
                val binding = FacetArticleItemBinding.inflate(layoutInflater, parent, false)
                VideoItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_VIDEO_LIVE.giveValue() -> {
                val binding = FacetVideoLiveItemBinding.inflate(layoutInflater, parent, false)
                VideoLiveItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_SECTION_HEADER_TITLE.giveValue() -> {
                val binding = FacetItemHeaderItemBinding.inflate(layoutInflater, parent, false)
                SectionHeaderItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_PANEL_FOOTER.giveValue() -> {
                val binding = FacetPanelFooterItemBinding.inflate(layoutInflater, parent, false)
                FacetPanelFooterItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_TOWN_SEARCH_FOOTER.giveValue() -> {
                val binding = FacetTownSearchFooterItemBinding.inflate(layoutInflater, parent, false)
                FacetTownSearchFooterItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_MOCKUP_ARTICLE.giveValue() -> {
                val binding = MockupArticleItemBinding.inflate(layoutInflater, parent, false)
                MockUpArticleItem(binding)
            }
            CellTypesEnum.VIEW_TYPE_MOCKUP_ARTICLE_HEADLINE.giveValue() -> {
                val binding = MockupArticleHeadlineItemBinding.inflate(layoutInflater, parent, false)
                MockupArticleHeadlineItem(binding)
            }
            else -> {
                throw UnknownViewTypeException(viewType)
            }
        }
    }
    // Hands the wrapper at this position to the holder that onCreateViewHolder built for that
    // wrapper's viewType.
    override fun onBindViewHolder(holder: FacetItem, position: Int) {
        holder.bind(items[position])
    }
    override fun getItemCount(): Int = items.size
    // Reads the same items list as onBindViewHolder, so each created holder matches the wrapper
    // later bound to it.
    override fun getItemViewType(position: Int): Int = items[position].viewType
    // Returns the adapter position of the first VIDEO_LIVE row in the visible range, or
    // NO_POSITION. subList excludes bottomPosition. Example: with top 3, bottom 8 and a live video
    // at sublist index 2, the result is 5.
    override fun onScrollUpdate(topPosition: Int, bottomPosition: Int): Int {
        if (bottomPosition == NO_POSITION || topPosition == NO_POSITION) return NO_POSITION
        return items.subList(topPosition, bottomPosition).indexOfFirst { data ->
            data.viewType == CellTypesEnum.VIEW_TYPE_VIDEO_LIVE.giveValue()
        }.takeIf { index ->
            index != -1
        }?.plus(topPosition) ?: NO_POSITION
    }
    // Picks the Smart AD native holder when AdsDidomiImpl.manager currently holds a
    // SmartAdManager, and the Google one otherwise. The choice is made each time a holder is
    // created, so holders made before the manager changes keep their type.
    private fun getNativeItem(parent: ViewGroup): FacetItem = if (AdsDidomiImpl.manager.value is SmartAdManager) {
        val binding = NativeAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SmartAdNativeAdItem(binding, mainSection)
    } else {
        val binding = NativeAdItemGoogleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        GoogleNativeAdItem(binding, mainSection)
    }
    // Base of every row. viewType selects the holder in onCreateViewHolder and is also the value
    // getItemViewType and onScrollUpdate read.
    sealed class Wrapper(val viewType: Int, val isOnDarkColor: Boolean) {
        /**
         * Rows that carry data: data is the source item, widget, section or pair that a holder
         * binds from.
         */
        sealed class Content<out DataType>(viewType: Int, isOnDarkColor: Boolean, val data: DataType) : Wrapper(viewType, isOnDarkColor) {
            companion object {
/**
 * Creates a Wrapper.Content from a section item.
 */
                fun from(
                    pair: Pair<SectionItem, List<SectionItem>>,
                    section: Section?,
                    facet: Facet?,
                    defCon: Defcon?,
                    index: Int,
                    isLiveSection: Boolean,
                    ignoreDefcon: Boolean,
                    isOnDarkColor: Boolean,
                    customBackgroundColor: Int? = null,
                    isVideoSection: Boolean
                ): Wrapper? {
                    // Dispatches on the item's type. Articles go to fromArticle and widgets go to
                    // fromWidget with the whole pair. Videos become VideoLarge at index 0 and
                    // Video otherwise. Every other type falls to debugItem, which returns null, so
                    // the caller skips it.
                    val sectionItem = pair.first

                    val debugItemFunction = { debugItem(pair, isOnDarkColor) }
                    return when (sectionItem) {
                        is be.misafen.library.editorial.entity.Article -> fromArticle(
                            article = sectionItem,
                            section = section,
                            defCon = defCon,
                            index = index,
                            isLiveSection = isLiveSection,
                            ignoreDefcon = ignoreDefcon,
                            isOnDarkColor = isOnDarkColor,
                            showHeaderTimeStamps = facet?.let { FacetUtils.isRegion(it) } ?: false,
                            customBackgroundColor = customBackgroundColor
                        )
                        is Widget -> fromWidget(pair, facet, isOnDarkColor, isVideoSection)
                        is be.misafen.library.editorial.entity.Video -> if (index == 0) {
                            // index comes from the caller's counting, so only a video at index 0
                            // of its block is large, while Video keeps its index as position.
                            VideoLarge(sectionItem, section)
                        } else {
                            Video(sectionItem, section, index)
                        }
                        else -> debugItemFunction()
                    }
                }
                /**
                 * Only index 0 can get a large layout. With ignoreDefcon, or at any index above 0,
                 * the result is a plain Article with a divider and position set to index.
                 */
                private fun fromArticle(
                    article: be.misafen.library.editorial.entity.Article,
                    section: Section?,
                    defCon: Defcon?,
                    index: Int,
                    isLiveSection: Boolean,
                    ignoreDefcon: Boolean,
                    isOnDarkColor: Boolean,
                    showHeaderTimeStamps: Boolean,
                    customBackgroundColor: Int?
                ): Wrapper {
                    if (index == 0) {
                        return if (ignoreDefcon) {
                            Article(
                                article = article,
                                position = index,
                                isOnDarkColor = isOnDarkColor,
                                timestampVisible = showHeaderTimeStamps,
                                isLiveSection = isLiveSection,
                                showLiveDate = false,
                                section = section,
                                hasDivider = true,
                                customBackgroundColor = customBackgroundColor
                            )
                        } else {
                            // A null defcon gives the normal large layout, and EVENT, SUPER_EVENT
                            // and NORMAL map to the event, super-event and headline layouts. Every
                            // large variant starts with its divider on.
                            when (defCon) {
                                null -> ArticleLargeNormal(article, isOnDarkColor, section, true, customBackgroundColor)
                                Defcon.EVENT -> ArticleLargeEvent(article, isOnDarkColor, section, true, customBackgroundColor)
                                Defcon.SUPER_EVENT -> ArticleLargeSuperEvent(article, isOnDarkColor, section, true, customBackgroundColor)
                                Defcon.NORMAL -> ArticleLargeHeadline(article, isOnDarkColor, section, true, customBackgroundColor)
                            }
                        }
                    }
                    return Article(
                        article = article,
                        position = index,
                        isOnDarkColor = isOnDarkColor,
                        timestampVisible = showHeaderTimeStamps,
                        isLiveSection = isLiveSection,
                        showLiveDate = false,
                        section = section,
                        hasDivider = true,
                        customBackgroundColor = customBackgroundColor
                    )
                }
                /**
                 * Chooses the wrapper by options.type. Panels, town search, playlists and section
                 * footers need a facet and fall back to debugItem, which is null, when facet is
                 * null, as it always is from setArticles.
                 */
                private fun fromWidget(data: Pair<SectionItem, List<SectionItem>>, facet: Facet?, isOnDarkColor: Boolean, isVideoSection: Boolean): Wrapper? {
                    val widget = data.first as? Widget ?: return null
                    return when (widget.options.type) {
                        Options.Type.PANEL -> if (facet == null) {
                            debugItem(data, isOnDarkColor)
                        } else {
                            when (widget.options.secondaryType) {
                                Options.Type.TOWN -> EditionPanel(data, isOnDarkColor, facet)
                                else -> Panel(data, isOnDarkColor, facet)
                            }
                        }
                        Options.Type.TOWN_SEARCH -> if (facet == null) {
                            debugItem(data, isOnDarkColor)
                        } else {
                            // The header receives the first child only when it is a Section, and
                            // null otherwise.
                            TownSearchHeader(data.second.firstOrNull() as? Section, isOnDarkColor, facet)
                        }
                        Options.Type.NEWSPAPER -> Kiosk(widget, isOnDarkColor)
                        Options.Type.IMAGE -> ImageWidget(widget, isOnDarkColor)
                        Options.Type.PLAYLIST_VIDEOS, Options.Type.PLAYLIST, Options.Type.PARTNER -> if (facet == null) {
                            debugItem(data, isOnDarkColor)
                        } else {
                            Partner(data, isOnDarkColor, facet)
                        }
                        Options.Type.LIVE -> Live(data, isOnDarkColor)
                        Options.Type.VIDEO_LIVE -> VideoLive(data, isOnDarkColor)
                        // Ad positions starting with imu use the IMU layout, and any other value,
                        // or none, uses the banner layout. Example: imu2 gives IMU, while top
                        // gives banner.
                        Options.Type.AD -> Advertising(
                            widget,
                            widget.options.adPosition?.let {
                                if (it.startsWith("imu"))
                                    CellTypesEnum.VIEW_TYPE_AD_IMU.giveValue()
                                else CellTypesEnum.VIEW_TYPE_AD_BANNER.giveValue()
                            } ?: CellTypesEnum.VIEW_TYPE_AD_BANNER.giveValue(),
                            isOnDarkColor
                        )
                        Options.Type.AD_NATIVE -> AdNative(widget, isOnDarkColor)
                        Options.Type.PLAYLIST_ADS -> ThirdSDKAd(widget, CellTypesEnum.VIEW_TYPE_AD_THIRD_SDK.giveValue(), isOnDarkColor)
                        // SECTION widgets act as block footers. A TOWN or PANEL secondary type
                        // gives PanelFooter and TOWN_SEARCH gives TownSearchFooter, each built on
                        // the widget's own section.
                        Options.Type.SECTION -> if (facet == null) {
                            debugItem(data, isOnDarkColor)
                        } else when (widget.options.secondaryType) {
                            Options.Type.TOWN, Options.Type.PANEL -> PanelFooter(
                                widget.asSection(),
                                facet,
                                isOnDarkColor,
                                isVideoSection
                            )
                            Options.Type.TOWN_SEARCH -> TownSearchFooter(widget.asSection(), facet, isOnDarkColor)
                            else -> debugItem(data, isOnDarkColor)
                        }
                        else -> debugItem(data, isOnDarkColor)
                    }
                }
                /**
                 * Returns null for every input, so each fallback branch yields no row and the
                 * caller counts the item as unmanaged.
                 */
                private fun debugItem(data: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean): Debug? {
                    return null
                }
            }
            /**
             * Shared base of the plain and large article rows. hasDivider is mutable so that the
             * block builders and addCustomItems can clear it after creation.
             */
            abstract class AbstractArticle(viewType: Int, isOnDarkColor: Boolean, article: be.misafen.library.editorial.entity.Article, val section: Section?, var hasDivider: Boolean, val customBackgroundColor: Int?) :
                Content<be.misafen.library.editorial.entity.Article>(viewType, isOnDarkColor, article)
            /**
             * Base of rows whose data is the widget alone, with no child list.
             */
            abstract class AbstractWidget(viewType: Int, isOnDarkColor: Boolean, widget: Widget) : Content<Widget>(viewType, isOnDarkColor, widget)
            class AdNative(sectionItem: Widget, isOnDarkColor: Boolean) :
                AbstractWidget(
                    CellTypesEnum.VIEW_TYPE_AD_NATIVE.giveValue(),
                    isOnDarkColor,
                    sectionItem
                )
            /**
             * Its viewType comes from fromWidget and is either the IMU value or the banner value.
             */
            class Advertising(sectionItem: Widget, viewType: Int, isOnDarkColor: Boolean) :
                AbstractWidget(viewType, isOnDarkColor, sectionItem)
            /**
             * The plain article row. position, timestampVisible, isLiveSection and showLiveDate
             * are vars, and replaceAllItems sets showLiveDate on the first article of each new day
             * in live sections.
             */
            class Article(article: be.misafen.library.editorial.entity.Article, var position: Int = -1, isOnDarkColor: Boolean, var timestampVisible: Boolean = false, var isLiveSection: Boolean,
                          var showLiveDate: Boolean = false, section: Section?, hasDivider: Boolean, customBackgroundColor: Int? = null) :
                AbstractArticle(
                    CellTypesEnum.VIEW_TYPE_ARTICLE.giveValue(),
                    isOnDarkColor,
                    article,
                    section,
                    hasDivider,
                    customBackgroundColor
                )
            /**
             * A placeholder with no data, which addMockups places at rows 0 and 10.
             */
            class ArticleHeadlineMockUp(isOnDarkColor: Boolean) :
                Content<Unit>(
                    CellTypesEnum.VIEW_TYPE_MOCKUP_ARTICLE_HEADLINE.giveValue(),
                    isOnDarkColor,
                    Unit
                )
            class ArticleLargeEvent(
                article: be.misafen.library.editorial.entity.Article,
                isOnDarkColor: Boolean,
                section: Section?,
                hasDivider: Boolean,
                customBackgroundColor: Int? = null
            ) :
                AbstractArticle(
                    CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_EVENT.giveValue(),
                    isOnDarkColor,
                    article,
                    section,
                    hasDivider,
                    customBackgroundColor
                )
            class ArticleLargeHeadline(
                article: be.misafen.library.editorial.entity.Article,
                isOnDarkColor: Boolean,
                section: Section?,
                hasDivider: Boolean,
                customBackgroundColor: Int? = null
            ) :
                AbstractArticle(
                    CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_HEADLINE.giveValue(),
                    isOnDarkColor,
                    article,
                    section,
                    hasDivider,
                    customBackgroundColor
                )
            class ArticleLargeNormal(
                article: be.misafen.library.editorial.entity.Article,
                isOnDarkColor: Boolean,
                section: Section?,
                hasDivider: Boolean,
                customBackgroundColor: Int? = null
            ) :
                AbstractArticle(
                    CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_NORMAL.giveValue(),
                    isOnDarkColor,
                    article,
                    section,
                    hasDivider,
                    customBackgroundColor
                )
            class ArticleLargeSuperEvent(
                article: be.misafen.library.editorial.entity.Article,
                isOnDarkColor: Boolean,
                section: Section?,
                hasDivider: Boolean,
                customBackgroundColor: Int? = null
            ) :
                AbstractArticle(
                    CellTypesEnum.VIEW_TYPE_ARTICLE_LARGE_SUPER_EVENT.giveValue(),
                    isOnDarkColor,
                    article,
                    section,
                    hasDivider,
                    customBackgroundColor
                )
            /**
             * A placeholder for an article row; addMockups sets timestampVisible when the facet is
             * a region and always passes hasDivider false.
             */
            class ArticleMockUp(isOnDarkColor: Boolean, var hasDivider: Boolean, val isLiveSection: Boolean, val timestampVisible: Boolean) :
                Content<Unit>(
                    CellTypesEnum.VIEW_TYPE_MOCKUP_ARTICLE.giveValue(),
                    isOnDarkColor,
                    Unit
                )
            class Debug(sectionItem: SectionItem, isOnDarkColor: Boolean) :
                Content<SectionItem>(
                    CellTypesEnum.VIEW_TYPE_DEBUG.giveValue(),
                    isOnDarkColor = isOnDarkColor,
                    data = sectionItem
                )
            /**
             * The panel header: data holds the widget and a one-element list with the panel
             * section. The class is open so that EditionPanel can extend it.
             */
            open class Panel(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean, val facet: Facet) :
                Content<Pair<SectionItem, List<SectionItem>>>(
                    CellTypesEnum.VIEW_TYPE_PANEL_HEADER.giveValue(),
                    isOnDarkColor = isOnDarkColor,
                    data = pair
                )
            /**
             * Shares Panel's viewType, so the same holder branch creates it; only its class marks
             * a TOWN panel.
             */
            class EditionPanel(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean, facet: Facet) :
                Panel(
                    pair,
                    isOnDarkColor,
                    facet
                )
            class ImageWidget(widget: Widget, isOnDarkColor: Boolean) : AbstractWidget(
                CellTypesEnum.VIEW_TYPE_IMAGE.giveValue(),
                isOnDarkColor,
                widget
            )
            class Kiosk(widget: Widget, isOnDarkColor: Boolean) : AbstractWidget(
                CellTypesEnum.VIEW_TYPE_KIOSK.giveValue(),
                isOnDarkColor,
                widget
            )
            class Live(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean) :
                Content<Pair<SectionItem, List<SectionItem>>>(
                    CellTypesEnum.VIEW_TYPE_LIVE.giveValue(),
                    isOnDarkColor,
                    data = pair
                )
            /**
             * Extends Wrapper directly rather than Content, so it carries no data and is neither
             * an AbstractArticle nor a Video; divider clearing and the article casts pass over it.
             */
            class LiveHeaderTitle(isOnDarkColor: Boolean) :
                Wrapper(
                    CellTypesEnum.VIEW_TYPE_LIVE_HEADER_TITLE.giveValue(),
                    isOnDarkColor
                )
            /**
             * The load-more row that addCustomItems inserts after the last main-section row; its
             * holder gets the adapter's loadMore callback.
             */
            class LoadMoreItems(section: Section, val facet: Facet, isOnDarkColor: Boolean, val isVideoSection: Boolean) :
                Content<Section>(
                    CellTypesEnum.VIEW_TYPE_SECTION_LOAD_MORE_ITEMS.giveValue(),
                    isOnDarkColor,
                    data = section
                )
            class PanelFooter(section: Section, val facet: Facet, isOnDarkColor: Boolean, val isVideoSection: Boolean) :
                Content<Section>(
                    CellTypesEnum.VIEW_TYPE_PANEL_FOOTER.giveValue(),
                    isOnDarkColor,
                    data = section
                )
            class PanelTownHeader(widget: Widget, section: Section, isOnDarkColor: Boolean) :
                Content<Pair<Widget, Section>>(
                    CellTypesEnum.VIEW_TYPE_TOWN_HEADER.giveValue(),
                    isOnDarkColor,
                    data = widget to section
                )
            class Partner(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean, val facet: Facet) :
                Content<Pair<SectionItem, List<SectionItem>>>(
                    CellTypesEnum.VIEW_TYPE_PARTNER.giveValue(),
                    isOnDarkColor,
                    data = pair
                )
            /**
             * A subclass of SectionTownHeader, so it shares that viewType and holder and adds only
             * the region; addCustomItems builds it for EditionState.
             */
            class RegionTownHeader(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean, facet: Facet, val region: Region) :
                SectionTownHeader(
                    pair,
                    isOnDarkColor,
                    facet
                )
            /**
             * darkTextColor is the only mutable field. addCustomItems builds the main header with
             * isMainHeader true and both the sport and mag flags false.
             */
            class SectionHeader(
                section: Section,
                isOnDarkColor: Boolean,
                val isMainHeader: Boolean,
                var darkTextColor: Int? = null,
                val isVideoSection: Boolean,
                val isCustomSportSection: Boolean = false,
                val isMagSection: Boolean = false
            ) :
                Content<Section>(
                    CellTypesEnum.VIEW_TYPE_SECTION_HEADER_TITLE.giveValue(),
                    isOnDarkColor,
                    data = section
                )
            /**
             * Open so that RegionTownHeader can reuse its viewType; addCustomItems builds it
             * directly for TownState.
             */
            open class SectionTownHeader(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean, val facet: Facet) :
                Content<Pair<SectionItem, List<SectionItem>>>(
                    CellTypesEnum.VIEW_TYPE_SECTION_TOWN_HEADER.giveValue(),
                    isOnDarkColor,
                    data = pair
                )
            class ThirdSDKAd(sectionItem: Widget, viewType: Int, isOnDarkColor: Boolean) :
                AbstractWidget(viewType, isOnDarkColor, sectionItem)
            /**
             * Data-less singleton rows whose viewTypes map to the search banner holders; both
             * always report isOnDarkColor false.
             */
            object MoreThanSearchResult :
                Content<Unit>(
                    CellTypesEnum.VIEW_TYPE_MORE_THAN_SEARCH_RESULT.giveValue(),
                    isOnDarkColor = false,
                    data = Unit
                )
            object NoSearchResult :
                Content<Unit>(
                    CellTypesEnum.VIEW_TYPE_NO_SEARCH_RESULT.giveValue(),
                    isOnDarkColor = false,
                    data = Unit
                )
            class TownSearchFooter(section: Section, val facet: Facet, isOnDarkColor: Boolean) :
                Content<Section>(
                    CellTypesEnum.VIEW_TYPE_TOWN_SEARCH_FOOTER.giveValue(),
                    isOnDarkColor,
                    data = section
                )
            /**
             * data is null when the town search widget had no Section as its first child.
             */
            class TownSearchHeader(section: Section?, isOnDarkColor: Boolean, val facet: Facet) :
                Content<Section?>(
                    CellTypesEnum.VIEW_TYPE_TOWN_SEARCH_HEADER.giveValue(),
                    isOnDarkColor,
                    data = section
                )
            /**
             * Video rows are always marked dark, whatever the surrounding section. hasDivider
             * defaults to true and is cleared on the last video of a panel and on the last
             * main-section row.
             */
            class Video(video: be.misafen.library.editorial.entity.Video, val section: Section?, var position: Int = -1, var hasDivider : Boolean = true) :
                Content<be.misafen.library.editorial.entity.Video>(
                    CellTypesEnum.VIEW_TYPE_VIDEO_ARTICLE.giveValue(),
                    true,
                    data = video
                )
            /**
             * The large video row used at index 0; unlike Video it has no divider flag or
             * position.
             */
            class VideoLarge(video: be.misafen.library.editorial.entity.Video, val section: Section?) :
                Content<be.misafen.library.editorial.entity.Video>(
                    CellTypesEnum.VIEW_TYPE_VIDEO_ARTICLE_LARGE.giveValue(),
                    isOnDarkColor = true,
                    data = video
                )
            class VideoLive(pair: Pair<SectionItem, List<SectionItem>>, isOnDarkColor: Boolean) :
                Content<Pair<SectionItem, List<SectionItem>>>(
                    CellTypesEnum.VIEW_TYPE_VIDEO_LIVE.giveValue(),
                    isOnDarkColor,
                    data = pair
                )
        }
    }
    // Base holder for every row: subclasses bind a Wrapper, and the helpers below swap a section
    // for a matching vertical section when the context is FacetsActivity.
    abstract class FacetItem(view: View) : RecyclerView.ViewHolder(view),
        IFacetItemSectionFromName {
        /**
         * Called from onBindViewHolder with the wrapper whose viewType produced this holder.
         */
        abstract fun bind(wrapper: Wrapper)
        /**
         * Looks among the activity's vertical sections for one whose id equals this section's
         * playListUrl. Any miss returns the input: a context that is not FacetsActivity, a null or
         * empty url, a null or empty list, or no matching id.
         */
        fun giveMeCorrectSectionFromVertical(section: Section, context: Context): Section =
            if (context is FacetsActivity) {
                val list = context.giveMeVerticalSections() ?: emptyList()
                (if ((section.options.playListUrl?.length ?: 0) > 0) {
                    if (list.isNotEmpty()) list.find { it.id == section.options.playListUrl } else section
                    ?: section
                } else {
                    null
                } ?: section)
            } else {
                section
            }
        /**
         * Matches by name rather than by id; a null list, a context that is not FacetsActivity, or
         * no match returns originalSection.
         */
        override fun giveMeSectionFromName(originalSection: Section, context: Context): Section {
            if (context is FacetsActivity) {
                val list = context.giveMeVerticalSections()
                if (list != null) {
                    return list.find { it.name == originalSection.name } ?: originalSection
                }
            }
            return originalSection
        }
        /**
         * Resolves the section by playListUrl first, then opens it through DeeplinkUtils with the
         * given flags passed on unchanged.
         */
        fun callToActionMoreArticles(section: Section, context: Context, isSingleSection: Boolean = true, isVideoSection: Boolean = false, isCustomSportSection: Boolean = false, isMagSection: Boolean = false) {
            DeeplinkUtils.displaySection(context, giveMeCorrectSectionFromVertical(section, context), isSingleSection, isVideoSection, isCustomSportSection, isMagSection)
        }
    }
    companion object {
        /**
         * Sentinel for an absent position, used by the position trackers in replaceAllItems and
         * addCustomItems and by onScrollUpdate.
         */
        const val NO_POSITION = -1
    }
}
