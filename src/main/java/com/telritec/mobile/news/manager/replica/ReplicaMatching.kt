/*
 * Pairs the editions of two replica newspapers so that an edition id from one can be swapped for
 * its counterpart in the other. getEditions steps through the proxy's child newspaper configs,
 * using actualPosition as a shared cursor. For each config it repoints the proxy URL, fetches the
 * newspapers and stores the first edition of each entry in mapEditions. Once totalReplica lists
 * are stored, it resets the cursor and calls matchingEditions, which normalises labels with
 * keyTransformation and fills mapMatching. saveTotalReplica must run before getEditions, and
 * tryGettingMatchingEdition only finds pairs after that chain completes.
 */
package com.telritec.mobile.news.manager.replica

import android.content.Context

import com.telritec.mobile.common.entity.VolleyResult
import com.telritec.mobile.common.helper.AppHelper
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.NewspaperIdLabel
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.entity.replica.STANDARDEDITION
import com.telritec.mobile.news.entity.replica.VDSEDITION
import com.telritec.mobile.news.webservice.dataprovider.ReplicaDataProvider

import java.util.HashMap

/**
 * Index into the proxy's child newspaper configs. It advances on every successful fetch, including
 * those in loadPreferredNewspapers, and is reset to 0 when getEditions finishes.
 */
private var actualPosition = 0
private var totalReplica = 0
private var mapEditions = HashMap<ReplicaEnums, List<NewspaperIdLabel>>()
/**
 * Exposed read-only, but matchingEditions casts it back to HashMap to write pairs. Keys come from
 * the longer edition list and values from the shorter one.
 */
val mapMatching: Map<NewspaperIdLabel, NewspaperIdLabel> = HashMap()

fun giveMeMapMatching() = mapMatching

var listNewspapers: List<REPNewspaper> = emptyList()

/**
 * Get ENUM from String for the first newspaper
 */
fun getStandardEnumFromString(str: String): List<VDSEDITION> {

    // Keys are compared against name.uppercase(), so the constant ARRAS_SAINT_POl_SUR_TERNOISE
    // matches the key ARRAS_SAINT_POL_SUR_TERNOISE built by keyTransformation. Any other string
    // yields an empty list.
    return when (str) {

        STANDARDEDITION.CAMBRAI.name.uppercase() -> {
            STANDARDEDITION.CAMBRAI.getMatching()
        }
        STANDARDEDITION.VALENCIENNES.name.uppercase() -> {
            STANDARDEDITION.VALENCIENNES.getMatching()
        }
        STANDARDEDITION.SAMBRE_AVESNOIS.name.uppercase() -> {
            STANDARDEDITION.SAMBRE_AVESNOIS.getMatching()
        }
        STANDARDEDITION.SAINT_OMER.name.uppercase() -> {
            STANDARDEDITION.SAINT_OMER.getMatching()
        }
        STANDARDEDITION.MONTREUIL.name.uppercase() -> {
            STANDARDEDITION.MONTREUIL.getMatching()
        }
        STANDARDEDITION.DUNKERQUE.name.uppercase() -> {
            STANDARDEDITION.DUNKERQUE.getMatching()
        }
        STANDARDEDITION.CALAIS.name.uppercase() -> {
            STANDARDEDITION.CALAIS.getMatching()
        }
        STANDARDEDITION.BOULOGNE.name.uppercase() -> {
            STANDARDEDITION.BOULOGNE.getMatching()
        }
        STANDARDEDITION.LENS.name.uppercase() -> {
            STANDARDEDITION.LENS.getMatching()
        }
        STANDARDEDITION.DOUAI.name.uppercase() -> {
            STANDARDEDITION.DOUAI.getMatching()
        }
        STANDARDEDITION.ARRAS_SAINT_POl_SUR_TERNOISE.name.uppercase() -> {
            STANDARDEDITION.ARRAS_SAINT_POl_SUR_TERNOISE.getMatching()
        }
        STANDARDEDITION.VILLENEUVE_D_ASCQ_SECLIN.name.uppercase() -> {
            STANDARDEDITION.VILLENEUVE_D_ASCQ_SECLIN.getMatching()
        }
        STANDARDEDITION.TOURCOING.name.uppercase() -> {
            STANDARDEDITION.TOURCOING.getMatching()
        }
        STANDARDEDITION.ROUBAIX.name.uppercase() -> {
            STANDARDEDITION.ROUBAIX.getMatching()
        }
        STANDARDEDITION.MARCQ_LAMBERSART.name.uppercase() -> {
            STANDARDEDITION.MARCQ_LAMBERSART.getMatching()
        }
        STANDARDEDITION.LOMME_LOOS_ET_LES_WEPPES.name.uppercase() -> {
            STANDARDEDITION.LOMME_LOOS_ET_LES_WEPPES.getMatching()
        }
        STANDARDEDITION.LILLE.name.uppercase() -> {
            STANDARDEDITION.LILLE.getMatching()
        }
        STANDARDEDITION.HAZEBROUCK.name.uppercase() -> {
            STANDARDEDITION.HAZEBROUCK.getMatching()
        }
        STANDARDEDITION.ARMENTIERES.name.uppercase() -> {
            STANDARDEDITION.ARMENTIERES.getMatching()
        }
        STANDARDEDITION.BETUNE_BRUAY.name.uppercase() -> {
            STANDARDEDITION.BETUNE_BRUAY.getMatching()
        }
        STANDARDEDITION.LOOS_HAUBOURDIN.name.uppercase() -> {
            STANDARDEDITION.LOOS_HAUBOURDIN.getMatching()
        }

        STANDARDEDITION.MAUBEUGE_AVESNES.name.uppercase() -> {
            STANDARDEDITION.MAUBEUGE_AVESNES.getMatching()
        }
        else -> emptyList()
    }
}

