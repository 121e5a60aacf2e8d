// Stand-in for ViewPagerIndicator's CirclePageIndicator (not served by any registry here): a
// plain empty View that draws no dots; its pager and colours are accepted.
package viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts a pager without an adapter, which the library rejects with IllegalStateException.
     */
    public void setViewPager(ViewPager viewPager) {
    }

    public void setRadius(float radius) {
    }

    public void setFillColor(int color) {
    }

    public void setPageColor(int color) {
    }
}
