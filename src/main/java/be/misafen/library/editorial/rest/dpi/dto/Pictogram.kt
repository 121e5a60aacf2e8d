/*
 * Lists the four pictograms that an article's main media can carry; VIDÉO keeps its accented name.
 */
package be.misafen.library.editorial.rest.dpi.dto

/** The pictogram that marks an article's main media. */
enum class Pictogram {
    AUDIO,
    IMAGE,
    INFOGRAPHIE,
    VIDÉO,
}
