/*
 * Three ordered display levels, built from nullable integer codes through the companion.
 */
package be.misafen.library.editorial.entity

enum class Defcon {
    NORMAL,
    EVENT,
    SUPER_EVENT;

    companion object {

        /**
         * Null, 0 or any value other than 1 and 2 yields NORMAL.
         */
        fun from(value: Int?): Defcon {
            return when (value) {
                1 -> EVENT
                2 -> SUPER_EVENT
                else -> NORMAL
            }
        }
    }
}
