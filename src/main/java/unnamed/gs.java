package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The pager adapter that the app's view pagers extend: Android's PagerAdapter under the name the
 * code uses.
 */
public abstract class gs extends PagerAdapter {
}
