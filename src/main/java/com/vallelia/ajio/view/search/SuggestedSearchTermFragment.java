/*
 * Shows the zero-result screen for a search term, with a list of suggested terms and an optional
 * offer banner, each of which opens a deep link. newInstance packs the term, the suggestion list
 * and an optional store id into the arguments. onAttach adjusts the toolbar, onCreateOptionsMenu
 * reworks the menu, and onViewCreated binds the views and sets the tracking screen name.
 * searchText is read in onViewCreated and used by the suggestion click handler and onBackClick.
 * fromToolbarSearch is set by the search menu item and decides in onBackClick whether the term is
 * handed back to a SearchFragment.
 */
package com.vallelia.ajio.view.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.HomeParent;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.listener.OnBackClickListener;

import java.util.ArrayList;

public class SuggestedSearchTermFragment extends BaseFragment implements OnBackClickListener, SuggestionListAdapter.OnItemClickListener {
    private static final String NO_MATCH_FOUND_TERM = "NO_MATCH_FOUND_TERM";
    private static final String SUGGESTED_LIST = "SUGGESTED_LIST";
    private Activity mActivity;
    private RecyclerView suggestionList;
    private AjioTextView sorryMsgTextview;
    private RelativeLayout exploreOffer;
    private String searchText;
    /**
     * Set to true when the toolbar search icon asks the host to go back, so onBackClick then
     * leaves the SearchFragment's arguments untouched.
     */
    private boolean fromToolbarSearch = false;


