/*
 * Shows a list of sort options that slides in from the bottom; tapping an option re-runs the
 * product query with that sort through ProductListController, then pops this fragment off the back
 * stack. Arguments from one of the two newInstance overloads decide whether the query is a search,
 * optionally with facets, or a category listing. The controller comes only through the
 * constructor, not the arguments. The toolbar is hidden while the fragment is resumed and shown
 * again, with the tab layout, in onDestroy.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.query.QueryProducts;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.adapter.SortListAdapter;
import com.vallelia.ajio.controller.ProductListController;
import com.vallelia.ajio.data.Category;
import com.vallelia.ajio.services.data.Sort;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;

public class SortByFragment extends Fragment {

    /**
     * The full class name, usable as a fragment tag.
     */
    public static final String TAG = SortByFragment.class.getName();

    /**
     * These argument keys are written by the factories and read back in onCreateView.
     */
    private static final String SORT_ARRAY = "sortArray";
    private static final String QUERY = "query";
    private static final String STR_QUERY = "str_query";
    private static final String SEARCH_TEXT = "search_text";
    private static final String CATEGORY = "category";
    public static final String IS_SEARCH = "is_search";
    public static final String FACET_QUERY = "facet_query";
    public static final String SELECTED_SORT = "selected_sort";
    private ArrayList<Sort> sortList;
    /**
     * selectedSort is the option picked here; prevSelectedSort is the option flagged selected on
     * entry, whose code is looked for inside a category query's text.
     */
    private Sort selectedSort;
    private Sort prevSelectedSort;
    private OnFragmentInteractionListener mListener;
    private String strQuery;
    private String searchText;
    private String facetQuery;
    private Activity mActivity;
    /**
     * Overwritten from the arguments in onCreateView: true takes the search path and false the
     * category path.
     */
    private boolean isSearch = true;
    private QueryProducts mQuery;
    private Category category = null;
    /**
     * The row the adapter highlights at creation. After a tap it holds the tapped ListView
     * position, which counts the header.
     */
    private int selectedPosition = 0;
    /**
     * Set only by the one-argument constructor; the empty constructor leaves it null.
     */
    private ProductListController controller;


    public SortByFragment() {
        // Required empty public constructor
    }

    /**
     * Both factories go through this constructor to hand over the controller.
     */
    public SortByFragment(ProductListController controller) {
        this.controller = controller;
    }

    /**
     * Search variant: stores the query and search text and no category.
     */
    public static SortByFragment newInstance(ArrayList<Sort> sortList, String strQuery, String searchText, boolean isSearch, ProductListController controller, String facetQuery, QueryProducts mQuery) {
        SortByFragment fragment = new SortByFragment(controller);
        Bundle args = new Bundle();
        args.putParcelableArrayList(SORT_ARRAY, sortList);
        args.putString(STR_QUERY, strQuery);
        args.putString(SEARCH_TEXT, searchText);
        args.putBoolean(IS_SEARCH, isSearch);
        args.putParcelable(QUERY, mQuery);
        args.putString(FACET_QUERY, facetQuery);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category variant: stores the category, so strQuery and searchText stay unset.
     */
    public static SortByFragment newInstance(ArrayList<Sort> list, boolean isSearch, ProductListController controller, Category category, final QueryProducts mQuery, final String facetQuery) {
        SortByFragment fragment = new SortByFragment(controller);
        Bundle args = new Bundle();
        args.putParcelableArrayList(SORT_ARRAY, list);
        args.putBoolean(IS_SEARCH, isSearch);
        args.putParcelable(CATEGORY, category);
        args.putParcelable(QUERY, mQuery);
        args.putString(FACET_QUERY, facetQuery);
        fragment.setArguments(args);
        return fragment;
    }

    public int getSelectedSortPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sort_by, container, false);
        RelativeLayout parentLayout = (RelativeLayout) rootView.findViewById(R.id.parent_layout);

        // Tapping the surrounding layout pops this fragment without changing the sort.
        parentLayout.setOnClickListener(v -> ((BaseActivity) mActivity).getSupportFragmentManager().popBackStack());

        sortList = getArguments().getParcelableArrayList(SORT_ARRAY);
        isSearch = getArguments().getBoolean(IS_SEARCH);
        facetQuery = getArguments().getString(FACET_QUERY);

        // Only the fields for the chosen path are read; the other path's fields stay null.
        if (isSearch) {
            strQuery = getArguments().getString(STR_QUERY);
            searchText = getArguments().getString(SEARCH_TEXT);
        } else
            category = getArguments().getParcelable(CATEGORY);

        mQuery = getArguments().getParcelable(QUERY);
        // The first option flagged selected becomes both the previous and the current sort; if
        // none is flagged, both stay null.
        if (sortList != null && !sortList.isEmpty()) {
            for (Sort sort : sortList) {
                if (sort.isSelected()) {
                    prevSelectedSort = sort;
                    selectedSort = prevSelectedSort;
                    break;
                }
            }
        }


        // The adapter takes selectedPosition as it stands now, so later calls to
        // setPrevSelectedPostion do not reach it.
        ArrayAdapter sortAdapter = new SortListAdapter(getActivity(), R.layout.sorting_button_list_view_row, sortList, this.selectedPosition);

        ListView sortListView = ((ListView) rootView.findViewById(R.id.sort_list_view));
        View header = inflater.inflate(R.layout.sort_list_viewheader, null, false);
        // The header takes ListView position 0, so each item position is one more than its
        // sortList index.
        sortListView.addHeaderView(header);
        sortListView.setVisibility(View.VISIBLE);
        Animation animSlideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        // setFillAfter holds the list at the animation's final frame.
        animSlideIn.setFillAfter(true);
        sortListView.startAnimation(animSlideIn);
        ListView listView = sortListView;
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header
                if (position != 0) {
                    ((SortListAdapter) sortAdapter).setSelectedPosition(position - 1);
                    sortAdapter.notifyDataSetChanged();
                    Animation animSlideOut = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_bottom);
                    listView.startAnimation(animSlideOut);
                    // A tap at position 3 highlights adapter index 2, picks sortList entry 2, and
                    // stores 3 in selectedPosition.
                    selectedSort = sortList.get(position - 1);
                    selectedPosition = position;

                    // The query runs only after the slide-out ends, and only if the host still
                    // exists and is not finishing.
                    animSlideOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (selectedSort != null) {
                                    listView.setVisibility(View.GONE);
                                    ((BaseActivity) getActivity()).showTabLayout();
                                    ((BaseActivity) getActivity()).showToolbar();
                                    // A fresh query is used on the search path; the category path
                                    // edits mQuery instead.
                                    QueryProducts currentQuery = new QueryProducts();
                                    // The controller is given the new sort before any request is
                                    // made.
                                    controller.setSelectedSort(selectedSort);
                                    GTMUtil.pushButtonTapEvent("Sort", selectedSort.getName(), GTMUtil.getScreenName());


                                    if (isSearch) {
                                        // Without selected facets, the search restarts from page 0
                                        // with just the query text. With facets, it uses a
                                        // QueryFilter that carries the facet query, mQuery's page
                                        // size and the new sort code, also from page 0.
                                        if (!controller.isFacetSelected()) {
                                            currentQuery.setQueryText(strQuery);
                                            currentQuery.setCurrentPage(0);
                                            controller.getSearchProducts(currentQuery, mActivity, false);
                                        } else {
                                            QueryFilter filter = new QueryFilter();
                                            filter.setIsSelected(true);
                                            filter.setQuery(strQuery);
                                            filter.setFacetSelectionQuery(facetQuery);
                                            filter.setPageSize(mQuery.getPageSize());
                                            currentQuery.setQueryText(strQuery);
                                            currentQuery.setSelectedSort(selectedSort);

                                            filter.setSortCode(currentQuery.getSelectedSort());
                                            filter.setCurrentPage(0);
                                            currentQuery.setCurrentPage(0);
                                            controller.getProductWithFilter(filter, getActivity(), false, currentQuery);
                                        }
                                    } else {
                                        // When the category has no id, the application's current
                                        // category code, if non-empty, is set on mQuery.
                                        if (category == null || category.getId() == null) {
                                            com.calvitro.mobile.model.product.categorysearch.Category cat = AJIOApplication.getContext().getCategory();
                                            if (cat != null && cat.getCategoryCode() != null && !cat.getCategoryCode().isEmpty())
                                                mQuery.setCategoryId(cat.getCategoryCode());
                                        }

                                        // A sort code inside the query text is swapped in place:
                                        // with previous code A and new code B, "q:A" becomes
                                        // "q:B". With no previous sort, the new sort is set on
                                        // the query instead.
                                        if (mQuery.getQueryText() != null && prevSelectedSort != null && mQuery.getQueryText().contains(prevSelectedSort.getCode()))
                                            mQuery.setQueryText(mQuery.getQueryText().replace(prevSelectedSort.getCode(), selectedSort.getCode()));
                                        else
                                            mQuery.setSelectedSort(selectedSort);

                                        // Any sort change restarts paging at page 0.
                                        mQuery.setCurrentPage(0);

                                        // With a facet query, the request goes through a filter
                                        // built from mQuery's query string, category, page size
                                        // and page; otherwise mQuery is sent as it is.
                                        if (facetQuery != null) {
                                            QueryFilter queryFilter = new QueryFilter();
                                            queryFilter.setIsSelected(true);
                                            queryFilter.setQuery(mQuery.getCurrentQueryString());
                                            queryFilter.setFacetSelectionQuery(facetQuery);
                                            queryFilter.setCategoryId(mQuery.getCategoryId());
                                            queryFilter.setPageSize(mQuery.getPageSize());
                                            queryFilter.setCurrentPage(mQuery.getCurrentPage());
                                            queryFilter.setSortCode(selectedSort);
                                            controller.getCategoriesWithFilter(queryFilter, mQuery);
                                        } else
                                            controller.getCategories(mQuery);
                                    }
                                    ((BaseActivity) mActivity).getSupportFragmentManager().popBackStack();
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }

        });
        return rootView;
    }

    /**
     * Shows the toolbar hidden in onResume, and the tab layout, whether or not a sort was picked.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).showToolbar();
        ((BaseActivity) getActivity()).showTabLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).hideToolbar();
    }

    /**
     * Sets the row the adapter highlights; it only has an effect if called before onCreateView
     * builds the adapter.
     */
    public void setPrevSelectedPostion(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
