package com.drarorel.uilib.widgets.transformations;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that crops an image to a centred circle (Glide's CircleCrop, under the UI
 * kit's name).
 */
public class CircleTransform extends CircleCrop {

    public CircleTransform(Context context) {
        super();
    }
}
