package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the filter bar included in the flash-sale product list (fsFilterLayoutContainer). Its screens reach only the included view itself, so it holds just that root.
 */
public final class FsPlpFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FsPlpFilterLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FsPlpFilterLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FsPlpFilterLayoutBinding(rootView);
    }
}
