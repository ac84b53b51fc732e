package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the title and subtitle header included in the coupon list's toolbar (float_header_view, toolbar_header_view). Its screens reach only the included view itself, so it holds just that root.
 */
public final class ToolbarTitleSubtitleViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ToolbarTitleSubtitleViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleSubtitleViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarTitleSubtitleViewBinding(rootView);
    }
}
