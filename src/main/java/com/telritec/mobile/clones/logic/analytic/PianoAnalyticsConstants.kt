/*
 * Holds compile-time string constants for analytics: property keys first, then event names, so
 * callers share one spelling of each key and event instead of repeating literals.
 */
package com.telritec.mobile.clones.logic.analytic

/**
 * Properties.
 */
const val PROPERTY_PRODUCT_ID = "product_id"

/**
 * The product keys share the product_ prefix, which matches the product.checkout and
 * product.page_display event names at the end of the file.
 */
const val PROPERTY_PRODUCT_NAME = "product_name"

const val PROPERTY_PRODUCT_BRAND = "product_brand"

const val PROPERTY_PRODUCT_PRICE = "product_price"

const val PROPERTY_PRODUCT_CATEGORY1 = "product_category1"

const val PROPERTY_PRODUCT_CHECKOUT_STEP = "product_checkout_step"

/**
 * The transaction and cart identifiers keep the underscore form; transaction_id shares its prefix
 * with the transaction.confirmation event.
 */
const val PROPERTY_TRANSACTION_ID = "transaction_id"

const val PROPERTY_CART_ID = "cart_id"

const val PROPERTY_ID_SSO = "id_sso"

const val PROPERTY_EMAILHASH = "emailhash"

const val PROPERTY_USER_ID = "user_id"

const val PROPERTY_STATUT = "statut"

const val PROPERTY_ROLE = "role"

/**
 * From here on, most values are joined lowercase words with no separator, unlike the underscore
 * keys above; date_edition, event_level_1 to event_level_4, facet_tab and preferred_edition are
 * the exceptions.
 */
const val PROPERTY_ALL_DESTINATIONS = "alldestinations"

const val PROPERTY_ARTICLE_LENGTH = "articlelength"

const val PROPERTY_ARTICLE_LIGNES = "articlesignes"

const val PROPERTY_AUTEUR = "auteur"

const val PROPERTY_BREADCRUMB = "breadcrumb"

const val PROPERTY_DATE_EDITION = "date_edition"

const val PROPERTY_DESTINATION = "destination"

const val PROPERTY_EDITEUR = "editeur"

const val PROPERTY_EDITION = "edition"

/**
 * The four event level keys are separate constants numbered 1 to 4, so each level is its own
 * property rather than a name built at runtime.
 */
const val PROPERTY_EVENT_LEVEL_1 = "event_level_1"

const val PROPERTY_EVENT_LEVEL_2 = "event_level_2"

const val PROPERTY_EVENT_LEVEL_3 = "event_level_3"

const val PROPERTY_EVENT_LEVEL_4 = "event_level_4"

const val PROPERTY_FACET = "facet"

const val PROPERTY_FACET_TAB = "facet_tab"

const val PROPERTY_GTMTAG = "gtmtag"

const val PROPERTY_IMAGE_SRC = "imagesrc"

const val PROPERTY_KEYWORDS = "keywords"

const val PROPERTY_MAIN_DESTINATION_ID = "maindestinationid"

const val PROPERTY_MEMBER_PARAGRAPH = "numberparagraph"

const val PROPERTY_MEMBER_STATUS_V2 = "memberstatusv2"

const val PROPERTY_NODE_ID = "nodeid"

const val PROPERTY_NODE_TYPE = "nodetype"

const val PROPERTY_PAGE = "page"

const val PROPERTY_PAGE_TYPE = "pagetype"

const val PROPERTY_PATH = "path"

const val PROPERTY_PODCAST_SRC = "podcastsrc"

const val PROPERTY_PREFERRED_EDITION = "preferred_edition"

const val PROPERTY_PUBLICATION_DATE = "publicationdate"

const val PROPERTY_PUBLICATION_HOUR = "publicationhour"

const val PROPERTY_READING_TIME = "readingtime"

const val PROPERTY_RESTRICTED_ACCESS = "restrictedaccess"

const val PROPERTY_SENSITIVE = "sensitive"

const val PROPERTY_TERM_ID = "termid"

const val PROPERTY_TITRE = "titre"

const val PROPERTY_VIDEO_SRC = "videosrc"


/**
 * Events.
 */
const val EVENT_PAGE_DISPLAY = "page.display"

/**
 * Event names join an object and an action with a dot, as in page.display; element has two events,
 * display and click.
 */
const val EVENT_ELEMENT_DISPLAY = "element.display"

const val EVENT_ELEMENT_CLICK = "element.click"

/**
 * These events pair by prefix with the product_ and transaction_ property keys declared above.
 */
const val EVENT_PRODUCT_CHECKOUT = "product.checkout"

const val EVENT_PRODUCT_PAGE_DISPLAY = "product.page_display"

const val EVENT_TRANSACTION_CONFIRMATION = "transaction.confirmation"
