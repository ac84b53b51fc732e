package com.vallelia.ajio.view.plp.filters;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * Filters brands by a first-letter range or by name prefix, then publishes the result grouped
 * under one-character section headers.
 */
public class BrandFacetStdFilter extends Filter {

    private ArrayList<FacetValue> originalFacetList = null;
    private ArrayAdapter<FacetValue> arrayAdapter;

    public BrandFacetStdFilter(ArrayList<FacetValue> facetList, ArrayAdapter<FacetValue> arrayAdapter) {
        this.originalFacetList = facetList;
        // This sorts the caller's list in place by FacetValue's natural ordering.
        Collections.sort(this.originalFacetList);
        this.arrayAdapter = arrayAdapter;
    }


    /**
     * Main filter method overriding the default one of {@link Filter}
     *
     * @param constraint user input string that has to be matched
     * @return {@link FilterResults}
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        if (constraint != null && constraint.toString().length() > 0) {
            ArrayList<FacetValue> searchData = new ArrayList<>();
            // The constraint is compared as an exact string with the range constants. Any other
            // text is a case-insensitive name prefix, so "pu" matches names starting "Pu".
            switch ((String) constraint) {
                case BrandFacetFragment.PATTERN_NUMBER:
                case BrandFacetFragment.PATTERN_A_TO_F:
                case BrandFacetFragment.PATTERN_G_TO_K:
                case BrandFacetFragment.PATTERN_L_TO_R:
                case BrandFacetFragment.PATTERN_S_TO_Z:
                    searchData.addAll(getForPattern(constraint.toString()));
                    break;
                default:
                    for (int i = 0, l = originalFacetList.size(); i < l; i++) {
                        FacetValue f = originalFacetList.get(i);
                        if (f.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            searchData.add(f);
                        }
                    }
            }
            results.count = searchData.size();
            results.values = searchData;
        } else {
            // With no constraint, the original list itself is published rather than a copy.
            synchronized (this) {
                results.values = originalFacetList;
                results.count = originalFacetList.size();
            }
        }
        return results;
    }

    /**
     * Helper method for pattern match from {@code facetList} when user enters
     * one of {{@link BrandFacetFragment#PATTERN_NUMBER},{@link BrandFacetFragment#PATTERN_A_TO_F},{@link BrandFacetFragment#PATTERN_G_TO_K},{@link BrandFacetFragment#PATTERN_L_TO_R},{@link BrandFacetFragment#PATTERN_S_TO_Z}}
     *
     * @param constraint user input
     * @return arraylist of {@link FacetValue}s matching the pattern
     */
    private ArrayList<FacetValue> getForPattern(String constraint) {
        ArrayList<FacetValue> facetValues = new ArrayList<>();
        for (int i = 0, l = originalFacetList.size(); i < l; i++) {
            FacetValue f = originalFacetList.get(i);
            // Only the name's first character is tested. For example, "[a-fA-F]" accepts a name
            // starting with "b".
            if (f.getName().substring(0,1).matches(constraint)) {
                facetValues.add(f);
            }
        }
        return facetValues;
    }

    /**
     * After filtered list is obtained in {@link #performFiltering(CharSequence)} ,
     * the latter is converted to section headers and facet values,
     * grouped by first character (digits grouped under "#").
     *
     * @param filtered arraylist already filtered and sorted
     * @return a new processed alphabet grouped arraylist of {@link FacetValue}s
     */
    private ArrayList<FacetValue> processForTitles(ArrayList<FacetValue> filtered) {
        ArrayList<FacetValue> facetValueLists = new ArrayList<>();
        if (filtered == null)
            return facetValueLists;

        Collections.sort(filtered);
        String lastHeaderChar = null;
        Pattern pattern = Pattern.compile("[0-9]");

        for (int i = 0; i < filtered.size(); i++) {
            FacetValue f = filtered.get(i);
            String headerChar = f.getName().substring(0, 1);
            // All leading digits share one "#" header. A header is inserted whenever the first
            // character changes. For example, "1x", "2y", "Ab" becomes "#", "1x", "2y", "A", "Ab".
            if(pattern.matcher(headerChar).matches()){
                headerChar = "#";
            }
            if (!headerChar.equals(lastHeaderChar)) {
                facetValueLists.add(new FacetValueSection("", headerChar));
                lastHeaderChar = headerChar;
            }
            facetValueLists.add(f);

        }

        return facetValueLists;
    }

    /**
     * Post publish/update handler
     * calls {@link #processForTitles(ArrayList)} to process the filtered list
     *
     * @param charSequence Sequence
     * @param filterResults {@link FilterResults}
     */
    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Filter calls this on the UI thread after background filtering. The adapter contents are
        // replaced wholesale.
        ArrayList<FacetValue> filteredList = (ArrayList<FacetValue>) filterResults.values;
        ArrayList<FacetValue> processedList = processForTitles(filteredList);
        arrayAdapter.clear();
        arrayAdapter.addAll(processedList);
        arrayAdapter.notifyDataSetChanged();
    }
}
