/*
 * Abstract FrameLayout base for cart rows. It holds the cart click listener that subclasses call.
 * Subclasses must inflate their layout in initLayout and bind data through the three-argument
 * setData. The four-argument overload does nothing unless a subclass overrides it.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallelia.ajio.view.cart.cartlist.OnCartClickListener;

public abstract class BaseCartView extends FrameLayout {

    /**
     * Package-private and null until setOnCartClickListener is called, so subclasses must check
     * for null before calling it.
     */
    OnCartClickListener mOnCartClickListener;

    public BaseCartView(Context context) {
        super(context);
    }

    public BaseCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both subclasses shown call this from every constructor, before any setData.
     */
    abstract void initLayout(Context context);

    /**
     * object is untyped, so each subclass checks for its own model type with instanceof and
     * ignores anything else.
     */
    public abstract void setData(Object object, boolean giftWrap, int position);

    public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
        mOnCartClickListener = onCartClickListener;
    }

    public void setData(Object object, boolean giftWrap, int position, boolean isProductVisible) {
    }

}
