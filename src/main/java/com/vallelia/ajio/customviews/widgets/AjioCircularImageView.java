/*
 * Supplies an image view that switches itself to a software rendering layer in every constructor,
 * so its drawing is done in software rather than by hardware acceleration.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AjioCircularImageView extends AppCompatImageView{

    public AjioCircularImageView(Context context) {
        super(context);
        init();
    }

    public AjioCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AjioCircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Passing null uses the default paint for the layer.
     */
    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
