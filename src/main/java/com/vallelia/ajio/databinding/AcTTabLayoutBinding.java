/*
 * Binds ac_t_tab_layout, a layout made of one TextView. bind() casts that root and stores it
 * twice, as rootView and as acTab1, and inflate() builds the view first.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class AcTTabLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView acTab1;

    private AcTTabLayoutBinding(@NonNull TextView rootView, @NonNull TextView acTab1) {
        this.rootView = rootView;
        this.acTab1 = acTab1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AcTTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcTTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new view itself rather than the
        // parent, which is what bind() must receive; the parent still shapes the layout params.
        View root = inflater.inflate(R.layout.ac_t_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcTTabLayoutBinding bind(@NonNull View rootView) {
        // Fails fast on null with the argument's name, since the annotation alone enforces
        // nothing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView acTab1 = (TextView) rootView;

        return new AcTTabLayoutBinding((TextView) rootView, acTab1);
    }
}
