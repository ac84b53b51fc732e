/*
 * Shows a fixed out-of-stock image for a search term with no matches, and sends the user to the
 * first tab when the screen is tapped. newInstance packs the term and an optional store id into
 * the arguments. onAttach and onCreateView reset the host's title bar, and a stored store id
 * switches the toolbar to its blank mode. The host is cast to HomeActivity, whose tab icon is
 * changed while the view exists and restored in onDestroyView.
 */
package com.vallelia.ajio.view.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.home.HomeActivity;

public class NoResultSearchFragment extends BaseFragment implements FragmentTitlesInterface {

    private static final String NO_MATCH_FOUIND_TERM = "NO_MATCH_FOUIND_TERM";
    private static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.LOGO;
    private Activity mActivity;
    private MenuItem searchMenuItem;
    private String mStoreId = null;

    /**
     * Releases this fragment's Glide requests. Any exception is only logged through AppUtils, so
     * the view teardown that calls this goes on.
     */
    private void destroyGlideInstance() {
        try {
            Glide.with(this).onDestroy();
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }
    }

    /**
     * The store id is stored only when it is non-empty, so onCreateView can take the mere presence
     * of the STORE_ID key to mean a store is set.
     */
    public static NoResultSearchFragment newInstance(String noMatchTerm, String mStoreId) {
        NoResultSearchFragment fragment = new NoResultSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NO_MATCH_FOUIND_TERM, noMatchTerm);
        if (!TextUtils.isEmpty(mStoreId)) {
            bundle.putString("STORE_ID", mStoreId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mActivity = getActivity();
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).resetTitlebar();
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments come from newInstance; a fragment created without them has none for the
        // containsKey call below.
        Bundle bundle = getArguments();

        View view = inflater.inflate(R.layout.no_result_fragment_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.no_result_image);

        GlideAssist.getInstance().loadImage(getContext(),R.drawable.out_of_stock,imageView);

        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).resetTitlebar();
        }
        if (bundle.containsKey("STORE_ID")) {
            mStoreId = bundle.getString("STORE_ID");
            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).getToolbar().resetSISToolbar();
                ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.BLANK);
            }
        }

        // A tap anywhere on this screen selects tab 0 of the host activity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).setSelectedTab(0);
            }
        });
        ((HomeActivity)mActivity).setAjioTabIcon(UiUtils.getDrawable(R.drawable.navigation_home_2));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Glide is released first, then the home tab icon is restored, and only then does the base
        // class tear down the view.
        destroyGlideInstance();
        ((HomeActivity)mActivity).setHomeTabIcon();
        super.onDestroyView();
    }


    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Of the FragmentTitlesInterface methods, only this one supplies a value; every title getter
     * and hasBackButton return null.
     */
    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getAjioTitle() {
        return null;
    }
}
