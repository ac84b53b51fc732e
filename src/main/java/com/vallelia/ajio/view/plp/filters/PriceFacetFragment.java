/*
 * Shows the price filter inside the filter sheet: a list of preset price ranges taken from the
 * sheet's selected facet, plus a footer for a manual minimum and maximum entered in a dialog. The
 * manual range is kept in shared preferences under IS_MANUALPRICE_SELECTED, MIN_PRICE and
 * MAX_PRICE, so a recreated fragment redraws it in the footer. The two kinds of choice are
 * exclusive. Picking a preset clears the stored range, and applying a manual range deselects every
 * preset. After either change the parent FilterView is told to refilter, and for manual ranges the
 * view model reloads the selected facet. The parent fragment must be a FilterView; without it most
 * handlers do nothing.
 */
package com.vallelia.ajio.view.plp.filters;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.adapters.PriceFacetAdapter;
import com.vallelia.ajio.viewmodel.FiltersViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;

public class PriceFacetFragment extends BaseFacetFragment implements PriceFacetAdapter.OnPriceFacetClickListener {

    public static final String TAG = PriceFacetFragment.class.getName();
    private FiltersViewModel mFiltersViewModel;
    private ListView mPriceList;
    private FilterView mFilterView;
    private NumberPicker mMinNumberPicker;
    private NumberPicker mMaxNumberPicker;
    private Facet facetObject;
    private Facet mFacet;
    private Handler mHandler;
    private View footerView;
    private AjioTextView minValueView;
    private AjioTextView maxValueView;
    private AjioTextView clearValuesView;
    private AjioTextView productsCountView;
    private AjioTextView productsNotFoundView;
    /**
     * Last whole numbers parsed from the dialog's two fields by MinMaxValueTextWatcher and
     * compared by applyMinMaxPrice; they keep their old value when a field is emptied.
     */
    private int minValue = 0;
    private int maxValue = 0;
    private PriceFacetAdapter mPriceFacetAdapter;
    FacetValue minMaxFacetValue = null;
    /**
     * Set in onCreateView when any preset value of the facet is already selected; initFooterView
     * then leaves the footer texts as inflated.
     */
    private boolean isPriceRangeSelected = false;

    boolean isScrolling = true;


    /**
     * mFiltersViewModel is set here, through newInstance. An instance the system recreates with
     * the no-argument constructor takes it from the filter sheet in onCreateView.
     */
    private PriceFacetFragment(FiltersViewModel filtersViewModel) {
        mFiltersViewModel = filtersViewModel;
    }

    /**
     * One instance is attached to each dialog field, and each reads both fields on every edit, so
     * a change to either field refreshes both parsed values and the Apply button state.
     */
    class MinMaxValueTextWatcher implements TextWatcher {

        AjioEditText minView;
        AjioEditText maxView;
        AjioButton btnDone;

        public MinMaxValueTextWatcher(AjioEditText minView, AjioEditText maxView, AjioButton btnDone) {
            this.minView = minView;
            this.maxView = maxView;
            this.btnDone = btnDone;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String strMinValue = minView.getText().toString().trim();
            String strMaxValue = maxView.getText().toString().trim();

            // Fractions are cut at the decimal point and a leading point counts as zero, so
            // "499.99" becomes 499 and ".5" becomes 0. An empty field leaves minValue untouched.
            if (!TextUtils.isEmpty(strMinValue)) {
                if(strMinValue.startsWith("."))
                    strMinValue = "0";
                else if (strMinValue.contains("."))
                    strMinValue = strMinValue.substring(0, strMinValue.indexOf('.'));
                minValue = Integer.parseInt(strMinValue);
            }

            if (!TextUtils.isEmpty(strMaxValue)) {
                if(strMaxValue.startsWith("."))
                    strMaxValue = "0";
                else if (strMaxValue.contains("."))
                    strMaxValue = strMaxValue.substring(0, strMaxValue.indexOf('.'));
                maxValue = Integer.parseInt(strMaxValue);
            }

            // Apply needs text in both fields; the min-not-above-max check is left to
            // applyMinMaxPrice.
            if (TextUtils.isEmpty(strMinValue) || TextUtils.isEmpty(strMaxValue))
                btnDone.setEnabled(false);
            else
                btnDone.setEnabled(true);
        }
    }