/**
 * Get ENUM from String for the second newspaper
 */
fun getVDSEnumFromString(str: String): List<STANDARDEDITION> {

    return when (str) {

        VDSEDITION.FLANDRE.name.uppercase() -> {
            VDSEDITION.FLANDRE.getMatching()
        }
        VDSEDITION.ESCAUT.name.uppercase() -> {
            VDSEDITION.ESCAUT.getMatching()
        }
        VDSEDITION.ARTOIS.name.uppercase() -> {
            VDSEDITION.ARTOIS.getMatching()
        }
        VDSEDITION.MARITIME.name.uppercase() -> {
            VDSEDITION.MARITIME.getMatching()
        }
        else -> {
            emptyList()
        }

    }
}

/**
 * Make the final matching to correspondant between two newspapers
 */
fun matchingEditions() {

    // Runs only once every replica has stored its list; until then mapMatching is left unchanged.
    if (mapEditions.size == totalReplica) {

        // The longer list supplies the keys, whose labels get normalised, and the shorter list
        // supplies the candidate values.
        val first = if (mapEditions.values.first().size > mapEditions.values.last().size)
            mapEditions.values.first() else mapEditions.values.last()

        val second = if (mapEditions.values.first().size < mapEditions.values.last().size)
            mapEditions.values.first() else mapEditions.values.last()

        if (!first.isNullOrEmpty() && !second.isNullOrEmpty()) {
            for (newspaper in first) {
                val key = keyTransformation(newspaper.label)
                val values = getStandardEnumFromString(key)
                val matching = arrayListOf<String>()
                values.forEach {
                    matching.add(it.name)
                }
                // Labels of the second list are only uppercased, not passed through
                // keyTransformation, so they must already equal an enum name such as FLANDRE.
                val matchingPaper =
                    second.filter { matching.contains(it.label.uppercase()) }
                when {

                    // Only the first matching edition is kept, and a label with no match adds no
                    // entry.
                    matchingPaper.isNotEmpty() -> {
                        val matchingEdition = matchingPaper[0]
                        (mapMatching as HashMap<NewspaperIdLabel, NewspaperIdLabel>)[newspaper] = matchingEdition
                    }
                }
            }
        }
    }
}

