/*
 * Glide configuration hook that sets global options before the first request. Decoding prefers
 * 32-bit ARGB_8888 bitmaps, and the memory cache and bitmap pool are replaced by LRU versions
 * sized 20% above the defaults MemorySizeCalculator derives for the device. It registers no extra
 * components.
 */
package com.drarorel.uilib.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

public class AjioGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Example: a default of 10,000,000 bytes becomes 12,000,000; the cast truncates any
        // fraction.
        int newmemoryCacheSize =(int)(defaultMemoryCacheSize*1.2);
        int newbitmapPoolSize =(int)(defaultBitmapPoolSize*1.2);

        builder.setMemoryCache(new LruResourceCache(newmemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(newbitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // nothing to do here
    }
}
