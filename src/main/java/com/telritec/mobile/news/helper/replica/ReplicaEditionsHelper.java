/*
 * Derives edition and issue lookups from the replica newspaper map, which is keyed by edition id
 * and holds a list of newspapers per edition. The map is read from ReplicaManager or passed in by
 * the caller. Name and id lookups take each edition's name and id from the first newspaper of its
 * list, so an edition with an empty list, or with a null first element, is left out. Searches
 * return the first match in the map's iteration order.
 */
package com.telritec.mobile.news.helper.replica;

import android.content.Context;
import android.util.Log;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.EditionType;
import com.telritec.mobile.news.entity.NewspaperIdLabel;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.manager.replica.ReplicaManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

public class ReplicaEditionsHelper {

    public static List<REPNewspaper> getNewspapersForEditionId(String editionId) {
        Map<String, List<REPNewspaper>> mapEdition = ReplicaManager.getNewspapers();
        List<REPNewspaper> editions = null;
        if (mapEdition.containsKey(editionId)) {
            editions = mapEdition.get(editionId);
        } else {
            // Unknown editionId, so take the first Kiosk available
            try {
                // An unknown edition id falls back to whichever list the map's iterator yields
                // first; an empty map makes next() throw NoSuchElementException, which ends in an
                // empty list.
                editions = mapEdition.values().iterator().next();
            } catch (Exception e) {
                Log.e("ReplicaEditionsHelper", "Failed to get first newspaper for Kiosk");
                editions = new ArrayList<>();
            }
        }
        return editions;
    }

    public static REPNewspaper getNewspapersOrSupplementForId(String id) {
        Map<String, List<REPNewspaper>> mapEdition = ReplicaManager.getNewspapers();
        for (Map.Entry<String, List<REPNewspaper>> entry : mapEdition.entrySet()) {
            // Each top-level newspaper is checked before its supplements, and only one level of
            // supplements is searched; the first id match in iteration order is returned.
            for (REPNewspaper newspaper : mapEdition.get(entry.getKey())) {
                if (newspaper.getId().equals(id)) {
                    return newspaper;
                }
                if (newspaper.getSupplements().size() > 0) {
                    for (REPNewspaper supplement : newspaper.getSupplements()) {
                        if (supplement.getId().equals(id)) {
                            return supplement;
                        }
                    }
                }

            }
        }
        return null;
    }

    public static REPNewspaper getNewspaper(String editionId, Date date) {
        REPNewspaper newspaper = null;
        Map<String, List<REPNewspaper>> mapEdition = ReplicaManager.getNewspapers();
        if (mapEdition.containsKey(editionId)) {
            for (REPNewspaper pap : mapEdition.get(editionId)) {
                // Date.equals compares exact time values, so dates must match to the millisecond;
                // a date with a different time of day finds nothing.
                if (pap.getDate().equals(date)) {
                    newspaper = pap;
                    break;
                }
            }
        }
        return newspaper;
    }

    /**
     * To know the number of editions
     */
    public static int getCountEditions() {
        Map<String, List<REPNewspaper>> mapEdition = ReplicaManager.getNewspapers();
        // MapUtils.isNotEmpty also treats a null map as empty, which gives 0.
        if (MapUtils.isNotEmpty(mapEdition)) {
            return mapEdition.size();
        }
        return 0;
    }

    /**
     * To know all the names of the editions with the corresponding edition ID
     */
    public static List<NewspaperIdLabel> getEditions() {
        Map<String, List<REPNewspaper>> mapEdition = ReplicaManager.getNewspapers();
        List<NewspaperIdLabel> list = new ArrayList<>();

        for (Map.Entry<String, List<REPNewspaper>> entry : mapEdition.entrySet()) {
            if (entry.getValue().size() >= 1) {
                REPNewspaper pap = entry.getValue().get(0);
                if (pap != null) {
                    list.add(new NewspaperIdLabel(pap.getEditionId(), pap.getEditionName()));
                }
            }
        }

        // The order follows NewspaperIdLabel's own compareTo.
        Collections.sort(list);
        return list;
    }

    /**
     * To get all Dates for a Replica editionID
     */
    public static List<Date> getDates(Map<String, List<REPNewspaper>> mapEdition, String editionId) {
        List<Date> dates = new ArrayList<>();

        if (mapEdition.containsKey(editionId)) {
            // Dates keep the list's order, null newspapers are skipped, and an unknown edition id
            // gives an empty list.
            for (REPNewspaper pap : mapEdition.get(editionId)) {
                if (pap != null) {
                    dates.add(pap.getDate());
                }
            }
        }

        return dates;
    }

    /**
     * To know all the names of the editions
     */
    public static List<String> getEditionNames(Map<String, List<REPNewspaper>> mapEdition) {
        List<String> list = new ArrayList<>();

        for (Map.Entry<String, List<REPNewspaper>> entry : mapEdition.entrySet()) {
            if (entry.getValue().size() >= 1) {
                REPNewspaper pap = entry.getValue().get(0);
                if (pap != null) {
                    list.add(pap.getEditionName());
                }
            }
        }

        // Names sort by String's natural order, which is case-sensitive.
        Collections.sort(list);
        return list;
    }

    /**
     * To know all the names of the editions with the corresponding edition ID
     */
    private static List<EditionType> getEditionTypes(Map<String, List<REPNewspaper>> mapEdition) {
        List<EditionType> list = new ArrayList<>();

        for (Map.Entry<String, List<REPNewspaper>> entry : mapEdition.entrySet()) {
            if (entry.getValue().size() >= 1) {
                REPNewspaper pap = entry.getValue().get(0);
                if (pap != null) {
                    // Each EditionType pairs the edition id with the name taken from the first
                    // newspaper of its list.
                    EditionType editionType = new EditionType();
                    editionType.setId(pap.getEditionId());
                    editionType.setLabel(pap.getEditionName());
                    list.add(editionType);
                }
            }
        }

        Collections.sort(list);
        return list;
    }

    public static String findEditionName(Map<String, List<REPNewspaper>> mapEdition, String editionID) {
        // Rebuilds and sorts the whole edition list on every call, then scans it in order; the
        // first edition with a matching id gives its name, otherwise the result is null.
        List<EditionType> editionTypes = getEditionTypes(mapEdition);
        for (EditionType edition : editionTypes) {
            if (edition.getId().equals(editionID)) {
                return edition.getLabel();
            }
        }
        return null;
    }

    public static String findEditionId(Map<String, List<REPNewspaper>> mapEdition, String editionName) {
        List<EditionType> editionTypes = getEditionTypes(mapEdition);
        for (EditionType edition : editionTypes) {
            // The first edition whose name exactly equals editionName gives its id; when none
            // matches the result is null.
            if (edition != null && edition.getLabel().equals(editionName)) {
                return edition.getId();
            }
        }
        return null;
    }

    public static REPNewspaper getMostRecentNewspaper(Context context) {
        // Uses the preferred edition, or, through getNewspapersForEditionId, the first edition in
        // the map when the preference is unknown, and returns the first newspaper of that list;
        // which issue that is depends on the list's order.
        List<REPNewspaper> newspapersForEditionId = ReplicaEditionsHelper.getNewspapersForEditionId(AppConfigurator.getEditionPref());
        if (CollectionUtils.isNotEmpty(newspapersForEditionId)) {
            return newspapersForEditionId.get(0);
        }
        return null;
    }
}
