/*
 * Links one article to the rectangles it covers on a replica page. addArea stores each rectangle
 * with its corners sorted, and contains tests a point against the rectangles in order.
 */
package com.telritec.mobile.news.entity.replica;

import com.telritec.mobile.news.entity.dpi.DPIArticle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An article of a replica page: the article itself and the areas of the page that it covers.
 * An area is given by two corners (x1, y1) and (x2, y2) as fractions of the page's width and
 * height.
 */
public class REPArticle implements Serializable {

    private DPIArticle mArticle;
    private final List<double[]> mAreas = new ArrayList<>();

    public DPIArticle getArticle() {
        return mArticle;
    }

    public void setArticle(DPIArticle article) {
        mArticle = article;
    }

    public void addArea(double x1, double y1, double x2, double y2) {
        // The corners are sorted so that indexes 0 to 3 hold minX, minY, maxX and maxY whatever
        // order they came in: addArea(0.8, 0.6, 0.2, 0.1) stores [0.2, 0.1, 0.8, 0.6].
        mAreas.add(new double[]{Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)});
    }

    /**
     * True when the point (fractions of the page's width and height) lies in one of the areas.
     */
    public boolean contains(float x, float y) {
        for (double[] area : mAreas) {
            // The bounds are inclusive, so a point on an edge counts as inside; with no areas the
            // method returns false.
            if (x >= area[0] && y >= area[1] && x <= area[2] && y <= area[3]) {
                return true;
            }
        }
        return false;
    }
}
