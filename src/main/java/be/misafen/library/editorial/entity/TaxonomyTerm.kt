/*
 * Describes a taxonomy term by a name and an id that may be null.
 */
package be.misafen.library.editorial.entity

/** A term of a taxonomy (an author, an editor, a tag): its section is api/taxonomy/…/[id].json. */
interface TaxonomyTerm {
    val id: String?
    val name: String
}
