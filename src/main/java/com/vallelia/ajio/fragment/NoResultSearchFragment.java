/*
 * Shows a screen for a search that found no results. newInstance stores the term in the fragment's
 * arguments, and onCreateView reads it back, loads a fixed image through GlideAssist and makes the
 * whole view tappable. A tap restores the toolbar for the fragment tagged "home_tag" and calls
 * setHomeFragment(false) on the hosting BaseActivity.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarorel.uilib.glide.GlideAssist;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;

public class NoResultSearchFragment extends BaseFragment
{
    /**
     * The same key writes the term in newInstance and reads it in onCreateView.
     */
    public static final String NO_MATCH_FOUIND_TERM = "NO_MATCH_FOUIND_TERM";

    private String term = null;
    private Activity mActivity;

    private MenuItem searchMenuItem;

    public static NoResultSearchFragment newInstance(String term)
    {
        NoResultSearchFragment f = new NoResultSearchFragment();
        Bundle args = new Bundle();
        args.putString(NO_MATCH_FOUIND_TERM, term);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept for the image load in onCreateView, and setHasOptionsMenu lets this
        // fragment take part in the options menu.
        mActivity = getActivity();
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Get back arguments
        term = getArguments().getString(NO_MATCH_FOUIND_TERM);
        // The layout is inflated with no parent, so it is not attached here and the framework adds
        // it to the container itself.
        View view = inflater.inflate(R.layout.no_result_fragment_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.no_result_image);
        GlideAssist.getInstance().loadImage(mActivity, R.drawable.out_of_stock, imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findFragmentByTag returns null when no fragment has that tag, and that result is
                // passed to setToolbarState as it is.
                Fragment mFragment = getActivity().getSupportFragmentManager().findFragmentByTag("home_tag");
                ((BaseActivity)getActivity()).setToolbarState(mFragment);
                ((BaseActivity)getActivity()).setHomeFragment(false);
            }
        });
        return view;
    }

}