    /**
     * A null suggestion list leaves out the SUGGESTED_LIST key and an empty store id leaves out
     * STORE_ID, so neither is required by the screen.
     */
    public static SuggestedSearchTermFragment newInstance(String noMatchTerm, String mStoreId,ArrayList<SuggestedSearchTerms> suggestedSearchTerms) {
        SuggestedSearchTermFragment fragment = new SuggestedSearchTermFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NO_MATCH_FOUND_TERM, noMatchTerm);
        if (suggestedSearchTerms != null) {
            bundle.putSerializable(SUGGESTED_LIST, suggestedSearchTerms);
        }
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
        // getArguments() must already be set by newInstance at attach time. The STORE_ID key alone
        // decides whether the toolbar is reset and switched to blank mode.
        if ((getArguments().containsKey("STORE_ID")) && (mActivity instanceof BaseActivity)) {
            ((BaseActivity) mActivity).getToolbar().resetSISToolbar();
            ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.BLANK);
        }
        setHasOptionsMenu(true);

    }


    @Override
    public boolean onBackClick() {
        // Returns true only while the HomeParent instance is visible. Unless the back press came
        // from the toolbar search icon, the fragment named by the top entry of its child back
        // stack gets new arguments holding the current term, if it is a SearchFragment.
        if (HomeParent.newInstance().isVisible()) {
            if (!fromToolbarSearch) {
                final FragmentManager fragmentManager = HomeParent.newInstance().getChildFragmentManager();
                // The top entry sits at index count minus one, so the back stack needs at least
                // one entry; with three entries, index 2 is read.
                String tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment instanceof SearchFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCH_TERM", searchText);
                    fragment.setArguments(bundle);
                }
            }
            return true;
       } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchMenuItem.setIcon(R.drawable.ic_search_24dp);
        // The search icon is tinted with the same color that onViewCreated later applies to the
        // back arrow.
        searchMenuItem.getIcon().setColorFilter(Color.parseColor("#B19975"), PorterDuff.Mode.SRC_IN);
        MenuItem closetMenuItem = menu.findItem(R.id.closet_menu);
        MenuItem notificationMenuItem = menu.findItem(R.id.notification_menu);
        MenuItem cart = menu.findItem(R.id.cart);

        // Tapping search sets fromToolbarSearch before asking the host activity to go back, and
        // the click is reported as handled.
        searchMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                fromToolbarSearch = true;
                ((HomeActivity)mActivity).onBackPressed();
                return true;
            }
        });

        // The notification, closet and cart items are each hidden and disabled when present in the
        // menu; a missing item is skipped.
        if (notificationMenuItem != null) {
            notificationMenuItem.setVisible(false);
            notificationMenuItem.setEnabled(false);
        }
        if (closetMenuItem != null) {
            closetMenuItem.setVisible(false);
            closetMenuItem.setEnabled(false);
        }
        if (cart != null) {
            cart.setVisible(false);
            cart.setEnabled(false);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.search_suggestion_layout, container, false);
    }


    @Override
    public void onDestroyView() {
        ((HomeActivity)mActivity).setHomeTabIcon();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(SuggestedSearchTerms suggestedSearchTerms) {
        // The event label joins the tapped term with a path. For a tapped term "denim" after
        // searching "jeans", the label is "denim/SLP Screen/Smart Suggestion/jeans/ajio".
        GTMUtil.pushButtonTapEvent("ZSR_Smart_Suggestion","ZSR_Smart_Suggestion_"+suggestedSearchTerms.getSearchTerm(),suggestedSearchTerms.getSearchTerm()+"/SLP Screen/Smart Suggestion/"+searchText+"/ajio");
        // The suggestion's url is appended to the base url and opened as a deep link, with the
        // search type and the original term as extras.
        Uri uri = Uri.parse(UrlHelper.getBaseUrl() + suggestedSearchTerms.getUrl());
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_TYPE", "ZSR_Smart_Suggestion");
        bundle.putString("SEARCH_TEXT", searchText);
        WebLinkUiUtils.getInstance().setDeepLinkng(mActivity, uri, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A shared preference holds the offer banner link; it decides further down whether the
        // banner is shown.
        final String exploreOfferUrl = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "search_suggestion_explore_offer");
        ((HomeActivity) mActivity).showTabLayout(true);
        sorryMsgTextview = (AjioTextView) view.findViewById(R.id.sorry_msg);
        suggestionList = (RecyclerView) view.findViewById(R.id.suggestion_list);
        exploreOffer = (RelativeLayout) view.findViewById(R.id.explore_offer);
        searchText = bundle.getString(NO_MATCH_FOUND_TERM);
        sorryMsgTextview.setText(UiUtils.getString(R.string.sorry_msg_search_suggestion,searchText));
        // A slash separates the term. For example, "jeans" gives "/SLP Screen/Smart
        // Suggestion/jeans/ajio".
        GTMUtil.setScreenName("/SLP Screen/Smart Suggestion/"+searchText+"/ajio");

        ArrayList<SuggestedSearchTerms> suggestedSearchTermsList = null;
        if (bundle.containsKey(SUGGESTED_LIST)) {
            suggestedSearchTermsList = (ArrayList) bundle.getSerializable(SUGGESTED_LIST);
        }
        // The suggestion message and list are shown only for a non-empty list; a missing or empty
        // list hides both.
        if ((suggestedSearchTermsList != null) && (!suggestedSearchTermsList.isEmpty())) {
            view.findViewById(R.id.checkout_msg).setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
            layoutManager.b();
            layoutManager.c(0);
            layoutManager.c();
            suggestionList.setLayoutManager(layoutManager);
            // The fragment itself is passed so the adapter can use it as its item click listener.
            SuggestionListAdapter suggestionListAdapter = new SuggestionListAdapter(this, suggestedSearchTermsList);
            suggestionList.setAdapter(suggestionListAdapter);
        } else {
            view.findViewById(R.id.checkout_msg).setVisibility(View.GONE);
            suggestionList.setVisibility(View.GONE);
        }

        // The banner is shown only when the stored link is non-empty and is not just a pair of
        // double quote characters. A click opens the link as a deep link with no extras.
        if (!TextUtils.isEmpty(exploreOfferUrl) && (!exploreOfferUrl.equalsIgnoreCase("\"\""))) {
            exploreOffer.setVisibility(View.VISIBLE);
            exploreOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GTMUtil.pushButtonTapEvent(" ZSR_Offer Banner", "EXPLORE THE TOP OFFERS", "ZSR_top_offers");
                    Uri uri = Uri.parse(exploreOfferUrl);
                    WebLinkUiUtils.getInstance().setDeepLinkng(mActivity, uri, null);
                }
            });
        } else {
            exploreOffer.setVisibility(View.GONE);
        }
        // Only when the toolbar exists and already has a navigation icon does it switch to title
        // mode, pass the search term to showUpButton, and get a tinted back arrow.
        if ((((BaseActivity) mActivity).getToolbar() != null) && (((BaseActivity) mActivity).getToolbar().getNavigationIcon() != null)) {
            ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.TITLE);
            ((BaseActivity) mActivity).showUpButton(true,3,R.drawable.ic_arrow_back,searchText);
            ((BaseActivity) mActivity).getToolbar().setNavigationIcon(R.drawable.ic_arrow_back);
            ((BaseActivity) mActivity).getToolbar().getNavigationIcon().setColorFilter(Color.parseColor("#B19975"), PorterDuff.Mode.SRC_IN);
        }
    }
}
