// Replacement for the looping ViewPager library (not served by any registry reached here):
// a plain ViewPager; the looping comes from SliderPagerAdapter's page count.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
