/*
 * Lists the three sources a newspaper entry can be tagged with.
 */
package be.misafen.library.newspapers.entity

/*********************************************
 * TYPES
 *********************************************/

enum class NewspaperSource {
    KIOSK,
    SUPPLEMENT,
    PURCHASES
}
