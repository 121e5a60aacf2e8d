/*
 * Renders an editorial section as a titled playlist: a clickable header, an optional large video
 * block, a horizontally scrolling row of item cards ending in a see-more card, a row of position
 * dots and a closing divider. Every child is tagged with a layoutId string, and a ConstraintSet
 * built from the same strings stacks them, so the ids in the composable and in
 * giveMePlaylistConstraintSet must stay identical. Scrolling feeds one shared MutableIntState
 * through playlistCollectionPosition. The dots read that state to highlight one item, and item
 * clicks pass it on as the position.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Video
import be.misafen.library.facets.entity.Facet
import coil.compose.AsyncImage
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.defaultFont
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import com.telritec.mobile.clones.ui.compose.theme.magColor
import com.telritec.mobile.clones.ui.compose.theme.vdsColor
import com.telritec.mobile.clones.utils.FacetUtils

/**
 * Scale for the integer percentage in playlistCollectionPosition, so the scroll share keeps two
 * digits of precision before it is mapped to an item index.
 */
private const val DIV_BY = 100

/**
 * Composes the whole playlist block. fnSection is handed to the section-opening action used by
 * both the title and the trailing card. largeVideo decides whether the image, second title and
 * video icon are emitted and is also passed to the constraint set.
 */
@Composable
fun PlayListCompose(
    context: Context,
    isOnDarkColor: Boolean,
    backgroundColor: Int,
    section: Section,
    facet: Facet,
    isVds: Boolean,
    isMag: Boolean,
    showForeTitle: Boolean,
    sectionItems: List<SectionItem>,
    largeVideo: Video? = null,
    fnSection: (section: Section, context: Context) -> Section
) {
    // INFO: modifier groups top-level layout constraints composable contains
    val modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)

    // INFO: constraint to stack composables
    val constraint = giveMePlaylistConstraintSet(largeVideo)

    // Children are bound to the constraint set only through their layoutId strings. A child whose
    // id has no matching reference, or an id spelled differently from createRefFor, is not
    // positioned by these constraints.
    ConstraintLayout(constraintSet = constraint, modifier = modifier) {
        // INFO: use onGloballyPositioned to compute composables measures

        /** Title 24sp with icon */
        val titleColor = if (isOnDarkColor) Color(backgroundColor)
        else colorResource(id = R.color.colorOnBackground)

        // The title and the trailing see-more card share the same click action, so both open the
        // full section.
        Text(
            text = section.name,
            modifier = Modifier
                .clickable(
                    onClick = playlistTitleClick(context, fnSection, section, facet)
                )
                .layoutId("titleReference"),
            color = titleColor,
            fontSize = dimensions.fs_24,
            fontWeight = FontWeight.Bold,
            fontFamily = defaultFont
        )

        Icon(
            painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "icon arrow right",
            modifier = Modifier
                .size(dimensions.dimen_10)
                .layoutId("iconReference"),
            tint = titleColor
        )

        /** Simple line */
        Divider(
            modifier = Modifier.layoutId("lineReference"),
            color = if (isOnDarkColor) Color(backgroundColor)
            else colorResource(id = R.color.divider)
        )

        /** in case large video exists we clone the image field */
        if (largeVideo != null) {
            // The mock-up color is painted behind the image in a 16:9 box, so the slot keeps its
            // shape and shows that color wherever no image is drawn. Clicking opens the large
            // video at position 0 within the section.
            AsyncImage(
                model = largeVideo.imageLarge ?: "",
                contentDescription = "large video image",
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.mockUpColor),
                        shape = RoundedCornerShape(dimensions.dimen_8)
                    )
                    .aspectRatio(16 / 9f)
                    .layoutId("imageReference")
                    .clickable(
                        onClick = playlistVideoClick(
                            context = context,
                            largeVideo = largeVideo,
                            section = section
                        )
                    )
            )

            // White bold text whose position comes from constraints anchored to the image
            // reference rather than from the Row flow.
            Text(
                text = largeVideo.title ?: "",
                modifier = Modifier
                    .padding(horizontal = dimensions.dimen_16, vertical = dimensions.dimen_16)
                    .layoutId("secondTitleReference"),
                color = Color.White,
                fontSize = dimensions.fs_24,
                fontWeight = FontWeight.Bold,
                fontFamily = defaultFont
            )

            // Video badge drawn with no tint, so the drawable keeps its own colors; its
            // constraints are also anchored to the image.
            Icon(
                painterResource(id = R.drawable.ic_pastille_video),
                contentDescription = "icon video",
                modifier = Modifier
                    .size(dimensions.dimen_50)
                    .layoutId("secondIconReference")
            )
        }

        /** Horizontally scrolling collection of the section items */
        var indexToSelect = remember { mutableIntStateOf(value = 0) }
        // With an empty list, totalItems is 0 and pageLimit is -1. playlistCollectionPosition
        // treats a negative pageLimit as "nothing to select".
        val totalItems = sectionItems.size
        val pageLimit: Int = sectionItems.size - 1
        // The scroll state is remembered here and shared by the Row's horizontalScroll and the
        // position callback, so the callback reads the same offset the Row is scrolled to.
        val scrollState = rememberScrollState(0)

        // The gradient and padding are applied after horizontalScroll, inside the scrolled
        // content. The onGloballyPositioned callback recomputes the selected dot from the shared
        // scroll state each time the Row's position is reported.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White,
                            colorResource(id = R.color.grey_F8)
                        )
                    )
                )
                .padding(start = dimensions.dimen_15, bottom = dimensions.dimen_25)
                .layoutId("collectionReference")
                .onGloballyPositioned(
                    playlistCollectionPosition(
                        totalItems = totalItems,
                        scroll = scrollState,
                        pageLimit = pageLimit,
                        selectedIndex = indexToSelect
                    )
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each card's click lambda captures the shared indexToSelect holder, not a value. The
            // index sent on click is whatever the scroll last stored, read at click time.
            sectionItems.forEach { sectionItem ->
                Card(
                    modifier = Modifier
                        .padding(end = dimensions.dimen_20)
                        .size(dimensions.dimen_240)
                        .clickable(
                            onClick = playlistItemClick(
                                context = context,
                                sectionItem = sectionItem,
                                section = section,
                                selectedIndex = indexToSelect
                            )
                        ),
                    elevation = dimensions.dimen_24,
                    content = playlistItemContent(
                        sectionItem = sectionItem,
                        showForeTitle = showForeTitle,
                        facet = facet,
                        context = context
                    )
                )
            }

            // Trailing card leading to the whole section
            Card(
                modifier = Modifier
                    .height(dimensions.dimen_230)
                    .padding(end = dimensions.dimen_15)
                    .clickable(
                        onClick = playlistTitleClick(context, fnSection, section, facet)
                    ),
                backgroundColor = colorResource(id = R.color.colorPrimary),
                content = playlistSeeMoreContent()
            )
        }

        /** Dots status moved view */
        Row(
            modifier = Modifier
                .padding(top = dimensions.dimen_20, bottom = dimensions.dimen_20)
                .layoutId("dotsReference"),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // One dot per section item and none for the trailing see-more card. A dot is
            // highlighted when its index equals indexToSelect, so scrolling recomposes this row as
            // the state changes.
            repeat(sectionItems.size) {
                // Fill and border use the same color pair, so the border only adds one unit of
                // size in the same color.
                Box(
                    modifier = Modifier
                        .padding(dim.dimen_2)
                        .clip(CircleShape)
                        .background(
                            color = if (indexToSelect.value == it) colorResource(R.color.primary_color)
                            else colorResource(R.color.grey_C4)
                        )
                        .size(dim.dimen_10)
                        .border(
                            width = dimensions.dimen_1,
                            color = if (indexToSelect.value == it) colorResource(R.color.primary_color)
                            else colorResource(R.color.grey_C4)
                        )
                )
            }
        }

        /** Divider near the gallery's end */
        if (!FacetUtils.isVideo(facet)) {
            // Omitted for video facets. isVds takes precedence over isMag, so if both are true the
            // VDS color is used, and the primary color applies only when neither is set.
            Divider(
                modifier = Modifier.layoutId("dividerReference"),
                color = if (isVds) vdsColor else if (isMag) magColor else colorResource(id = R.color.colorPrimary),
                thickness = dimensions.dimen_2
            )
        }
    }
}

