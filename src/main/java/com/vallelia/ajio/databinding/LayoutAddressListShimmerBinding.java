package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the shimmer placeholder included in the flash-sale address list while it loads (ffalLayoutOne). Its screens reach only the included view itself, so it holds just that root.
 */
public final class LayoutAddressListShimmerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutAddressListShimmerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressListShimmerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutAddressListShimmerBinding(rootView);
    }
}
