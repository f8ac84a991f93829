// Replacement for the looping pager library's adapter base (not served by any registry reached
// here). Pages come from the given list; an infinite pager pages on past the list size and the
// subclasses wrap the position into the list themselves.
package slider.looping.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class SliderPagerAdapter<T> extends PagerAdapter {
    protected final ArrayList<T> itemList;
    protected final boolean isInfinite;

    public SliderPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    public abstract View createItemView(int viewType, ViewGroup container, int listPosition);

    public abstract void bindItemView(View view, int listPosition, int viewType);

    @Override
    public int getCount() {
        return isInfinite && !itemList.isEmpty() ? Integer.MAX_VALUE : itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(0, container, position);
        bindItemView(view, position, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
