/*
 * Binds the views of a video pager layout to typed final fields, so callers reach the play,
 * thumbnail, volume, zoom, player, progress and time views without repeated lookups. The inflate
 * overloads turn the layout resource into a view tree, optionally add it to a parent, and then
 * hand it to bind. bind looks up each child by id and builds the holder, or throws naming the
 * first id it could not find. The layout root fills both rootView and clPdpMain.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.vallelia.ajio.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class FragmentNewPDPVideoPagerBinding implements RootViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPdpMain;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgThumbnail;

    @NonNull
    public final ImageView imgVolume;

    @NonNull
    public final ImageView imgZoom;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView timeTextView;

    private FragmentNewPDPVideoPagerBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout clPdpMain, @NonNull ImageView imgPlay,
                                            @NonNull ImageView imgThumbnail, @NonNull ImageView imgVolume,
                                            @NonNull ImageView imgZoom, @NonNull PlayerView playerView,
                                            @NonNull ProgressBar progress, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.clPdpMain = clPdpMain;
        this.imgPlay = imgPlay;
        this.imgThumbnail = imgThumbnail;
        this.imgVolume = imgVolume;
        this.imgZoom = imgZoom;
        this.playerView = playerView;
        this.progress = progress;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewPDPVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is never attached here and addView
        // is not reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPDPVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below, so the value
        // handed to bind is the inflated root and not the parent that LayoutInflater would return
        // when attaching.
        View root = inflater.inflate(R.layout.fragment_new_p_d_p_video_pager, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewPDPVideoPagerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException here, before any child lookup.
            ConstraintLayout clPdpMain = (ConstraintLayout) rootView;

            // Lookups run in a fixed order, and the first null breaks out of the labeled block,
            // skipping the remaining lookups and the constructor.
            id = R.id.imgPlay;
            ImageView imgPlay = ViewFinder.findChildViewById(id, rootView);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.imgThumbnail;
            ImageView imgThumbnail = ViewFinder.findChildViewById(id, rootView);
            if (imgThumbnail == null) {
                break missingId;
            }

            id = R.id.imgVolume;
            ImageView imgVolume = ViewFinder.findChildViewById(id, rootView);
            if (imgVolume == null) {
                break missingId;
            }

            id = R.id.imgZoom;
            ImageView imgZoom = ViewFinder.findChildViewById(id, rootView);
            if (imgZoom == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewFinder.findChildViewById(id, rootView);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewFinder.findChildViewById(id, rootView);
            if (progress == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = ViewFinder.findChildViewById(id, rootView);
            if (timeTextView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            return new FragmentNewPDPVideoPagerBinding((ConstraintLayout) rootView, clPdpMain,
                    imgPlay, imgThumbnail, imgVolume, imgZoom, playerView, progress, timeTextView);
        }
        // For example, if the imgVolume lookup returned null, id is still R.id.imgVolume and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
