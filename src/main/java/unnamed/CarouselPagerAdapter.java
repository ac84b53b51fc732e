package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import ai.welraro.android.sdk.details.FullScreenImageLayout;

/**
 * One page per image url of a carousel card: the page layout holding a full-screen image that
 * loads the url. The pages' image layouts are kept by position (weakly) so the screen can share
 * the one on show.
 */
public class CarouselPagerAdapter extends PagerAdapter {

    private final List<String> images;
    private final int layoutId;
    public final SparseArray<WeakReference<FullScreenImageLayout>> imageLayouts = new SparseArray<>();

    public CarouselPagerAdapter(List<String> images, int layoutId) {
        this.images = images;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        page.setTag(position);
        FullScreenImageLayout imageLayout = new FullScreenImageLayout(container.getContext());
        // its image, progress and error views, which an inflated layout binds in onFinishInflate
        imageLayout.image = new ImageView(container.getContext());
        imageLayout.progressBar = new ProgressBar(container.getContext());
        imageLayout.errorViewHolder = new LinearLayout(container.getContext());
        imageLayout.errorViewHolder.setVisibility(View.GONE);
        imageLayout.addView(imageLayout.image);
        imageLayout.addView(imageLayout.progressBar);
        imageLayout.addView(imageLayout.errorViewHolder);
        ViewGroup content = page instanceof ViewGroup ? (ViewGroup) page : container;
        content.addView(imageLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageLayout.loadImage(images.get(position));
        imageLayouts.put(position, new WeakReference<>(imageLayout));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        imageLayouts.remove(position);
        container.removeView((View) object);
    }
}
