/*
 * A ViewPager adapter that builds each page on demand. instantiateItem inflates the page layout,
 * adds a fit-centred ImageView to its carousel frame, and asks the SDK's image service to load
 * that position's url into it. destroyItem removes the page again. The page view itself is the key
 * object returned to the pager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.WelraroSingleton;

/**
 * One page per image url: the page layout with the image loaded into its content frame (through
 * the SDK's image service). Each page is tagged with its position.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final List<String> imageUrls;
    private final int layoutId;

    public ImagePagerAdapter(List<String> imageUrls, int layoutId) {
        this.imageUrls = imageUrls;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is its own key, because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        page.setTag(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout content = page.findViewById(R.id.carousel_content);
        (content != null ? content : (ViewGroup) page).addView(imageView);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = imageUrls.get(position);
        // Only the url is set, so the request keeps the builder's defaults: placeholder 0, DEFAULT
        // cache, no scale type, resize or transformations.
        WelraroSingleton.INSTANCE.getImageService().loadInto(imageView, builder.build(), null);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
