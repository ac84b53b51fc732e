/*
 * Draws one dot per pager page and keeps the current page's dot in the selected image. The caller
 * builds each dot with createDot and adds it to dotContainer, then registers this object as the
 * pager's page-change listener. From then on, onPageSelected repaints every dot, matching each
 * dot's child index against the page position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The dots under a pager, one a page, the current one drawn as selected: the screen adds the dots
 * (createDot) and registers this as the pager's listener.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {

    public final int pageCount;
    public final LinearLayout dotContainer;
    public final Context context;
    public final ViewGroup container;
    private final int dotSizeRes;
    private final int selectedRes;
    private final int deselectedRes;

    public PageIndicator(int pageCount, LinearLayout dotContainer, Context context, ViewGroup container,
                         int dotSizeRes, int selectedRes, int deselectedRes) {
        this.pageCount = pageCount;
        this.dotContainer = dotContainer;
        this.context = context;
        this.container = container;
        this.dotSizeRes = dotSizeRes;
        this.selectedRes = selectedRes;
        this.deselectedRes = deselectedRes;
    }

    /**
     * Builds a square dot from the dimension resource, with half a dot of margin on each side, so
     * neighbouring dots sit one dot apart. For example, an 8px size gives 4px margins and centres
     * 16px apart.
     */
    public View createDot(boolean selected) {
        ImageView dot = new ImageView(context);
        int size = context.getResources().getDimensionPixelSize(dotSizeRes);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        dot.setLayoutParams(params);
        dot.setImageResource(selected ? selectedRes : deselectedRes);
        return dot;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Matches dots to pages by child index, so dots must be added in page order. Children that are
     * not ImageViews are skipped but still take up an index.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            View child = dotContainer.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageResource(i == position ? selectedRes : deselectedRes);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
