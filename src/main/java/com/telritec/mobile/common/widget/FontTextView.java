/*
 * Sets a text view's typeface from its customFont XML attribute by handing the attribute's string
 * to FontManager while the view is inflated.
 */
package com.telritec.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.utils.R;

/**
 * A text view in the font given by its customFont attribute (an asset path).
 */
public class FontTextView extends AppCompatTextView {

    /**
     * Built from code, the view gets no font from here.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        FontManager.setTypeFace(context, this, attributes.getString(R.styleable.CustomFontTextView_customFont));
        // The TypedArray is recycled only after the string has been read from it.
        attributes.recycle();
    }
}