// INFO: constraint for container composables
private fun giveMePlaylistConstraintSet(largeVideo: Video? = null) =
    ConstraintSet {

        // INFO: define compose
        val titleRef = createRefFor("titleReference")
        // Each reference name must match a layoutId string used by a child of the playlist
        // composable.
        val iconRef = createRefFor("iconReference")
        val lineRef = createRefFor("lineReference")
        val imageRef = createRefFor("imageReference")
        val secondTitleRef = createRefFor("secondTitleReference")
        val secondIconRef = createRefFor("secondIconReference")
        val collectionRef = createRefFor("collectionReference")
        val divRef = createRefFor("dividerReference")
        val dotsRef = createRefFor("dotsReference")

        // INFO: define constraint
        constrain(titleRef, titleConstrain())
        // Constraints are chained from the title downward. Icon and line depend on the title, the
        // image on the title, the second title and icon on the image, the collection on the title
        // or second title, the dots on the collection and the divider on the dots.
        constrain(iconRef, iconConstrain(titleRef))
        constrain(lineRef, lineConstrain(titleRef, iconRef))
        constrain(imageRef, imageConstrain(titleRef))
        constrain(secondTitleRef, secondTitleConstrain(imageRef))
        constrain(secondIconRef, secondIconConstrain(imageRef))
        // The collection constraint receives largeVideo together with both title references, so
        // its anchoring can change with whether the video block is present.
        constrain(collectionRef, collectionConstrain(largeVideo, secondTitleRef, titleRef))
        constrain(dotsRef, dotsConstrain(collectionRef))
        constrain(divRef, dividerConstrain(dotsRef))
    }

