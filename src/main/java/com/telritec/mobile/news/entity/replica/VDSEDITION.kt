/*
 * Maps each VDS edition to the standard editions it covers, which is the direction opposite to
 * STANDARDEDITION.matching, with one override per constant. List sizes differ: FLANDRE returns 8,
 * ARTOIS 4, MARITIME 5 and ESCAUT 3. Each read builds a fresh list whose order is the order
 * written here.
 */
package com.telritec.mobile.news.entity.replica

enum class VDSEDITION {
    FLANDRE {
        override val matching: List<STANDARDEDITION>
            get() = listOf(
                STANDARDEDITION.ARMENTIERES,
                STANDARDEDITION.HAZEBROUCK,
                STANDARDEDITION.LILLE,
                STANDARDEDITION.LOMME_LOOS_ET_LES_WEPPES,
                STANDARDEDITION.MARCQ_LAMBERSART,
                STANDARDEDITION.ROUBAIX,
                STANDARDEDITION.TOURCOING,
                STANDARDEDITION.VILLENEUVE_D_ASCQ_SECLIN
            )
    },
    /**
     * Example: STANDARDEDITION.DOUAI.matching gives [ARTOIS], and ARTOIS.matching here gives four
     * entries, with DOUAI third.
     */
    ARTOIS {
        override val matching: List<STANDARDEDITION>
            get() = listOf(
                STANDARDEDITION.ARRAS_SAINT_POl_SUR_TERNOISE,
                STANDARDEDITION.BETUNE_BRUAY,
                STANDARDEDITION.DOUAI,
                STANDARDEDITION.LENS
            )
    },
    MARITIME {
        override val matching: List<STANDARDEDITION>
            get() = listOf(
                STANDARDEDITION.BOULOGNE,
                STANDARDEDITION.CALAIS,
                STANDARDEDITION.DUNKERQUE,
                STANDARDEDITION.MONTREUIL,
                STANDARDEDITION.SAINT_OMER
            )
    },
    ESCAUT {
        override val matching: List<STANDARDEDITION>
            get() = listOf(
                STANDARDEDITION.CAMBRAI,
                STANDARDEDITION.SAMBRE_AVESNOIS,
                STANDARDEDITION.VALENCIENNES
            )
    };

    /** Standard editions covered by this VDS edition. */
    abstract val matching: List<STANDARDEDITION>
}
