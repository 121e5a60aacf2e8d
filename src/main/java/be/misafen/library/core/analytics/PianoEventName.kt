/*
 * Maps each of six analytics event kinds to its dotted event-name string, exposed through the
 * string property.
 */
package be.misafen.library.core.analytics

enum class PianoEventName(val string: String) {
    PAGE_DISPLAY("page.display"),
    ELEMENT_CLICK("element.click"),
    ELEMENT_DISPLAY("element.display"),
    PRODUCT_PAGE_DISPLAY("product.page_display"),
    PRODUCT_CHECKOUT("product.checkout"),
    TRANSACTION_CONFIRMATION("transaction.confirmation"),
}
