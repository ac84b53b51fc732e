/*
 * Shows one image from the "url" intent extra in a zoomable ImageViewTouch. onCreate reads the
 * extra and then sets the layout, and setting the layout triggers onContentChanged, which loads
 * the image with Glide and stores the view. That order matters: mUrl must be set before
 * setContentView, because the load runs from inside that call.
 */
package com.vallelia.ajio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageZoomActivity extends HybrisActivity {

    private String mUrl;

    private ImageViewTouch mImageView;

    public ImageViewTouch getImageView() {
        return mImageView;
    }

    private void handleIntent(Intent intent){
        // Without the extra, mUrl stays null and that null is what gets passed to Glide.
        if(intent.hasExtra("url")){
            mUrl = intent.getStringExtra("url");
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ImageViewTouch img = (ImageViewTouch) findViewById(R.id.imageView);
        // Source data is cached on disk and the memory cache is skipped, so repeat views reload
        // from disk rather than holding the large bitmap in memory.
        Glide.with(this).load(mUrl).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
                .placeholder(R.drawable.loading_drawable).into(img);
        setImageView(img);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because onContentChanged reads mUrl during that call.
        handleIntent(getIntent());
        setContentView(R.layout.image_view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returns true without adding items, so the screen shows no options menu entries.
        return true;
    }

    public void setImageView(ImageViewTouch mImageView) {
        this.mImageView = mImageView;
    }

}
