/*
 * Maps each standard edition to the VDS edition covering its area, through a per-constant override
 * of the abstract matching property. Every entry returns a one-element list, and each getter
 * builds a new list on every read instead of caching one. The opposite direction is declared
 * separately in VDSEDITION.matching, so editing an entry here leaves that list unchanged.
 */
package com.telritec.mobile.news.entity.replica

enum class STANDARDEDITION {
    /**
     * Example: ARMENTIERES.matching returns [FLANDRE], while the reverse lookup has to go through
     * VDSEDITION.FLANDRE.matching.
     */
    ARMENTIERES {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    /**
     * valueOf matches constant names exactly, including the lowercase l in this one, so a string
     * lookup must use this spelling.
     */
    ARRAS_SAINT_POl_SUR_TERNOISE {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ARTOIS)
    },
    BOULOGNE {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.MARITIME)
    },
    BETUNE_BRUAY {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ARTOIS)
    },
    CALAIS {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.MARITIME)
    },
    CAMBRAI {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ESCAUT)
    },
    DOUAI {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ARTOIS)
    },
    DUNKERQUE {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.MARITIME)
    },
    HAZEBROUCK {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    LENS {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ARTOIS)
    },
    LILLE {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    LOMME_LOOS_ET_LES_WEPPES {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    MARCQ_LAMBERSART {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    MONTREUIL {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.MARITIME)
    },
    ROUBAIX {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    SAINT_OMER {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.MARITIME)
    },
    SAMBRE_AVESNOIS {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ESCAUT)
    },
    TOURCOING {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    VALENCIENNES {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ESCAUT)
    },
    VILLENEUVE_D_ASCQ_SECLIN {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    /**
     * This entry is declared after VILLENEUVE_D_ASCQ_SECLIN, so its ordinal is 20 and
     * MAUBEUGE_AVESNES is 21. Inserting a constant anywhere earlier would shift both ordinals.
     */
    LOOS_HAUBOURDIN {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.FLANDRE)
    },
    MAUBEUGE_AVESNES {
        override val matching: List<VDSEDITION>
            get() = listOf(VDSEDITION.ESCAUT)
    };

    /** VDS editions covering the same area as this standard edition. */
    abstract val matching: List<VDSEDITION>
}
