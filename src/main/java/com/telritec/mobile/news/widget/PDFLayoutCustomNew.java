/*
 * Holds the open document and turns confirmed single taps into positions in the view. Every touch
 * first goes to the gesture detector: onDown claims the gesture, and onSingleTapConfirmed, which
 * fires only once a double tap is ruled out, passes the view's size and the tap point to the
 * listener. isZoomed always reports false, so callers treat the page as never zoomed.
 */
package com.telritec.mobile.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.radaee.pdf.Document;

/**
 * The view of one PDF page of the reader. Drawing the page is RadaeePDF's part; this view holds
 * the document while it is open and reports taps as positions on the page, so that the reader can
 * open the article under the finger. The page is shown whole, without zoom.
 */
public class PDFLayoutCustomNew extends FrameLayout {

    public interface OnAbsolutePDFPositionClickListener {

        void onClick(float absolutePageWidth, float absolutePageHeight, float absoluteX, float absoluteY);
    }

    private Document mDocument;
    private OnAbsolutePDFPositionClickListener mListener;
    private final GestureDetector mGestureDetector;

    public PDFLayoutCustomNew(Context context) {
        this(context, null);
    }

    public PDFLayoutCustomNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // The view's own size is passed, so a listener can work in proportions: a tap at
                // (300, 400) in a 600 by 800 view is the page centre. Before layout, or with no
                // listener, the tap is not consumed.
                if (mListener != null && getWidth() > 0 && getHeight() > 0) {
                    mListener.onClick(getWidth(), getHeight(), event.getX(), event.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnAbsolutePDFPositionClickListener(OnAbsolutePDFPositionClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the opened document; the listener argument is not used.
     */
    public void PDFOpen(Document document, Object listener) {
        mDocument = document;
        invalidate();
    }

    public void PDFClose() {
        // Drops the reference only; it does not close the Document.
        mDocument = null;
    }

    public boolean isZoomed() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets the event first; when it does not consume it, FrameLayout's handling
        // decides.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
