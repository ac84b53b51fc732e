/*
 * Shows brand facet values in a list that can be narrowed two ways: by typing in a search box, or
 * by picking one of five first-character ranges (digits, A–F, G–K, L–R, S–Z) from radio buttons.
 * The facet comes from the hosting activity when it implements FilterView, and its values are
 * copied into a local list that backs the adapter. On first display, the range holding the most
 * brands is checked and applied. Later radio changes or typed text send a new filter string to the
 * adapter's filter, and a tapped row's value goes back to the FilterView.
 */
package com.vallelia.ajio.fragment.filterpage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.BaseFacetFragment;
import com.vallelia.ajio.fragment.filterpage.adapters.BrandFacetAdapter;
import com.vallelia.ajio.fragment.filterpage.widget.CharRangeRadioButton;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;

public class BrandFacetFragment extends BaseFacetFragment implements
                                                          TextWatcher {

	public static final String TAG					   = "BrandFacetFragment";
	/**
	 * Character-class patterns that String.matches tests against the first character of each brand
	 * name; the same strings are also sent as the filter text for the matching range.
	 */
	public static final String PATTERN_G_TO_K  			= "[g-kG-K]";
	public static final String PATTERN_L_TO_R 			= "[l-rL-R]";
	public static final String PATTERN_S_TO_Z   		= "[s-zS-Z]";
	public static final String PATTERN_A_TO_F 			= "[a-fA-F]";
	public static final String PATTERN_NUMBER 			= "[0-9]";
	RadioGroup mFilterRadioGroup;
	/**
	 * Backs the adapter; onCreateView clears and refills this list rather than replacing it, so
	 * the adapter keeps the same reference.
	 */
	private ArrayList<FacetValue> facetValuesArrayList = new ArrayList<>();
	private BrandFacetAdapter     brandFacetAdapter;
	private FilterView
		mFilterView;
	private View root_view;
	private Facet                 facetObject;

	/**
	 * Set default checked radio button
	 */
	private void setDefaultRadioButton() {
		int counterg2k = 0, counterl2r = 0, counters2z = 0, countera2f = 0, counterpound = 0;

		// Counts each name by its first character; a name whose first character is in none of the
		// five classes is counted nowhere.
		for (int i = 0; i < facetValuesArrayList.size(); i++) {

			String data = facetValuesArrayList.get(i).getName().substring(0, 1);
			if (data.matches(PATTERN_NUMBER)) {
				counterpound++;
			} else if (data.matches(PATTERN_A_TO_F)) {
				countera2f++;
			} else if (data.matches(PATTERN_G_TO_K)) {
				counterg2k++;
			} else if (data.matches(PATTERN_L_TO_R)) {
				counterl2r++;
			} else if (data.matches(PATTERN_S_TO_Z)) {
				counters2z++;
			}
		}


		// Ties go to the earliest branch below. With digits 0, A–F 3 and G–K 3, max is 3 and A–F
		// is picked. With no values, all counters are 0 and the digit range is picked.
		int maxIntermediate = Math.max(Math.max(counterpound,countera2f),Math.max(counterg2k,counterl2r));

		int max = Math.max(maxIntermediate, counters2z);

		// This runs before onCreateView installs the group's change listener, so the range filter
		// is applied once, by the explicit call in each branch.
		if (max == counterpound) {
			((CharRangeRadioButton)root_view.findViewById(R.id.pound_filter)).setChecked(true);;
			brandFacetAdapter.getFilter().filter("[0-9]");
		} else if (max == countera2f) {
			((CharRangeRadioButton)root_view.findViewById(R.id.a2f_filter)).setChecked(true);;
			brandFacetAdapter.getFilter().filter("[a-fA-F]");
		} else if (max == counterg2k) {
			((CharRangeRadioButton)root_view.findViewById(R.id.g2k_filter)).setChecked(true);;
			brandFacetAdapter.getFilter().filter("[g-kG-K]");
		} else if (max == counterl2r) {
			((CharRangeRadioButton)root_view.findViewById(R.id.l2r_filter)).setChecked(true);;
			brandFacetAdapter.getFilter().filter("[l-rL-R]");
		} else if (max == counters2z) {
			((CharRangeRadioButton)root_view.findViewById(R.id.s2z_filter)).setChecked(true);;
			brandFacetAdapter.getFilter().filter("[s-zS-Z]");
		}
	}

	/**
	 * Runs after every edit, so each keystroke filters again with the full current text; the other
	 * two TextWatcher callbacks are left empty.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// intercept here what user writes in EditText with the keyboard
        ((RadioButton)root_view.findViewById(mFilterRadioGroup.getCheckedRadioButtonId())).setChecked(false);
		// The checked range is cleared first, then the typed text is sent as the filter string in
		// place of a range pattern.
		brandFacetAdapter.getFilter().filter(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching; kept in root_view because setDefaultRadioButton and
		// afterTextChanged look up buttons through it later.
		root_view = inflater.inflate(R.layout.filter_brand_facet_fragment, container, false);
		ListView listview = (ListView) root_view
				.findViewById(R.id.filter_brand_facet_list);

		mFilterRadioGroup = (RadioGroup) root_view.findViewById(R.id.char_filter_group);
		if (getActivity() instanceof FilterView) {
			mFilterView = (FilterView)getActivity();
		}

		if (mFilterView != null) {
			facetObject = mFilterView.getSelectedFacet();
		}
		// A null values list leaves the local list as it was, which is empty on first creation.
		if(facetObject.getValues() != null) {
			facetValuesArrayList.clear();
			facetValuesArrayList.addAll(facetObject.getValues());
		}

		// The adapter is given the FilterView and the selected facet name along with the list it
		// shows.
		brandFacetAdapter = new BrandFacetAdapter(getActivity(),
				mFilterView, facetValuesArrayList, mFilterView.getSelectedFacetName());
		/* enable text filtering */
		listview.setTextFilterEnabled(true);

		EditText edittext_filter = (EditText) root_view
				.findViewById(R.id.search_text);
				/* set listener for updating list in real time */
		edittext_filter.addTextChangedListener(this);


		listview.setAdapter(brandFacetAdapter);

		// Called only after the adapter exists, because it applies the initial filter through it.
		setDefaultRadioButton();

		mFilterRadioGroup.setOnCheckedChangeListener(new RadioGroup
				.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reads the group's current checked id rather than checkedId; each case sends the
				// same pattern as the matching constant above.
				switch (group.getCheckedRadioButtonId()) {
					case R.id.pound_filter:
						brandFacetAdapter.getFilter().filter("[0-9]");
						break;
					case R.id.a2f_filter:
						brandFacetAdapter.getFilter().filter("[a-fA-F]");
						break;

					case R.id.g2k_filter:
						brandFacetAdapter.getFilter().filter("[g-kG-K]");
						break;
					case R.id.l2r_filter:
						brandFacetAdapter.getFilter().filter("[l-rL-R]");
						break;
					case R.id.s2z_filter:
						brandFacetAdapter.getFilter().filter("[s-zS-Z]");
						break;
				}

			}

		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Takes the value from the adapter by the tapped position, so it matches what the
				// adapter is currently showing.
				FacetValue data = brandFacetAdapter
						.getItem(position);
				if(mFilterView != null) {
					mFilterView.onFacetClicked(data);
				}
			}
		});

		return root_view;
	}

	@Override
	public void onDataRefresh() {
		// Guards against a refresh that arrives before onCreateView has built the adapter.
		if (brandFacetAdapter != null) {
			brandFacetAdapter.notifyDataSetChanged();
		}
	}
}