// INFO: constraint for playlist item stacked compose
internal fun giveMePlaylistItemConstraintSet(
    showForeTitle: Boolean,
    foreTitle: String
) = ConstraintSet {

    // INFO: define compose
    val imageRef = createRefFor("imageReference")
    // Item-level references reuse some of the same id strings as the playlist set, but they apply
    // inside each item's own ConstraintLayout.
    val iconRef = createRefFor("iconReference")
    val titleRef = createRefFor("titleReference")
    val secondTitleRef = createRefFor("secondTitleReference")

    // INFO: define constraint
    constrain(imageRef, itemImageConstrain())
    constrain(iconRef, itemIconConstrain(imageRef))
    constrain(secondTitleRef, itemSecondTitleConstrain(imageRef))
    // The title is constrained last because it needs both the second title and image references.
    // showForeTitle and foreTitle are forwarded so its placement can depend on them.
    constrain(titleRef, itemTitleConstrain(showForeTitle, foreTitle, secondTitleRef, imageRef))
}

// INFO: actions and contents of the playlist

private fun playlistTitleClick(context: Context, fnSection: (Section, Context) -> Section, section: Section, facet: Facet) =
    OpenSectionAction(context, fnSection, section, facet)

/**
 * The large video is always opened with position 0, regardless of the selected dot.
 */
private fun playlistVideoClick(context: Context, largeVideo: Video, section: Section): () -> Unit = {
    DeeplinkUtils.displayVideoDetail(context, largeVideo.id, 0, section)
}

/** Opens the item; the selected dot's index is passed on as its position in the section. */
private fun playlistItemClick(context: Context, sectionItem: SectionItem, section: Section, selectedIndex: MutableIntState): () -> Unit = {
    when (sectionItem) {
        is Article -> DeeplinkUtils.displayArticleDetail(context, sectionItem, section, selectedIndex.intValue)
        is Video -> DeeplinkUtils.displayVideoDetail(context, sectionItem.id, selectedIndex.intValue, section)
    }
}

/**
 * PlaylistItemContent returns a composable lambda, which is invoked immediately inside the Card
 * content slot.
 */
