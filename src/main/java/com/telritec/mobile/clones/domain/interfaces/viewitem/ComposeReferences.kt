/*
 * Declares top-level string constants that name elements inside composable layouts, so separate
 * files can refer to the same element by one shared name. Each value is the constant's name in
 * camel case with a Reference suffix. The constants carry no behavior and only stay consistent
 * while users refer to the constant rather than retyping the string.
 */
package com.telritec.mobile.clones.domain.interfaces.viewitem

/**
 * contains the references shared through the project to identify some composable elems
 */

const val BACKGROUND_REF = "backgroundReference"
/**
 * The values must stay distinct from one another, because two constants with equal strings would
 * identify the same element.
 */
const val LINKS_REF = "linksReference"
const val LINE_REF = "lineReference"
const val SPACER_REF = "spacerReference"

const val EXPLANATIONS_REF = "explanationsReference"
const val TITLE_REF = "titleReference"
const val DESCRIPTION_REF = "descriptionReference"
const val AUTHOR_NAME_REF = "authorNameReference"
const val DATE_REF = "dateReference"
const val CHAPO_REF = "chapoReference"
const val BODY_REF = "bodyReference"
const val BODY_FADING_REF = "bodyFadingReference"

const val MEDIA_REF = "mediaReference"
const val IMAGE_REF = "imageReference"
const val AUTHOR_PICTURE_REF = "authorPictureReference"

const val VIEW_PAGER_REF = "viewPagerReference"

const val COLLECTION_REF = "collectionReference"
const val CONTAINER_REF = "containerReference"
const val PAYWALL_REF = "paywallReference"

const val PICTOGRAM_REF = "pictogramReference"
const val SECOND_TITLE_REF  = "secondTitleReference"

const val DIVIDER_REF = "dividerReference"
const val BANNER_TOP_REF = "bannerTopReference"
const val NEEDLE_REF = "needleReference"
const val NEEDLE_HEAD_REF = "needleHeadReference"
const val DOTS_REF = "dotsReference"
const val BUTTON_REF = "buttonReference"
const val ICON_REF = "iconReference"
const val SECOND_ICON_REF = "secondIconReference"
const val ICON_BUTTON_REF = "iconButtonReference"

/**
 * Modified and published times get separate references, so both can be placed in the same layout
 * without clashing.
 */
const val MODIFIED_TIME_REF = "modifiedTimeReference"
const val PUBLISHED_TIME_REF = "publishedTimeReference"
const val READING_TIME_LOGO_REF = "readingTimeLogoReference"
const val READING_TIME_TEXT_REF = "readingTimeTextReference"
const val TABOOLA_REF = "taboolaReference"

/**
 * The NO_TOWN_ and TOWN_ groups name matching slots for each of the two town blocks, so the two
 * blocks never share an id.
 */
const val NO_TOWN_TITLE_REF = "noTownTitleReference"
const val NO_TOWN_START_ICON_REF = "noTownStartIconReference"
const val NO_TOWN_BUTTON_REF = "noTownButtonReference"

const val TOWN_START_ICON_REF = "townStartIconReference"
const val TOWN_TITLE_REF = "townTitleReference"
const val TOWN_TOWN_NAME_REF = "townTownNameReference"
const val TOWN_BUTTON_REF = "townButtonReference"

const val IMAGE_TITLE_REF = "imageTitleReference"
const val TIME_STAMP_REF = "timeStampReference"
const val SWITCH_REF = "switchReference"
const val LIST_REF = "listReference"
const val TEXT_REF = "textReference"
