/*
 * A plain ViewPager subclass whose two-argument constructor is the one layout inflation calls, so
 * it must stay.
 */
package ixmevio.sindhi.ixnotes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the notes' pages, inflated from activity_viewer. */
public class WebViewPager extends ViewPager {
    public WebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
