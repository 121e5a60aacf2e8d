/*
 * Pairs a newspaper id with an optional display label. Equality and hashing go by id alone, while
 * ordering goes by label, so two equal objects can still compare as non-zero. The two static
 * helpers turn a list into arrays of labels and of ids in the same list order, so index i in one
 * array belongs with index i in the other.
 */
package com.telritec.mobile.news.entity;

import java.util.List;

public class NewspaperIdLabel implements Comparable<NewspaperIdLabel>{

    /**
     * Stays null when the one-argument constructor is used, until setLabel is called.
     */
    private String label = null;
    private String id;

    public NewspaperIdLabel(String id) {
        this.id = id;
    }

    public NewspaperIdLabel(String id, String label) {
        this.id = id;
        this.label = label;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * A null list gives an empty array. Any null label is copied into the array as null.
     */
    public static CharSequence[] toArray(List<NewspaperIdLabel> newspaperIdLabels) {
        if (newspaperIdLabels == null) return new CharSequence[0];

        String[] labels = new String[newspaperIdLabels.size()];
        for (int i = 0 ; i < newspaperIdLabels.size() ; i++) {
            labels[i] = newspaperIdLabels.get((i)).getLabel();
        }
        return labels;
    }

    /**
     * Walks the list in the same order as toArray, so the two results can be paired by index.
     */
    public static CharSequence[] toArrayIds(List<NewspaperIdLabel> newspaperIdLabels) {
        if (newspaperIdLabels == null) return new CharSequence[0];

        String[] labels = new String[newspaperIdLabels.size()];
        for (int i = 0 ; i < newspaperIdLabels.size() ; i++) {
            labels[i] = newspaperIdLabels.get((i)).getId();
        }
        return labels;
    }

    @Override
    public int hashCode() {
        // Requires a non-null id; it must agree with equals, which also compares by id only.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = false;
        // The other object's id is trimmed but this id is not: "abc" matches an object with id "
        // abc ". A plain String is matched against the id exactly, without trimming.
        if ((id != null) && (object instanceof NewspaperIdLabel) && (id.equals( ((NewspaperIdLabel)object).getId().trim() ))) {
            return true;
        } else if ((id != null) && (object instanceof String) && (id.equals((String) object))) {
            return true;
        }
        return equals;
    }

    @Override
    public int compareTo(NewspaperIdLabel another) {
        // Null labels sort first. A null label against "A" gives -1, "A" against null gives 1, and
        // two nulls give 0.
        if (this.label == null && another.getLabel() == null) return 0;
        else if (another.getLabel() == null) return 1;
        else if (this.label != null) return this.label.compareTo(another.getLabel());
        else return -1;
    }

    @Override
    public String toString() {
        return "NewspaperIdLabel{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
