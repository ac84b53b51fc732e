/*
 * Lets the user drill down a tree of category facet values using two stacked frames, each holding
 * a RecyclerView and a header, which take turns as the visible level. categoryLevel counts depth
 * from 1: odd levels show in the first frame and even levels in the second, so each step down
 * fills the hidden frame and slides it in over the other. Two parallel stacks keep each level's
 * list and header title, and tapping a header title pops one level and slides the top frame out. A
 * value with no children is handed to the FilterView as a selection.
 */
package com.vallelia.ajio.fragment.filterpage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.BaseFacetFragment;
import com.vallelia.ajio.fragment.filterpage.adapters.CategoryFacetAdapter;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.Stack;

public class CategoryFacetFragment extends BaseFacetFragment
		implements View.OnClickListener, CategoryFacetAdapter.OnCategoryFacetClickListener {
	private Facet mFacet;
	private View mCategoryView, mSubCategoryView;
	private View mCategoryHeaderView, mSubCategoryHeaderView;
	private TextView mCategoryHeaderTv, mSubCategoryHeaderTv;
	private RecyclerView mCategoryRv, mSubCategoryRv;
	private CategoryFacetAdapter mCategoryAdapter;
	private FilterView mFilterView;
	/**
	 * Current depth, starting at 1; its parity decides which frame is on top and which frame the
	 * next level fills.
	 */
	private int categoryLevel = 1;
	private Animation slideRight, slideLeft;
	/**
	 * The value and name stacks grow and shrink together; the root entry is the facet's values
	 * paired with an empty name.
	 */
	private Stack<ArrayList<FacetValue>> mCategoryValueStack = new Stack<>();
	private Stack<String> mCategoryNameStack = new Stack<>();

	/**
	 * Pops the current level and returns a copy of the parent level's list, or null when nothing
	 * is left. A leading title entry is removed from the copy before it is returned.
	 */
	private ArrayList<FacetValue> getPreviousFacetList() {
		ArrayList<FacetValue> list = null;
		if (!mCategoryValueStack.isEmpty()) {
			mCategoryValueStack.pop();
			if (!mCategoryValueStack.isEmpty())
				list = new ArrayList<>(mCategoryValueStack.peek());
		}

		if (list != null && list.get(0).isTitleFacet()) {
			list.remove(0);
		}

		return list;
	}

	/**
	 * Pops the current title and returns the parent's; at the root this is the empty string, which
	 * makes the adapter setters hide the header.
	 */
	private String getPreviousFacetName() {
		String name = "";
		if (!mCategoryNameStack.isEmpty()) {
			mCategoryNameStack.pop();
			if (!mCategoryNameStack.isEmpty())
				name = mCategoryNameStack.peek();
		}

		return name;
	}

	private Animation.AnimationListener slideAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// A frame that slides in with slideLeft is already brought to front when the level is
			// pushed. After slideRight (a pop), the frame matching the new level's parity is
			// raised: returning to level 2 raises the second frame, and returning to level 1
			// raises the first.
			if (animation != slideLeft) {
				if (categoryLevel % 2 != 0) {
					mCategoryView.bringToFront();
				} else {
					mSubCategoryView.bringToFront();
				}
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
    };


	/**
	 * Gets the facet from the FilterView activity, puts the root list in the first frame with its
	 * header hidden, and gives each stack its first entry.
	 */
	private void initView(View view) {
		mCategoryView = view.findViewById(R.id.category_facet_frame1);
		mSubCategoryView = view.findViewById(R.id.category_facet_frame2);
		mCategoryRv = (RecyclerView) view.findViewById(R.id.category_facet_rv1);
		mSubCategoryRv = (RecyclerView) view.findViewById(R.id.category_facet_rv2);
		if (getActivity() instanceof FilterView) {
			mFilterView = (FilterView)getActivity();
		}
		if (mFilterView != null) {
			mFacet = mFilterView.getSelectedFacet();
		}
		mCategoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
		mSubCategoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));

		mCategoryHeaderView = view.findViewById(R.id.header_category_facet1);
		mSubCategoryHeaderView = view.findViewById(R.id.header_category_facet2);

		mCategoryHeaderTv = ((TextView)mCategoryHeaderView.findViewById(R.id.category_facet_tv_title));
		mSubCategoryHeaderTv = ((TextView)mSubCategoryHeaderView.findViewById(R.id.category_facet_tv_title));

		slideRight = AnimationUtils.loadAnimation(getActivity(), R.anim.category_slide_out_right);
		slideLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.category_slide_in_left);
		slideLeft.setAnimationListener(slideAnimationListener);
		slideRight.setAnimationListener(slideAnimationListener);

		mCategoryHeaderTv.setOnClickListener(this);
		mSubCategoryHeaderTv.setOnClickListener(this);

		mCategoryHeaderView.setVisibility(View.GONE);

		if (mFacet != null) {
			mCategoryValueStack.add(mFacet.getValues());
			mCategoryNameStack.add("");
			setCategoryAdapter(mFacet.getValues(), null);
		}

		mCategoryView.bringToFront();
	}

	/**
	 * Replaces the first frame's adapter; an empty or null title hides its header.
	 * mCategoryAdapter then points to this newest adapter, whichever frame it belongs to.
	 */
	private void setCategoryAdapter(ArrayList<FacetValue> list, String headerTitle) {
		if (TextUtils.isEmpty(headerTitle)) {
			mCategoryHeaderView.setVisibility(View.GONE);
		} else {
			mCategoryHeaderView.setVisibility(View.VISIBLE);
			mCategoryHeaderTv.setText(headerTitle);
		}
		mCategoryAdapter = new CategoryFacetAdapter(mFilterView, this, list, mFilterView.getSelectedFacetName());
		mCategoryRv.setAdapter(mCategoryAdapter);
	}

	private void setSubCategoryAdapter(ArrayList<FacetValue> list, String headerTitle) {
		if (TextUtils.isEmpty(headerTitle)) {
			mSubCategoryHeaderView.setVisibility(View.GONE);
		} else {
			mSubCategoryHeaderView.setVisibility(View.VISIBLE);
			mSubCategoryHeaderTv.setText(headerTitle);
		}
		// With a null list, the frame keeps its current adapter and only the header is updated.
		if (list != null && mFilterView != null) {
			mCategoryAdapter = new CategoryFacetAdapter(mFilterView, this, list, mFilterView.getSelectedFacetName());
			mSubCategoryRv.setAdapter(mCategoryAdapter);
		}
	}

	/**
	 * Builds an "All <name>" entry that copies the parent's query, code, count, facet and value
	 * but has no children, so tapping it falls through onCategoryClick to a plain selection of the
	 * parent itself.
	 */
	public FacetValue getTitleFacetValue(FacetValue selectedValue) {
		FacetValue facetValue = new FacetValue(selectedValue.getQuery());
		facetValue.setName(UiUtils.getString(R.string.all) + " " + selectedValue.getName());
		facetValue.setCode(selectedValue.getCode());
		facetValue.setCount(selectedValue.getCount());
		facetValue.setFacetValueDataList(null);
		facetValue.setFacet(selectedValue.getFacet());
		facetValue.setValue(selectedValue.getValue());
		facetValue.setTitleFacet(true);

		return facetValue;
	}

	@Override
	public void onCategoryClick(FacetValue data) {
		// Only a value with a non-empty child list opens a new level; that level's list is the
		// title entry followed by the children.
		if (data.getFacetValueDataList() != null && data.getFacetValueDataList().size() > 0) {
			FacetValue titleFacet = getTitleFacetValue(data);
			ArrayList<FacetValue> categoryList = new ArrayList<>();
			categoryList.add(titleFacet);
			categoryList.addAll(data.getFacetValueDataList());
			mCategoryNameStack.add(data.getName());
			mCategoryValueStack.add(categoryList);
			// An odd level means the first frame is showing, so the second frame takes the new
			// list. Going from 1 to 2 fills and slides in the second frame; going from 2 to 3
			// reuses the first.
			if (categoryLevel % 2 != 0) {
				categoryLevel++;
				setSubCategoryAdapter(categoryList, data.getName());
				mSubCategoryView.startAnimation(slideLeft);
				mSubCategoryView.bringToFront();
			} else {
				categoryLevel++;
				setCategoryAdapter(categoryList, data.getName());
				mCategoryView.startAnimation(slideLeft);
				mCategoryView.bringToFront();
			}
		} else {
			mFilterView.onFacetClicked(data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.category_facet_tv_title:
				// Header taps at level 1 do nothing. Arguments are evaluated left to right, so
				// getPreviousFacetList pops before getPreviousFacetName, one entry from each
				// stack, which keeps the stacks aligned. The frame being left slides out, and the
				// animation listener raises the other frame.
				if (categoryLevel > 1) {
					if(categoryLevel %2 == 0){
						categoryLevel--;
						setCategoryAdapter(getPreviousFacetList(), getPreviousFacetName());
						mSubCategoryView.startAnimation(slideRight);
					}else{
						categoryLevel--;
						setSubCategoryAdapter(getPreviousFacetList(), getPreviousFacetName());
						mCategoryView.startAnimation(slideRight);
					}

				}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category_facet, container, false);
		initView(view);
		return view;
	}

	@Override
	public void onDataRefresh() {
		// Only the adapter created last is notified; after a push or pop, that is the adapter of
		// the frame that ends up on top.
		if (mCategoryAdapter != null) {
			mCategoryAdapter.notifyDataSetChanged();
		}
	}
}
