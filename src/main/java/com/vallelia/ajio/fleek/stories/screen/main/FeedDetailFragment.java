/*
 * Shows the Fleek feed as a list with one two-line row per post (owner name over caption), built
 * again from the activity-shared FleekViewModel's feed state at each SUCCESS. newInstance stores
 * the PDP flag and post id as arguments, and getPostId and isFromPdp read them back. onCreate gets
 * both view models, and onViewCreated observes the feed only when no post id is set, asking for
 * the first page while the state is still START. With a post id, no feed is observed and the list
 * gets no adapter.
 */
package com.vallelia.ajio.fleek.stories.screen.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedEvent;
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedViewState;
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel;
import com.vallelia.ajio.services.data.fleek.feedModel.Component;
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent;
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel;
import com.vallelia.ajio.view.ActivityFragmentListener;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Building the fragment here is what puts the arguments in place for getPostId and isFromPdp;
     * they also come back after the fragment is recreated.
     */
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
        // If the host does not implement the listener, the field stays null.
        if (context instanceof ActivityFragmentListener) {
            activityFragmentListener = (ActivityFragmentListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment reads the same feed state as other fragments of
        // that activity.
        fleekViewModel = new ViewModelProvider(requireActivity()).get(FleekViewModel.class);
        // The result of ShopTheLookProvider with mode 5 is cast to ShopTheLookViewModel.
        viewModel = (ShopTheLookViewModel) new ShopTheLookProvider(this, 5).invoke();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is built in code with no layout file, and LinearLayoutManager lays rows out
        // vertically.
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
        // The feed (no post named): its posts as the view model's feed state brings them; its first page is asked for once.
        if (getPostId() == null || getPostId().isEmpty()) {
            fleekViewModel.getFeedState().observe(getViewLifecycleOwner(), this::showFeed);
            // Compares with the START singleton so the first page is asked for only before any
            // fetch. When the view is made again with data already loaded or loading, there is no
            // second request.
            if (fleekViewModel.getFeedState().getValue() == FeedViewState.START.INSTANCE) {
                fleekViewModel.onFeedPageEvent(FeedEvent.FetchFeedData.INSTANCE);
            }
        }
    }

    /** The feed's posts, a row each: who posted it, and its caption. */
    private void showFeed(FeedViewState state) {
        // Loading and error states leave whatever list is already shown.
        if (!(state instanceof FeedViewState.SUCCESS)) {
            return;
        }
        List<String[]> posts = new ArrayList<>();
        for (Component component : ((FeedViewState.SUCCESS) state).getFeedEngineData().getComponents()) {
            // A component without subcomponents adds no rows.
            if (component.getSubcomponents() == null) {
                continue;
            }
            for (Subcomponent post : component.getSubcomponents()) {
                // The owner is the post's own resource owner, else the component's subcomponent
                // owner, else null, which leaves the row's first line blank.
                String owner = post.getResourceOwner() != null ? post.getResourceOwner().getName()
                        : component.getSubComponentsOwner() != null ? component.getSubComponentsOwner().getName() : null;
                // Each row is a two-element array, with the owner at 0 and the caption at 1, which
                // is how PostRows reads it.
                posts.add(new String[] {owner, post.getDescription()});
            }
        }
        // A new adapter replaces the old one at each SUCCESS, so the rows always match the latest
        // state.
        adapter = new PostRows(posts);
        recyclerView.setAdapter(adapter);
    }

    /** The rows of the posts: the name over the caption. */
    private static final class PostRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String[]> posts;

        PostRows(List<String[]> posts) {
            // Keeps the list it is given, not a copy.
            this.posts = posts;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_2 gives the text1 and text2 views that onBindViewHolder fills.
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(posts.get(position)[0]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(posts.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }

    public String getPostId() {
        // Null when there are no arguments or no post id; onViewCreated treats null and empty the
        // same.
        return getArguments() != null ? getArguments().getString(ARG_POST_ID) : null;
    }

    public boolean isFromPdp() {
        // False when there are no arguments.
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
        // Before the first SUCCESS there is no adapter and nothing happens; afterwards the same
        // rows are bound again, with no new fetch.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
