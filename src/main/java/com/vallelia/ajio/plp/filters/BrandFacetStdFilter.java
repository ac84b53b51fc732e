/*
 * Narrows a brand facet list either by a letter-range pattern or by a typed name prefix, then
 * hands the matches to an ArrayAdapter with a header row inserted before each new first character.
 * Filter runs performFiltering off the UI thread and publishResults on it. The first reads the
 * sorted originalFacetList without changing it, and the second rebuilds the adapter's contents
 * from the result. The adapter must hold its own list, because publishResults clears it before
 * re-adding.
 */
package com.vallelia.ajio.plp.filters;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * this is the facet brand filter
 *
 */
public class BrandFacetStdFilter extends Filter {
    public ArrayList<FacetValue> originalFacetList;
    public ArrayAdapter<FacetValue> arrayAdapter;

    public BrandFacetStdFilter(ArrayList<FacetValue> facetValues, ArrayAdapter<FacetValue> arrayAdapter) {
        this.originalFacetList = facetValues;
        // Sorting here, in place on the given list, means the unfiltered result is already in
        // order. processForTitles sorts again because its input may come from either branch of
        // performFiltering.
        Collections.sort(originalFacetList);
        this.arrayAdapter = arrayAdapter;
    }

    /**
     * Keeps values whose first character alone matches the regex, so "[g-kG-K]" keeps "Gamma" and
     * "Kilo" but not "Lima". getName() must return at least one character, or substring throws.
     */
    private ArrayList<FacetValue> getForPattern(String regex) {

        ArrayList<FacetValue> results = new ArrayList<>();
        for (int i = 0; i < originalFacetList.size(); i++) {
            FacetValue val = originalFacetList.get(i);
            if (val.getName().substring(0, 1).matches(regex)) {
                results.add(val);
            }
        }
        return results;
    }

    private ArrayList<FacetValue> processForTitles(ArrayList<FacetValue> list) {

        ArrayList<FacetValue> resultList = new ArrayList<>();
        if (list == null)
            return resultList;
        Collections.sort(list);
        String lastPrefix = null;
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher;
        // Consecutive values that share a first character share one header, and every digit maps
        // to "#". Sorted names "1ab", "9cd", "Ab", "Ax", "Bz" give #, 1ab, 9cd, A, Ab, Ax, B, Bz.
        // The comparison is case-sensitive, so "a" and "A" get separate headers.
        for (int index = 0; index < list.size(); index++) {

            FacetValue facetValue = list.get(index);
            String currentPrefix = facetValue.getName().substring(0, 1);

            matcher = pattern.matcher(currentPrefix);
            if (matcher.matches()) {
                currentPrefix = "#";
            }
            if (!currentPrefix.equals(lastPrefix)) {
                FacetValueSection v = new FacetValueSection("", currentPrefix);
                resultList.add(v);
            }
            resultList.add(facetValue);
            lastPrefix = currentPrefix;
        }

        return resultList;

    }

    @Override
    public FilterResults performFiltering(CharSequence prefix) {

        FilterResults results = new FilterResults();
        if (prefix != null && prefix.toString().length() > 0) {
            ArrayList<FacetValue> foundItems = new ArrayList<>();
            String prefixString = (String) prefix;
            // These five strings are treated as character classes for getForPattern. Any other
            // text is a case-insensitive name prefix, so "pu" keeps both "Pulse" and "PURE".
            switch (prefixString) {
                case "[a-fA-F]":
                case "[l-rL-R]":
                case "[s-zS-Z]":
                case "[0-9]":
                case "[g-kG-K]":
                    foundItems = getForPattern(prefixString);
                    break;
                default:
                    for (int i = 0; i < originalFacetList.size(); i++) {
                        FacetValue val = originalFacetList.get(i);
                        if (val.getName().toLowerCase().startsWith(prefixString.toLowerCase())) {
                            foundItems.add(val);
                        }
                    }
                    break;
            }
            results.count = foundItems.size();
            results.values = foundItems;
        } else {
            // Null or empty input returns originalFacetList itself, not a copy, with its full size
            // as the count.
            synchronized (this) {
                results.values = originalFacetList;
                results.count = originalFacetList.size();
            }
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {

        ArrayList<FacetValue> foundItems = (ArrayList<FacetValue>) filterResults.values;
        foundItems = processForTitles(foundItems);
        arrayAdapter.clear();
        arrayAdapter.addAll(foundItems);
        arrayAdapter.notifyDataSetChanged();
    }
}
