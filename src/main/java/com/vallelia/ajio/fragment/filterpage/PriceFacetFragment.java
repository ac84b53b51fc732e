/*
 * Lets the user pick a minimum and a maximum price from two wheel pickers whose entries come from
 * the selected facet's price range. onCreateView reads the range, and initPriceArray splits it
 * into parallel label and price lists. Each picker's value is an index into its pair of lists.
 * onValueChange refuses a choice that would cross the other bound. Otherwise it stores the price
 * on the host FilterView and, through updateValue, tells the host once the wheels have been still
 * for PRICE_SELECTION_DELAY milliseconds.
 */
package com.vallelia.ajio.fragment.filterpage;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.BaseFacetFragment;
import com.vallelia.ajio.services.data.Facet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PriceFacetFragment extends BaseFacetFragment implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {

    public static final String TAG = PriceFacetFragment.class.getName();

    private NumberPicker mMinNumberPicker;
    private NumberPicker mMaxNumberPicker;

    /**
     * Created in onCreateView, so posts run on the Looper of the thread that builds the view;
     * until then updateValue and onDestroyView do nothing.
     */
    private Handler mHandler;
    Runnable updateRunnable;
    /**
     * Picker labels: index i of mMinIntervalBreaks shows mMinPriceList.get(i), and the max pair
     * lines up the same way, so a picker value doubles as a list index.
     */
    public String[] mMinIntervalBreaks;
    public String[] mMaxIntervalBreaks;

    public List<Integer> mMinPriceList = new ArrayList<>();
    public List<Integer> mMaxPriceList = new ArrayList<>();

    private Facet facetObject;
    private FilterView mFilterView;
    private Animation animationServiceList;
    boolean isScrolling = true;

    /**
     * Debounce window, in milliseconds, between the last picker change and the host callback.
     */
    private final int PRICE_SELECTION_DELAY = 800;

    public PriceFacetFragment() {
        // A single Runnable instance lives for the whole fragment, because Handler.removeCallbacks
        // only cancels posts of that same instance.
        updateRunnable = new Runnable() {

            @Override
            public void run() {
                if(mFilterView != null)
                    mFilterView.onPricePickerSelected();
            }
        };
    }

    /**
     * Restarts the debounce by cancelling any pending callback before reposting, so a burst of
     * picker changes yields one onPricePickerSelected call, 800 ms after the last change.
     */
    private void updateValue() {
        if (mHandler != null) {
            mHandler.removeCallbacks(updateRunnable);
            mHandler.postDelayed(updateRunnable, PRICE_SELECTION_DELAY);
        }
    }

    @Override
    public void onDataRefresh() {

    }

    /**
     * Uses reflection to read the picker's mInputText field and makes that EditText non-editable
     * and non-focusable, so the value changes only by scrolling. getDeclaredField searches only
     * the picker's exact class. If the field is missing or cannot be read, the exception is caught
     * and the picker stays as it was.
     */
    public void disableNumberPickerEdit(NumberPicker picker) {

        try {
            Field input = picker.getClass().getDeclaredField("mInputText");
            input.setAccessible(true);
            EditText inputText;
            inputText = (EditText) input.get(picker);

            // disable EditText's input.
            inputText.setKeyListener(null);

            // disable focus
            inputText.setClickable(false);
            inputText.setFocusable(false);
            inputText.setFocusableInTouchMode(false);
        } catch (NoSuchFieldException e) {
            Log.getStackTraceString(e);
        } catch (IllegalAccessException e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending debounced callback so the host is not notified after this view is
        // gone.
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacks(updateRunnable);
        }
    }

    /**
     * Returns the index of the largest entry not above selectedPrice and expects the list in
     * ascending order. With [0, 500, 1000, 1500, ...] and "1200", index 3 is the first entry above
     * 1200, so 2 is returned. A price below every entry gives -1, which is clamped to 0. An empty
     * or null string counts as 0, and a non-numeric string throws NumberFormatException.
     */
    public int getPositionForNumber(List<Integer> priceList, String selectedPrice) {

        // defaults to the last entry when no price exceeds the selected one
        int position = priceList.size();

        int newSelectedPrice = TextUtils.isEmpty(selectedPrice) ? 0 : Integer.valueOf(selectedPrice);

        for (int i = 0; i < priceList.size(); i++) {
            int price = priceList.get(i);
            if (price > newSelectedPrice) {
                position = i - 1;
                break;
            }
        }

        // Keeps the result inside the list; for an empty list position starts at 0 and the second
        // branch turns it into -1.
        if (position < 0) {
            position = 0;
        } else if (position >= priceList.size()) {
            position = priceList.size() - 1;

        }

        return position;
    }


    // initialize price array
    public void initPriceArray(int minPriceRange, int maxPriceRange) {

        // Ten partitions give nine entries per list. The minimum list holds the range start plus
        // eight interior breaks, and the maximum list holds the same eight breaks plus the range
        // end.
        int numberPartitions = 10;

        List<Integer> tempMinPriceArray = new ArrayList<>();
        List<Integer> tempMaxPriceArray = new ArrayList<>();
        List<String> minIntStrArray = new ArrayList<>();
        List<String> maxIntStrArray = new ArrayList<>();

        // The subtraction and division run in int, so the step is truncated before it becomes a
        // float. For 100..1055 the step is 95, giving interior breaks 195, 290, ... 860.
        float partitionRangeSize = (maxPriceRange - minPriceRange) / numberPartitions;

        // For 0..5000 the step is 500, so the min list is 0, 500, ... 4000 and the max list is
        // 500, ... 4000, 5000. When both bounds are equal, every entry repeats that price.
        for (int k = 0; k < numberPartitions; k++) {
            if (k == 0) {
                minIntStrArray.add(String.valueOf(minPriceRange));
                tempMinPriceArray.add(minPriceRange);
            } else if (k == numberPartitions - 1) {
                maxIntStrArray.add(String.valueOf(maxPriceRange));
                tempMaxPriceArray.add(maxPriceRange);
            } else {
                int partitionRangeValue = (int) (minPriceRange + k * partitionRangeSize);
                minIntStrArray.add(String.valueOf(partitionRangeValue));
                maxIntStrArray.add(String.valueOf(partitionRangeValue));
                tempMinPriceArray.add(partitionRangeValue);
                tempMaxPriceArray.add(partitionRangeValue);
            }
        }

        mMinIntervalBreaks = new String[minIntStrArray.size()];
        mMaxIntervalBreaks = new String[maxIntStrArray.size()];
        minIntStrArray.toArray(mMinIntervalBreaks);
        maxIntStrArray.toArray(mMaxIntervalBreaks);

        // The public lists are cleared and refilled in place rather than replaced, so existing
        // references to them see the new values.
        mMinPriceList.clear();
        mMinPriceList.addAll(tempMinPriceArray);

        mMaxPriceList.clear();
        mMaxPriceList.addAll(tempMaxPriceArray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_price_facet_fragment, container, false);

        mHandler = new Handler();

        animationServiceList = AnimationUtils.loadAnimation(getActivity(), R.anim.wobble);

        mMinNumberPicker = (NumberPicker) view.findViewById(R.id.minumum_price_number_picker);
        mMaxNumberPicker = (NumberPicker) view.findViewById(R.id.maximum_price_number_picker);

        if (getActivity() instanceof FilterView) {
            mFilterView = (FilterView) getActivity();
        }


        // facetObject is assigned only when the activity implements FilterView.
        if (mFilterView != null) {
            facetObject = mFilterView.getSelectedFacet();
        }

        int minPrice = 0, maxPrice = 0;

        // If the minimum fails to parse, the maximum is never read and both stay zero.
        try {
            minPrice = Integer.parseInt(facetObject.getMinPrice());
            maxPrice = Integer.parseInt(facetObject.getMaxPrice());
        }catch (NumberFormatException e){
            // maximum price stays zero when it cannot be parsed
        }

        // A negative minimum is raised to 0; the maximum is not clamped.
        minPrice = minPrice < 0 ? 0 : minPrice;

        initPriceArray(minPrice, maxPrice);

        // Picker values run from 0 to length - 1 and index both the label and price arrays.
        // Wrapping is off, so the wheel stops at both ends.
        mMinNumberPicker.setDisplayedValues(mMinIntervalBreaks);
        mMinNumberPicker.setMinValue(0);
        mMinNumberPicker.setMaxValue(mMinIntervalBreaks.length - 1);
        mMinNumberPicker.setWrapSelectorWheel(false);
        setNumberPickerTextColor(mMinNumberPicker, MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.black));
        disableNumberPickerEdit(mMinNumberPicker);
        // The stored selection snaps to the nearest break at or below it, so a price between two
        // breaks shows the lower one.
        int minimumPosition = getPositionForNumber(mMinPriceList, Integer.toString(mFilterView.getSelectedMinimumPrice()));
        mMinNumberPicker.setValue(minimumPosition);
        mMinNumberPicker.setOnValueChangedListener(this);
        mMinNumberPicker.setOnScrollListener(this);

        mMaxNumberPicker.setDisplayedValues(mMaxIntervalBreaks);
        mMaxNumberPicker.setMinValue(0);
        mMaxNumberPicker.setMaxValue(mMaxIntervalBreaks.length - 1);
        mMaxNumberPicker.setWrapSelectorWheel(false);
        setNumberPickerTextColor(mMaxNumberPicker, MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.black));
        disableNumberPickerEdit(mMaxNumberPicker);
        int maximumPosition = getPositionForNumber(mMaxPriceList, Integer.toString(mFilterView.getSelectedMaximumPrice()));
        mMaxNumberPicker.setValue(maximumPosition);
        mMaxNumberPicker.setOnScrollListener(this);
        mMaxNumberPicker.setOnValueChangedListener(this);

        return view;
    }

    /**
     * Any state other than SCROLL_STATE_IDLE, whether a touch scroll or a fling, sets isScrolling;
     * only the idle state clears it.
     */
    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        if (scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            isScrolling = true;
        } else {
            isScrolling = false;

        }
    }

    /**
     * The picker is told apart by its view id. A new minimum at or above the stored maximum, or a
     * new maximum at or below the stored minimum, is refused by moving the wheel back to the
     * stored value. Otherwise the price is saved on the host and the debounced update is
     * scheduled.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        int id = picker.getId();

        switch (id) {

            case R.id.minumum_price_number_picker:
                // Example: the stored maximum is 2000 and the user rolls the minimum to 2000;
                // since 2000 >= 2000, the wheel returns to the stored minimum's index.
                if (mMinPriceList.get(picker.getValue()) >= mFilterView.getSelectedMaximumPrice()) {
                    mMinNumberPicker.setValue(getPositionForNumber(mMinPriceList, mFilterView.getSelectedMinimumPrice() + ""));
                } else {
                    mFilterView.setMinimumPrice(mMinPriceList.get(picker.getValue()));
                    updateValue();
                }
                break;
            case R.id.maximum_price_number_picker:
                if (mMaxPriceList.get(picker.getValue()) <= mFilterView.getSelectedMinimumPrice()) {
                    mMaxNumberPicker.setValue(getPositionForNumber(mMaxPriceList, mFilterView.getSelectedMaximumPrice() + ""));
                } else {
                    mFilterView.setMaximumPrice(mMaxPriceList.get(picker.getValue()));
                    updateValue();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recolors the wheel entries through the picker's mSelectorWheelPaint field, read by
     * reflection, and recolors the current value through the EditText child. Returns true after
     * the first EditText child is recolored, or false when there is none or reflection fails for
     * each one.
     */
    public boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException e) {
                    Log.getStackTraceString(e);
                } catch (IllegalAccessException e) {
                    Log.getStackTraceString(e);
                } catch (IllegalArgumentException e) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return false;
    }
}
