/*
 * Wraps the shared-with-me list layout in typed references. inflate builds the tree from
 * R.layout.fragment_shared_with_me_list and passes it to bind. bind looks up the list, the
 * empty-state block and its two text links, in field order, and throws on the first one missing.
 * The binding is built only when all four are found, with the root cast to FrameLayout. The two
 * link fields and their ids carry the fswmd prefix that the detail screen's binding also uses for
 * ids of the same names.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.vallelia.ajio.R;

/**
 * The shared-with-me list screen (fragment_shared_with_me_list): the shares received, and the empty state with its closet and continue-shopping links.
 */
public final class FragmentSharedWithMeListBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView fswmlRvList;

    @NonNull
    public final LinearLayout fswmlLlEmpty;

    @NonNull
    public final TextView fswmdTvRestoreItems;

    @NonNull
    public final TextView fswmdTvContinueShopping;

    private FragmentSharedWithMeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fswmlRvList, @NonNull LinearLayout fswmlLlEmpty, @NonNull TextView fswmdTvRestoreItems, @NonNull TextView fswmdTvContinueShopping) {
        this.rootView = rootView;
        this.fswmlRvList = fswmlRvList;
        this.fswmlLlEmpty = fswmlLlEmpty;
        this.fswmdTvRestoreItems = fswmdTvRestoreItems;
        this.fswmdTvContinueShopping = fswmdTvContinueShopping;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharedWithMeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharedWithMeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only provides layout params. The manual addView below attaches
        // the root, so bind always receives the inflated view itself.
        View root = inflater.inflate(R.layout.fragment_shared_with_me_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    @NonNull
    public static FragmentSharedWithMeListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception message can name the view that
        // was not found.
        int id;
        id = R.id.fswmlRvList;
        // The generic lookup is cast to RecyclerView on assignment. A view with this id of another
        // class throws ClassCastException instead of reaching the missing-view check.
        RecyclerView fswmlRvList = ViewBindings.findChildViewById(rootView, id);
        if (fswmlRvList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmlLlEmpty;
        LinearLayout fswmlLlEmpty = ViewBindings.findChildViewById(rootView, id);
        if (fswmlLlEmpty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Uses the same id name as the detail layout. The binding only depends on this layout
        // containing a TextView with that id.
        id = R.id.fswmdTvRestoreItems;
        TextView fswmdTvRestoreItems = ViewBindings.findChildViewById(rootView, id);
        if (fswmdTvRestoreItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmdTvContinueShopping;
        TextView fswmdTvContinueShopping = ViewBindings.findChildViewById(rootView, id);
        if (fswmdTvContinueShopping == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all four lookups return views. The cast requires the layout's top
        // element to be a FrameLayout.
        return new FragmentSharedWithMeListBinding((FrameLayout) rootView, fswmlRvList, fswmlLlEmpty, fswmdTvRestoreItems, fswmdTvContinueShopping);
    }
}
