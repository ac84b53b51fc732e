package com.vallelia.ajio.utility;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that crops an image to a centred circle, written from its callers (the PDP
 * colour swatches build it bare, the old PDP with a context).
 */
public class CircleTransform extends CircleCrop {

    public CircleTransform() {
        super();
    }

    public CircleTransform(Context context) {
        super();
    }
}
