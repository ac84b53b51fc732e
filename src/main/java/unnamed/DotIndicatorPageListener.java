/*
 * Page-change listener that keeps a row of dot images in step with a pager: the constructor marks
 * dot 0 selected, and each page selection resets every dot to the unselected drawable before
 * marking the new page's dot.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.R;

public final class DotIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final ImageView[] dots;
    public final Context context;

    public DotIndicatorPageListener(Context context, ImageView[] dotsArray) {

        this.context = context;
        this.dots = dotsArray;
        // The array needs at least one dot or this indexing throws; other dots are not touched
        // here.
        this.dots[0].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clearing every dot first means the previously selected dot needs no tracking; position
        // must be below dots.length.
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_unselected_dot, null));
        }
        dots[position].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
