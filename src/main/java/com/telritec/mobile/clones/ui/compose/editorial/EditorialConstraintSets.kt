/*
 * Maps each editorial cell type to a Compose ConstraintSet that positions a cell's children by the
 * string ids given to createRefFor, so a layout using a set must tag its children with matching
 * layoutId strings for them to be constrained. getConstraintSet is the only public function and
 * dispatches to private builders. Small article layouts place the title beside a right-hand image
 * sized as a fraction of the parent width. Large layouts stack elements vertically, and two of
 * them add a links element only when hasLinksList is true.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum.*

private const val IMG_WIDTH_PERCENT = 0.354f

/**
 * VIEW_TYPE_ARTICLE and VIEW_TYPE_VIDEO_ARTICLE share one layout, and hasLinksList only matters
 * for the large event, large super event and large headline types. Any other cell type gets an
 * empty set that creates no references.
 */
@Composable
fun getConstraintSet(cellType: CellTypesEnum, hasLinksList: Boolean = false): ConstraintSet =
    when (cellType) {
        VIEW_TYPE_ARTICLE, VIEW_TYPE_VIDEO_ARTICLE -> normalArticleConstraints()
        VIEW_TYPE_LIVE_ARTICLE -> normalLiveArticleConstraints()
        VIEW_TYPE_ARTICLE_LARGE_EVENT,
        VIEW_TYPE_ARTICLE_LARGE_SUPER_EVENT -> largeEventArticleConstraints(hasLinksList)
        VIEW_TYPE_ARTICLE_LARGE_HEADLINE -> largeHeadlineArticleConstraints(hasLinksList)
        VIEW_TYPE_ARTICLE_LARGE_NORMAL -> largeNormalArticleConstraints()
        VIEW_TYPE_VIDEO_ARTICLE_LARGE -> largeVideoArticleConstraints()
        VIEW_TYPE_TOWN_SEARCH_HEADER -> townSearchHeaderConstraints()
        else -> ConstraintSet {}
    }

/**
 * Declares two groups in one set, prefixed town and noTown, each linking only to its own members
 * or the parent.
 */
