package com.vallelia.ajio.fleek.stories.screen.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel;
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel;
import com.vallelia.ajio.view.ActivityFragmentListener;

import unnamed.ShopTheLookProvider;

/**
 * A Fleek post's detail screen (opened from the PDP's stylish items or the feed): the post's list,
 * with save-for-later / remove-from-wishlist of the look's products.
 */
public class FeedDetailFragment extends Fragment {
    public static final String TAG = "feed_detail_tag";
    private static final String ARG_IS_FROM_PDP = "IS_FROM_PDP";
    private static final String ARG_POST_ID = "POST_ID";

    public FleekViewModel fleekViewModel;
    public ShopTheLookViewModel viewModel;
    public ActivityFragmentListener activityFragmentListener;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RecyclerView.Adapter<?> adapter;

    public static FeedDetailFragment newInstance(boolean isFromPdp, String postId) {
        FeedDetailFragment fragment = new FeedDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_PDP, isFromPdp);
        args.putString(ARG_POST_ID, postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActivityFragmentListener) {
            activityFragmentListener = (ActivityFragmentListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fleekViewModel = new ViewModelProvider(requireActivity()).get(FleekViewModel.class);
        viewModel = (ShopTheLookViewModel) new ShopTheLookProvider(this, 5).invoke();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observes the save-for-later and remove-from-wishlist results.
        new ShopTheLookProvider(this, 0).invoke();
    }

    public String getPostId() {
        return getArguments() != null ? getArguments().getString(ARG_POST_ID) : null;
    }

    public boolean isFromPdp() {
        return getArguments() != null && getArguments().getBoolean(ARG_IS_FROM_PDP);
    }

    public ShopTheLookViewModel getViewModel() {
        return viewModel;
    }

    public ShopTheLookViewModel getFeedViewModel() {
        return viewModel;
    }

    /** The retry of the post's error view: the post list is drawn again. */
    public void onFeedAction() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
