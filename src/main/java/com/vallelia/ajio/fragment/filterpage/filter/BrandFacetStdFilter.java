/*
 * Narrows a brand facet list in performFiltering. The query is either one of five fixed
 * character-range patterns matched against each name's first character, or free text matched as a
 * substring. publishResults groups the matches under letter headings by inserting
 * FacetValueSection entries, then replaces the adapter's contents with that grouped list. The full
 * list is sorted once in the constructor and is the source for every pass; an empty query returns
 * it as is.
 */
package com.vallelia.ajio.fragment.filterpage.filter;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.vallelia.ajio.fragment.filterpage.model.FacetValueSection;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class BrandFacetStdFilter  extends Filter {

    /**
     * The full value list, sorted in place by the constructor so range and substring matches come
     * out already in order.
     */
    private ArrayList<FacetValue> originalFacetList;
    /**
     * Holds the matches of the latest non-empty query and is rebuilt on each pass.
     */
    private ArrayList<FacetValue> filterFacetValuesArrayList;
    private ArrayAdapter<FacetValue> arrayAdapter ;


    /**
     * Sorting uses FacetValue's natural ordering and reorders the caller's list itself.
     */
    public BrandFacetStdFilter(ArrayList<FacetValue> anOriginalFacetList, ArrayAdapter<FacetValue> aAdapter){
        this.originalFacetList = anOriginalFacetList;
        Collections.sort(originalFacetList);
        arrayAdapter = aAdapter;
    }

    // Sorts the list and inserts a section header before each new first character ("#" for digits)
    private ArrayList<FacetValue> processForTitles(ArrayList<FacetValue> aList){
        // Example: sorted names "3sixty", "Adidas", "Apple", "Bata" become "#", 3sixty, "A",
        // Adidas, Apple, "B", Bata. tcName starts as null, so the first item always opens a
        // section. A null list gives an empty result.
        ArrayList<FacetValue> tempList = new ArrayList<FacetValue>();
        if(aList != null){
            Collections.sort(aList);
            String cName = null, tcName = null;
            Pattern p = Pattern.compile("[0-9]");
            for(int iCount = 0, len = aList.size(); iCount < len; iCount++){

                FacetValue facetValue = aList.get(iCount);
                // Each name must be non-empty, since substring(0, 1) needs at least one character.
                cName = facetValue.getName().substring(0, 1);
                if(p.matcher(cName).matches()){
                    cName = "#";
                }

                if(!cName.equals(tcName)){
                    FacetValueSection facetValueSection = new FacetValueSection("", cName);
                    tempList.add(facetValueSection);
                }

                tempList.add(facetValue);
                tcName = cName;
            }
        }
        return tempList;
    }


    /**
     * Keeps values whose first character matches the character class; String.matches must match
     * the whole one-character string, so "[a-fA-F]" keeps "Adidas" and "fila" but not "Gap".
     */
    public ArrayList<FacetValue> getForPattern(String tempPattern){
        ArrayList<FacetValue> dTempList = new ArrayList<>();
        for(int iCount = 0 , len = originalFacetList.size(); iCount < len; iCount++){
            FacetValue mFacet = originalFacetList.get(iCount);
            if(mFacet.getName().substring(0, 1).matches(tempPattern)){
                dTempList.add(mFacet);
            }
        }
        return dTempList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence sequence) {
        FilterResults filterResults = new FilterResults();
        // A null or empty query takes the else branch and returns the full list.
        if(sequence != null && sequence.toString().length() > 0)
        {
            filterFacetValuesArrayList = new ArrayList<>();
            // Only these five exact strings are treated as regex ranges; any other text falls
            // through to substring search.
            switch((String)sequence){
                case "[0-9]":
                case "[a-fA-F]":
                case "[g-kG-K]":
                case "[l-rL-R]":
                case "[s-zS-Z]":
                    String tempPattern = (String)sequence;
                    filterFacetValuesArrayList = getForPattern(tempPattern);
                    break;
                default:
                    for(int iCount = 0, len = originalFacetList.size(); iCount < len; iCount++){
                        FacetValue list =  originalFacetList.get(iCount);
                        // Names are lower-cased but the query is used as given, so "nik" finds
                        // "Nike" while "Nik" does not.
                        if(list.getName().toLowerCase().contains(sequence)){
                            filterFacetValuesArrayList.add(list);
                        }
                    }
                    break;
            }
            filterResults.count = filterFacetValuesArrayList.size();
            filterResults.values = filterFacetValuesArrayList;
        }
        else
        {
            synchronized(this)
            {
                filterResults.values = originalFacetList;
                filterResults.count = originalFacetList.size();
            }
        }
        return filterResults;
    }
    @Override
    protected void publishResults(CharSequence sequence, FilterResults filterResults) {

        // Section headings are added here for both range and text results, just before the adapter
        // is refilled.
        ArrayList<FacetValue> filteredList = processForTitles((ArrayList<FacetValue>)filterResults.values);

        // clear followed by addAll replaces the adapter's whole contents with the grouped list.
        arrayAdapter.clear();

        arrayAdapter.addAll(filteredList);
        arrayAdapter.notifyDataSetChanged();


    }
}