    private void initFooterView() {
        LinearLayout minMaxLayout = footerView.findViewById(R.id.minmax_layout);
        minValueView = footerView.findViewById(R.id.tv_price_minval);
        maxValueView = footerView.findViewById(R.id.tv_price_maxval);
        clearValuesView = footerView.findViewById(R.id.tv_price_minmax_clear);
        productsCountView = footerView.findViewById(R.id.tv_price_products_count);
        productsNotFoundView = footerView.findViewById(R.id.tv_pricefilter_noproducts);

        // The "no products" note shows only when the filtered count is zero or below.
        if(mFilterView.getFilteredProductsCount() > 0)
            productsNotFoundView.setVisibility(View.GONE);
        else
            productsNotFoundView.setVisibility(View.VISIBLE);

        boolean isManualPriceSelected = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(),
                "IS_MANUALPRICE_SELECTED");
        int selectedMinPrice = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE");
        int selectedMaxPrice = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE");
        // Stored manual values are shown only when no preset range is selected. For example,
        // MIN_PRICE 500 with MAX_PRICE 0 still shows the clear link and the product count, because
        // either bound above zero counts as a range.
        if (!isPriceRangeSelected) {
            if (isManualPriceSelected) {
                minValueView.setText(String.valueOf(selectedMinPrice));
                maxValueView.setText(String.valueOf(selectedMaxPrice));
                if (selectedMinPrice > 0 || selectedMaxPrice > 0) {
                    clearValuesView.setVisibility(View.VISIBLE);
                    productsCountView.setVisibility(View.VISIBLE);
                    productsCountView.setText(" (" +mFilterView.getFilteredProductsCount() + ")");
                } else {
                    clearValuesView.setVisibility(View.INVISIBLE);
                    productsCountView.setVisibility(View.INVISIBLE);
                }
            } else {
                minValueView.setText("");
                maxValueView.setText("");
            }
        }

