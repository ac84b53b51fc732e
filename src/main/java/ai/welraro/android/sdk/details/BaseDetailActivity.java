package ai.welraro.android.sdk.details;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import ai.welraro.android.sdk.SdkBaseActivity;
import unnamed.ImagePagerAdapter;

/**
 * A detail screen that pages through images (a menu, a restaurant's photos): the pager, its images
 * and the page shown; refreshMenu updates the screen when the page changes.
 */
public abstract class BaseDetailActivity extends SdkBaseActivity {

    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public List<String> mImageUrls;
    public int mCurrentPosition;

    public abstract void refreshMenu();

    /** The page shown, drawn into a bitmap (null before it is laid out). */
    public Bitmap captureMenuBitmap() {
        View page = viewPager == null ? null : viewPager.findViewWithTag(mCurrentPosition);
        if (page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }
}