/**
 * Returns the last character of the text, or the NUL character for an empty string, so the first
 * word always counts as not following an underscore.
 */
private fun giveLastChart(from: String): Char {
    var current = '\u0000'
    if (from.isNotEmpty()) {
        current = from[from.length - 1]
    }
    return current
}

/**
 * Returns false only for a "-" word that would come right after an underscore.
 */
private fun canAddUnderscore(
    lastChart: Char,
    string: String
): Boolean {
    return (lastChart != '_') or (lastChart == '_' && string != "-")
}

/**
 * Runs after joining, so dashes inside words such as "Saint-Pol" and apostrophes also become
 * underscores, and the listed accented e and i letters lose their accents.
 */
fun treatCharacters(origin: String): String {

    return origin
        .replace(" ", "_")
        .replace("-", "_")
        .replace("'", "_")
        .replace("é", "e")
        .replace("è", "e")
        .replace("ê", "e")
        .replace("ë", "e")
        .replace("ï", "i")
}

/**
 * A lone "-" adds only the separator, if allowed; any other word is trimmed and followed by "_"
 * when add is true.
 */
fun formatResult(actual: String, stringBuilder: StringBuilder, add: Boolean) {

    if (actual == "-") {
        stringBuilder.append(if (add) "_" else "")
    } else {

        stringBuilder.append((actual).trim() + (if (add) "_" else ""))
    }

}

/**
 * Builds an enum-style key from an edition label by joining its space-separated words with
 * underscores. A word followed by a "-" word gets no underscore of its own, because the dash
 * supplies it.
 */
fun keyTransformation(origin: String): String {

    val sql = StringBuilder()
    var index = 0

    // Empty words from repeated spaces are skipped. For "A  - B": "A" becomes "A_", the empty word
    // is skipped, "-" sees a last char of '_' and adds nothing, and "B" is appended, giving "A_B".
    origin.split(" ").forEach { newspaper ->

        if (origin.split(" ")[index] .isNotEmpty()) {

            // The last word is appended without a trailing underscore.
            if (index < origin.split(" ").size - 1) {

                // For "Arras - Saint-Pol": "Arras" is appended bare, "-" adds "_", the last word
                // is appended, and treatCharacters turns "Arras_Saint-Pol" into ARRAS_SAINT_POL.
                if (index + 1 < origin.split(" ").size && origin.split(" ")[index + 1] == "-") {
                    sql.append((newspaper).trim())
                } else
                    formatResult(
                        newspaper,
                        sql,
                        canAddUnderscore(giveLastChart(sql.toString()), origin.split(" ")[index])
                    )
            } else
                sql.append((newspaper).trim())
        }
        // Incremented for skipped empty words too, so index stays aligned with the split list used
        // in the checks above.
        index++
    }
    return treatCharacters(sql.toString()).uppercase()
}

/**
 * Must be given the number of child newspapers before getEditions runs; matching waits until
 * mapEditions holds that many lists.
 */
fun saveTotalReplica(total: Int) {

    totalReplica = total
}

/**
 * Picks the ReplicaEnums constant whose name equals, ignoring case, the id of the child config at
 * actualPosition. That id must name a constant, because the first filtered element is taken.
 */
private fun giveMeReplicaEnum(): ReplicaEnums {

    val enumList = ReplicaEnums.values().filter {

        it.name.lowercase() == AppConfigurator.getProxy()
            .giveMeNewspapersChildConfig()[actualPosition].id.lowercase()
    }
    return enumList[0]
}

private fun resetPosition() {

    actualPosition = 0
}

private fun incrementPosition() {

    actualPosition++
}

