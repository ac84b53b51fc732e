/*
 * Wraps the shared-with-me detail layout in typed references. inflate builds the tree from
 * R.layout.fragment_shared_with_me_detail and passes it to bind. bind looks up nine views by id,
 * in field order: the menu row and its three icons, the product list, the empty-state block with
 * its two links, and the progress view. Each lookup throws as soon as its view is missing. The
 * binding is built only when all nine are found, with the root cast to FrameLayout. A FrameLayout
 * root lets the progress view and the empty block be laid over the list.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.customviews.widgets.AjioProgressView;

import com.vallelia.ajio.R;

/**
 * The shared-with-me detail screen (fragment_shared_with_me_detail): the selection menu (share, delete, save to closet), the products, the all-deleted state with its restore and continue-shopping links, and the progress overlay.
 */
public final class FragmentSharedWithMeDetailBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns the FrameLayout type so callers need no
     * cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout fswmdLlMenu;

    @NonNull
    public final ImageView fswmdMenuShare;

    @NonNull
    public final ImageView fswmdMenuDelete;

    @NonNull
    public final ImageView fswmdMenuSaveToCloset;

    @NonNull
    public final RecyclerView fswmdRvProducts;

    @NonNull
    public final LinearLayout fswmdLlEmpty;

    @NonNull
    public final TextView fswmdTvRestoreItems;

    @NonNull
    public final TextView fswmdTvContinueShopping;

    /**
     * Found by id like the platform widgets. The assignment casts the result to AjioProgressView,
     * so the view with this id must be that custom class or a subclass.
     */
    @NonNull
    public final AjioProgressView fswmdProgressView;

    private FragmentSharedWithMeDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fswmdLlMenu, @NonNull ImageView fswmdMenuShare, @NonNull ImageView fswmdMenuDelete, @NonNull ImageView fswmdMenuSaveToCloset, @NonNull RecyclerView fswmdRvProducts, @NonNull LinearLayout fswmdLlEmpty, @NonNull TextView fswmdTvRestoreItems, @NonNull TextView fswmdTvContinueShopping, @NonNull AjioProgressView fswmdProgressView) {
        this.rootView = rootView;
        this.fswmdLlMenu = fswmdLlMenu;
        this.fswmdMenuShare = fswmdMenuShare;
        this.fswmdMenuDelete = fswmdMenuDelete;
        this.fswmdMenuSaveToCloset = fswmdMenuSaveToCloset;
        this.fswmdRvProducts = fswmdRvProducts;
        this.fswmdLlEmpty = fswmdLlEmpty;
        this.fswmdTvRestoreItems = fswmdTvRestoreItems;
        this.fswmdTvContinueShopping = fswmdTvContinueShopping;
        this.fswmdProgressView = fswmdProgressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharedWithMeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates without a container: the root is not attached and takes no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharedWithMeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done separately below, so the root
        // passed to bind is always the layout's own top view and never the container.
        View root = inflater.inflate(R.layout.fragment_shared_with_me_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    @NonNull
    public static FragmentSharedWithMeDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a failed check builds its message from the id of the view
        // just searched.
        int id;
        id = R.id.fswmdLlMenu;
        LinearLayout fswmdLlMenu = ViewBindings.findChildViewById(rootView, id);
        if (fswmdLlMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmdMenuShare;
        ImageView fswmdMenuShare = ViewBindings.findChildViewById(rootView, id);
        if (fswmdMenuShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmdMenuDelete;
        ImageView fswmdMenuDelete = ViewBindings.findChildViewById(rootView, id);
        if (fswmdMenuDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmdMenuSaveToCloset;
        ImageView fswmdMenuSaveToCloset = ViewBindings.findChildViewById(rootView, id);
        if (fswmdMenuSaveToCloset == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmdRvProducts;
        // The lookup is generic, so the RecyclerView cast happens on assignment. A view with this
        // id of another class throws ClassCastException rather than being reported as missing.
        RecyclerView fswmdRvProducts = ViewBindings.findChildViewById(rootView, id);
        if (fswmdRvProducts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fswmdLlEmpty;
        LinearLayout fswmdLlEmpty = ViewBindings.findChildViewById(rootView, id);
        if (fswmdLlEmpty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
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
        id = R.id.fswmdProgressView;
        // Checked last, so when several views are missing the error names an earlier one and this
        // lookup never runs.
        AjioProgressView fswmdProgressView = ViewBindings.findChildViewById(rootView, id);
        if (fswmdProgressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all nine lookups return views. The FrameLayout cast assumes the
        // layout's top element is a FrameLayout.
        return new FragmentSharedWithMeDetailBinding((FrameLayout) rootView, fswmdLlMenu, fswmdMenuShare, fswmdMenuDelete, fswmdMenuSaveToCloset, fswmdRvProducts, fswmdLlEmpty, fswmdTvRestoreItems, fswmdTvContinueShopping, fswmdProgressView);
    }
}