private fun townSearchHeaderConstraints() =
    ConstraintSet {
        val townStartIcon = createRefFor("townStartIconReference")
        val townTitle = createRefFor("townTitleReference")
        val townTownName = createRefFor("townTownNameReference")
        val townButton = createRefFor("townButtonReference")
        val noTownStartIcon = createRefFor("noTownStartIconReference")
        val noTownTitle = createRefFor("noTownTitleReference")
        val noTownButton = createRefFor("noTownButtonReference")

        constrain(townStartIcon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            // With both top and bottom linked, the icon is centred vertically between the parent
            // top and the bottom of the town name, spanning the title-plus-name block.
            bottom.linkTo(townTownName.bottom)
        }
        constrain(townTitle) {
            start.linkTo(townStartIcon.end)
            top.linkTo(parent.top)
        }
        constrain(townTownName) {
            start.linkTo(townTitle.start)
            top.linkTo(townTitle.bottom)
            // The name is bounded on the right by the button's start, so a long name takes the
            // space between title and button rather than running under the button.
            end.linkTo(townButton.start)
            width = Dimension.fillToConstraints
        }
        constrain(townButton) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        constrain(noTownStartIcon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(noTownTitle.bottom)
        }
        constrain(noTownTitle) {
            start.linkTo(noTownStartIcon.end)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        constrain(noTownButton) {
            top.linkTo(noTownTitle.bottom)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }

/**
 * Date sits top-left, the title sits under it up to the image, and the timestamp sits under the
 * title.
 */
private fun normalArticleConstraints() =
    ConstraintSet {
        val date = createRefFor("dateReference")
        val title = createRefFor("titleReference")
        val timeStamp = createRefFor("timeStampReference")
        val image = createRefFor("imageReference")
        val pictogram = createRefFor("pictogramReference")

        constrain(date) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
        constrain(title) {
            top.linkTo(date.bottom)
            start.linkTo(date.start)
            end.linkTo(image.start)
            width = Dimension.fillToConstraints
        }
        constrain(timeStamp) {
            start.linkTo(title.start)
            top.linkTo(title.bottom)
        }
        constrain(image) {
            // The image aligns with the title's top rather than the parent's, so it sits below the
            // date row.
            top.linkTo(title.top)
            end.linkTo(parent.end)
            // For example, in a 360dp-wide parent the image is about 127.4dp wide, and the title,
            // which runs from the parent start to the image start, gets about 232.6dp.
            width = Dimension.percent(IMG_WIDTH_PERCENT)
        }
        // The pictogram is centred on the image with the same width, so it overlays the image.
        constrain(pictogram) {
            centerTo(image)
            width = Dimension.percent(IMG_WIDTH_PERCENT)
        }
    }

/**
 * Same layout as the normal article, plus a vertical needle with a head down the left edge and a
 * full-width divider under the timestamp.
 */
private fun normalLiveArticleConstraints() =
    ConstraintSet {
        val date = createRefFor("dateReference")
        val needleHead = createRefFor("needleHeadReference")
        val needle = createRefFor("needleReference")
        val title = createRefFor("titleReference")
        val timeStamp = createRefFor("timeStampReference")
        val image = createRefFor("imageReference")
        val pictogram = createRefFor("pictogramReference")
        val divider = createRefFor("dividerReference")

        constrain(date) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
        constrain(needleHead) {
            top.linkTo(date.bottom)
            // The head and needle refer to each other, with the head centred horizontally on the
            // needle and the needle's top at the head's bottom.
            centerHorizontallyTo(needle)
        }
        constrain(needle) {
            top.linkTo(needleHead.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            // Filling between the head and the parent bottom makes the needle's length follow the
            // cell height.
            height = Dimension.fillToConstraints
        }
        constrain(title) {
            top.linkTo(date.bottom)
            start.linkTo(date.start)
            end.linkTo(image.start)
            width = Dimension.fillToConstraints
        }
        constrain(timeStamp) {
            start.linkTo(title.start)
            top.linkTo(title.bottom)
        }
        constrain(image) {
            top.linkTo(title.top)
            end.linkTo(parent.end)
            width = Dimension.percent(IMG_WIDTH_PERCENT)
        }
        constrain(pictogram) {
            centerTo(image)
            width = Dimension.percent(IMG_WIDTH_PERCENT)
        }
        constrain(divider) {
            top.linkTo(timeStamp.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }

/**
 * The image is at the top, and the title's bottom is tied to the image's bottom, so the title
 * overlays the image's lower edge.
 */
private fun largeEventArticleConstraints(hasLinksList: Boolean) =
    ConstraintSet {
        val image = createRefFor("imageReference")
        val title = createRefFor("titleReference")
        val links = createRefFor("linksReference")

        constrain(image) {
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
        constrain(title) {
            bottom.linkTo(image.bottom)
            width = Dimension.fillToConstraints
        }

        // When false, the links reference is still created but left without constraints.
        if (hasLinksList) {
            constrain(links) {
                top.linkTo(image.bottom)
                width = Dimension.fillToConstraints
            }
        }
    }

/**
 * Title first with the image below it, followed by an optional links element under the image.
 */
private fun largeHeadlineArticleConstraints(hasLinksList: Boolean) =
    ConstraintSet {
        val title = createRefFor("titleReference")
        val image = createRefFor("imageReference")
        val links = createRefFor("linksReference")

        constrain(title) {
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
        constrain(image) {
            top.linkTo(title.bottom)
            width = Dimension.fillToConstraints
        }

        if (hasLinksList) {
            constrain(links) {
                top.linkTo(image.bottom)
                width = Dimension.fillToConstraints
            }
        }
    }

/**
 * Image first, then title below, with no links element regardless of hasLinksList.
 */
private fun largeNormalArticleConstraints() =
    ConstraintSet {
        val image = createRefFor("imageReference")
        val title = createRefFor("titleReference")

        constrain(image) {
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
        constrain(title) {
            top.linkTo(image.bottom)
            width = Dimension.fillToConstraints
        }
    }

private fun largeVideoArticleConstraints() =
    ConstraintSet {
        val title = createRefFor("titleReference")
        val image = createRefFor("imageReference")
        val pictogram = createRefFor("pictogramReference")

        constrain(title) {
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
        constrain(image) {
            top.linkTo(title.bottom)
            width = Dimension.fillToConstraints
        }
        // Unlike in the small article layouts, the pictogram has no width set here and is only
        // centred on the image.
        constrain(pictogram) {
            centerTo(image)
        }
    }