private fun playlistItemContent(sectionItem: SectionItem, showForeTitle: Boolean, facet: Facet, context: Context): @Composable () -> Unit =
    { PlaylistItemContent(sectionItem, showForeTitle, facet, context)() }

/**
 * The box is 240 wide, like the item cards, and 230 tall, matching the trailing card's height,
 * with the label centered.
 */
private fun playlistSeeMoreContent(): @Composable () -> Unit = {
    Box(modifier = Modifier.size(dimensions.dimen_240, dimensions.dimen_230), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.facetPlaylistItem_readMoreButton_label),
            color = colorResource(id = R.color.colorOnPrimary),
            fontSize = dimensions.fs_20,
            fontWeight = FontWeight.Bold,
            fontFamily = defaultFont
        )
    }
}

/** Selects the dot of the item that the scroll has reached: the share scrolled, over the items. */
private fun playlistCollectionPosition(totalItems: Int, scroll: ScrollState, pageLimit: Int, selectedIndex: MutableIntState): (LayoutCoordinates) -> Unit = {
    if (scroll.maxValue > 0 && pageLimit >= 0) {
        // maxValue is 0 when the content fits without scrolling, and that case is skipped to avoid
        // dividing by zero. Integer division applies: value 300 of maxValue 1200 gives 25.
        val scrolledPercent = scroll.value * DIV_BY / scroll.maxValue
        // With 5 items, 25 * 5 / 100 = 1 selects the second dot. Fully scrolled gives 100 * 5 /
        // 100 = 5, which is capped to pageLimit 4 so the last dot stays in range.
        selectedIndex.intValue = (scrolledPercent * totalItems / DIV_BY).coerceAtMost(pageLimit)
    }
}

// INFO: constraints of the playlist and of its items

private fun titleConstrain() = ParentTopStartConstraints
/**
 * Each helper below maps a reference to one constraint object, so the ConstraintSet builders read
 * as a list of placements.
 */
private fun iconConstrain(titleRef: ConstrainedLayoutReference) = TitleConstraints(titleRef)
private fun lineConstrain(titleRef: ConstrainedLayoutReference, iconRef: ConstrainedLayoutReference) = IconTitleConstraints(titleRef, iconRef)
private fun imageConstrain(titleRef: ConstrainedLayoutReference) = BelowTitleConstraints(titleRef)
private fun secondTitleConstrain(imageRef: ConstrainedLayoutReference) = LargeVideoImageTopConstraints(imageRef)
private fun secondIconConstrain(imageRef: ConstrainedLayoutReference) = LargeVideoImageCenterConstraints(imageRef)
/**
 * Only this playlist helper passes largeVideo along, which is what lets the collection's placement
 * change when the video block is present.
 */
private fun collectionConstrain(largeVideo: Video?, secondTitleRef: ConstrainedLayoutReference, titleRef: ConstrainedLayoutReference) =
    TitleBelowVideoConstraints(largeVideo, secondTitleRef, titleRef)
private fun dotsConstrain(collectionRef: ConstrainedLayoutReference) = CollectionConstraints(collectionRef)
private fun dividerConstrain(dotsRef: ConstrainedLayoutReference) = DotsConstraints(dotsRef)
/**
 * Item-level placements: image first, then the icon and text relative to it, with the fore-title
 * depending on both.
 */
private fun itemImageConstrain() = ItemContainerConstraints()
private fun itemIconConstrain(imageRef: ConstrainedLayoutReference) = ItemImageCenterConstraints(imageRef)
private fun itemSecondTitleConstrain(imageRef: ConstrainedLayoutReference) = ItemTextBelowImageConstraints(imageRef)
/**
 * Forwards the showForeTitle flag and the foreTitle string unchanged, together with both
 * references the fore-title is positioned against.
 */
private fun itemTitleConstrain(showForeTitle: Boolean, foreTitle: String, secondTitleRef: ConstrainedLayoutReference, imageRef: ConstrainedLayoutReference) =
    ItemForeTitleConstraints(showForeTitle, foreTitle, secondTitleRef, imageRef)