/**
 * The receiver is the edition code. The callback gets the list stored under that code, or an empty
 * list if the code is absent. Non-success results are ignored, so the callback is not invoked.
 */
fun String.loadPreferredNewspapers(
    context: Context,
    callback: (List<REPNewspaper>) -> Unit
) {
    val editionCode = this

    // The last argument is true when the device has no network connection.
    ReplicaDataProvider.getNewspapers(context, 1, { result ->

        when (result.status) {

            VolleyResult.Status.SUCCESS -> {

                incrementPosition()
                listNewspapers =
                    (result.get() as Map<String, List<REPNewspaper>>)[editionCode] ?: emptyList()
                callback(listNewspapers)
            }
            else -> {
            }
        }

    }, !AppHelper.isNetworkConnection(context))
}

/**
 * Fetches the child newspapers one after another: each successful response stores one list and
 * then calls getEditions again. A non-success result ends the chain without resetting
 * actualPosition or running matchingEditions.
 */
fun getEditions(context: Context) {

    if (actualPosition < totalReplica) {

        AppConfigurator.getProxy().updateNewsPaperUrl(giveMeReplicaEnum())
        ReplicaDataProvider.getNewspapers(context, 1, { result ->

            when (result.status) {

                VolleyResult.Status.SUCCESS -> {

                    // Advanced before recursing so that the next call targets the next child
                    // config.
                    incrementPosition()
                    val newspapers = result.get() as Map<String, List<REPNewspaper>>
                    val chapterList = mutableListOf<NewspaperIdLabel>()

                    // Keeps only the first newspaper of each entry, as the edition's id and label;
                    // empty lists add nothing.
                    newspapers.onEachIndexed { index, entry ->

                        val newspaper = newspapers[entry.key]

                        if (newspaper != null) {
                            if (!newspaper.isNullOrEmpty()) {
                                if (newspaper[0] != null)
                                    chapterList.add(
                                        NewspaperIdLabel(
                                            newspaper[0].editionId,
                                            newspaper[0].editionName
                                        )
                                    )
                            }
                        }
                    }

                    // Each distinct replica enum key counts once toward the size check in
                    // matchingEditions.
                    mapEditions[AppConfigurator.getProxy().giveMeReplicaEnum()] = chapterList
                    getEditions(context)
                }

                else -> {
                }
            }

        }, !AppHelper.isNetworkConnection(context))

    } else {

        // Returns the cursor and the proxy URL to the first child config before matching.
        resetPosition()
        AppConfigurator.getProxy().updateNewsPaperUrl(giveMeReplicaEnum())
        matchingEditions()
    }
}

/**
 * Returns the paired edition id only when child configs exist and the proxy's current replica is
 * VDS. In every other case the receiver comes back unchanged, including when the found pair has no
 * id.
 */
fun String.tryGettingMatchingEdition(): String {
    val editionId = this

    if (AppConfigurator.getProxy().giveMeNewspapersChildConfig().isNotEmpty()) {

        when (AppConfigurator.getProxy().giveMeReplicaEnum()) {

            ReplicaEnums.VDS -> {

                // Searches only the keys, which come from the longer list in matchingEditions.
                val firstPapers = mapMatching.keys.filter { it.id == editionId }
                when {

                    firstPapers.isNotEmpty() -> {

                        val firstPaper = firstPapers[0]
                        if (mapMatching.containsKey(firstPaper)) {

                            val matchingSecond = mapMatching[firstPaper]
                            matchingSecond?.id?.let {
                                return it
                            }
                        }
                    }

                    else -> return editionId
                }
            }

            else -> {
            }
        }
    }
    return editionId
}

/** The enums declare matching as a property; the lookups above call it in getter form. */
private fun STANDARDEDITION.getMatching(): List<VDSEDITION> = matching

private fun VDSEDITION.getMatching(): List<STANDARDEDITION> = matching