        // Tapping the min/max area opens the entry dialog; the clear link drops the stored range.
        minMaxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               displayMinMaxDialog();
            }
        });

        clearValuesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMinMaxPriceValues();
            }
        });

    }

    /**
     * The stored bounds are read before being overwritten with -1, because FilterView needs the
     * old values to find which selections to remove.
     */
    private void clearMinMaxPriceValues() {
        AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
        int selectedMinPrice = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE");
        int selectedMaxPrice = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE");
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);

        // clear only min max selected values
        if (mFilterView != null) {
            // After removing the manual values, the filter is re-run and the view model reloads
            // the selected facet so the list reflects the wider result.
            mFilterView.clearSelectedPriceMinMaxValues(selectedMinPrice, selectedMaxPrice);
            mFilterView.onPricePickerSelected();
            mFiltersViewModel.onFacetNameClicked(mFilterView.getSelectedFacet());
        }
    }

    /**
     * A new Dialog is built on each tap; it is prefilled from the footer texts, so reopening shows
     * the range currently applied.
     */
    private void displayMinMaxDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_min_max_price_layout);
        AjioEditText minValueField = dialog.findViewById(R.id.et_price_minval);
        AjioEditText maxValueField = dialog.findViewById(R.id.et_price_maxval);
        AjioTextView minmaxErrorView = dialog.findViewById(R.id.tv_minmax_error);
        ImageView cancelView = dialog.findViewById(R.id.iv_cancel);
        AjioButton btnApply = dialog.findViewById(R.id.btn_apply_pricerange);
        minValueField.addTextChangedListener(new MinMaxValueTextWatcher(minValueField, maxValueField, btnApply));
        maxValueField.addTextChangedListener(new MinMaxValueTextWatcher(minValueField, maxValueField, btnApply));
        // The keyboard's Done action on the max field applies only when both fields have text, but
        // it consumes the action either way so the keyboard does not act on it further.
        maxValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(minValueField.getText().toString().trim()) &&
                            !TextUtils.isEmpty(maxValueField.getText().toString().trim())
                    ) {
                        applyMinMaxPrice(minmaxErrorView, dialog);
                    }
                    return true;
                }
                return false;
            }
        });
        // setValues
        minValueField.setText(!TextUtils.isEmpty(minValueView.getText().toString().trim()) ? minValueView.getText().toString().trim() : "");
        maxValueField.setText(!TextUtils.isEmpty(maxValueView.getText().toString().trim()) ? maxValueView.getText().toString().trim() : "");
        // Apply starts enabled only when the footer already holds both bounds; later edits go
        // through the text watchers.
        btnApply.setEnabled(!TextUtils.isEmpty(minValueView.getText().toString().trim()) && !TextUtils.isEmpty(maxValueView.getText().toString().trim()));
        minmaxErrorView.setVisibility(View.GONE);

        dialog.show();
        UiUtils.showSoftInput(minValueField);
        UiUtils.setAlertDialogWidth(dialog);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyMinMaxPrice(minmaxErrorView, dialog);
            }
        });

    }

    /**
     * Compares the values parsed by the watchers, not the field text. For min 1000 and max 500 the
     * error line shows and the dialog stays open. For 500 to 1000 the range is stored, the
     * keyboard is hidden and the dialog closes.
     */
    private void applyMinMaxPrice(AjioTextView minmaxErrorView, Dialog dialog) {
        if (minValue > maxValue) {
            minmaxErrorView.setVisibility(View.VISIBLE);
        } else {
            minmaxErrorView.setVisibility(View.GONE);
            AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", true);
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", minValue);
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", maxValue);
            UiUtils.hideSoftinput(getActivity());
            dialog.dismiss();

            if (mFilterView != null) {
                // clear the selected list price ranges
                for(int i = 0; i < mFacet.getValues().size(); i++) {
                    mFilterView.clearSelectedPriceRanges(mFacet.getValues().get(i));
                }
                mFilterView.onPricePickerSelected();
                mFiltersViewModel.onFacetNameClicked(mFilterView.getSelectedFacet());
            }
        }
    }

    /**
     * Hands the sheet's view model to the private constructor; the public no-argument constructor
     * leaves it to onCreateView.
     */
    public static PriceFacetFragment newInstance(FiltersViewModel filtersViewModel) {
        return new PriceFacetFragment(filtersViewModel);
    }

    public PriceFacetFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is attached here, after onCreateView has already added the footer to the
        // list.
        super.onViewCreated(view, savedInstanceState);
        setPriceAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_price_facet_fragment, container, false);
        mHandler = new Handler();
        mPriceList = view.findViewById(R.id.price_filter_list);
        // mFilterView, mFacet and the view model's filter view are set only when the parent is a
        // FilterView; otherwise mFacet stays null and no adapter is created.
        if(getParentFragment() instanceof  FilterView) {
            mFilterView = (FilterView) getParentFragment();
            // The filter sheet holds the view model, so a recreated fragment takes the sheet's.
            if (mFiltersViewModel == null)
                mFiltersViewModel = ViewModelProviders.of(getParentFragment(), ViewModelFactory.getInstance(getActivity())).get(FiltersViewModel.class);
            mFiltersViewModel.setFilterView(mFilterView);
        }

        if(mFilterView != null)
            mFacet = mFilterView.getSelectedFacet();

        // This must run before initFooterView, which uses the flag to decide whether to show
        // stored manual values.
        if(mFacet != null) {
            for (int i = 0; i < mFacet.getValues().size(); i++) {
                if (mFacet.getValues().get(i).getSelected()) {
                    isPriceRangeSelected = true;
                    break;
                }
            }
        }

        // The footer is added before any adapter is set on the list, the order ListView has long
        // required for footers.
        footerView = inflater.inflate(R.layout.filter_price_minmax_layout, null);
        mPriceList.addFooterView(footerView);
        initFooterView();
        // With a manual range stored, the facet's preset values are replaced by an empty list, so
        // only the footer shows. On a first creation the adapter is still null, so setPriceAdapter
        // runs here and again in onViewCreated.
        if(AJIOApplication.getSharedPreferenceBoolean(getContext(), "IS_MANUALPRICE_SELECTED")) {
            mFacet.setValues(new ArrayList<>());
            if(mPriceFacetAdapter != null)
                mPriceFacetAdapter.notifyDataSetChanged();
            else
                setPriceAdapter();
        }

        if(mFilterView != null) {
            // Passes the list to FilterView so the sheet can work with the visible scrolling view.
            mFilterView.onFacetViewChange(mPriceList);
        }
        return view;
    }

    /**
     * Binds the adapter to mFacet's current value list, with this fragment as the click listener;
     * nothing is bound while mFacet is null.
     */
    private void setPriceAdapter() {
        if(mFacet != null) {
            mPriceFacetAdapter = new PriceFacetAdapter(mFilterView, this, mFacet.getValues());
            mPriceList.setAdapter(mPriceFacetAdapter);
        }
    }

    /**
     * Debounces refiltering. Each call cancels the pending runnable and schedules it 800 ms later,
     * so a burst of calls produces one onPricePickerSelected call 800 ms after the last one.
     */
    private void updateValue() {
        if (mHandler != null) {
            mHandler.removeCallbacks(updateRunnable);
            mHandler.postDelayed(updateRunnable, 800);
        }
    }


    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFilterView != null) {
                mFilterView.onPricePickerSelected();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending update so onPricePickerSelected does not run after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(updateRunnable);
        }
    }

    /**
     * Selecting a preset first drops any manual range: the stored bounds are reset to -1 and the
     * footer texts are cleared.
     */
    @Override
    public void onPriceClick(FacetValue value) {
        if (mFilterView != null) {
            AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);

            // getting the min max values
            int selectedMinPrice = !TextUtils.isEmpty(minValueView.getText().toString().trim()) ?
                    Integer.parseInt(minValueView.getText().toString().trim()) : 0;
            int selectedMaxPrice = !TextUtils.isEmpty(maxValueView.getText().toString().trim()) ?
                    Integer.parseInt(maxValueView.getText().toString().trim()) : 0;
            // clear selected min & max values,
            minValueView.setText("");
            maxValueView.setText("");
            // FilterView is asked to drop min/max values only when a bound above zero was shown,
            // before the clicked range is selected.
            if(selectedMinPrice > 0 || selectedMaxPrice > 0) {
                mFilterView.clearSelectedPriceMinMaxValues(selectedMinPrice, selectedMaxPrice);
            }
            // select the current range from the price facet list
            mFilterView.onFacetClicked(value);
        }
    }


    @Override
    public void onSlide(float slideOffset) {
    }

    /**
     * Moving the sheet between card states only redraws the list from the current facet values.
     */
    @Override
    public void onHalfCardChange() {
        onDataRefresh();
    }

    @Override
    public void onDataRefresh() {
        if (mPriceFacetAdapter != null) {
            mPriceFacetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the manual range as matching nothing: the count reads "(0)", the clear link shows and
     * a toast appears. The stored range is then cleared and the filter re-run, so the results
     * return to the unfiltered state.
     */
    public void displayNoProductsView()    {
        productsCountView.setText("(0)");
        productsNotFoundView.setVisibility(View.GONE);
        clearValuesView.setVisibility(View.VISIBLE);
        Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.pricefilter_noproducts), Toast.LENGTH_LONG).show();
        clearMinMaxPriceValues();
    }
}
