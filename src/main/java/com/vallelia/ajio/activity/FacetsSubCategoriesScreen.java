/*
 * A fragment that shows the values of one product facet as selectable rows and reports the chosen
 * values through a RefinedListener. newInstance stores the facet name and an optional category id
 * in the arguments and passes the listener to the constructor. onCreateView builds the view once,
 * finds the matching facet among ProductData's products, and shows its values in a list, or in a
 * grid for the brickstyletype facet. Clear resets the adapter's selection. Done pops this fragment
 * off the back stack and hands the adapter's selected values to the listener.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.vallelia.ajio.ProductData;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.FactesSubcategoryAdapter;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;
import java.util.List;

public class FacetsSubCategoriesScreen extends BaseFragment{
	
	
    private com.drarorel.uilib.OnFragmentInteractionListener mListener;
    private Activity mActivity;
    public static final String REFINED_VALUES="refined_values";
    private View mRefinedView;
    public static final int FACET_VALUES_CODE = 0;
    private static final String FACET_VALUES="facet_value";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String TAG = FacetsSubCategoriesScreen.class.getName();
    /**
     * Held only in this field, not in the arguments, so an instance made through the no-argument
     * constructor has no listener. The done button checks for null.
     */
    private RefinedListener refinedCallback=null;
    private String catagoryId=null;


    public FacetsSubCategoriesScreen() {
    }

    public FacetsSubCategoriesScreen(final RefinedListener refinedCallback) {

    	this.refinedCallback = refinedCallback;
	}
    
    public static FacetsSubCategoriesScreen newInstance(String facetValue, String categoryID, final RefinedListener updateRefineQueryCallback) {
    	FacetsSubCategoriesScreen fragment = new FacetsSubCategoriesScreen(updateRefineQueryCallback);
        Bundle args = new Bundle();
        args.putString(FACET_VALUES, facetValue);
        // The category id is optional. onCreateView reads it only when the key is present, and
        // leaves catagoryId null otherwise.
        if(categoryID != null){
            args.putString(CATEGORY_ID, categoryID);
        }
        fragment.setArguments(args);
        return fragment;
    }

    
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = getActivity();
        // The host activity must implement com.drarorel.uilib.OnFragmentInteractionListener, or this
        // cast throws ClassCastException.
        mListener = (com.drarorel.uilib.OnFragmentInteractionListener) mActivity;
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once and cached. A later onCreateView call reuses it with its current
        // selections instead of rebuilding it from the arguments.
        if(mRefinedView == null) {
        	 mRefinedView =  inflater.inflate(R.layout.facets_categories_layout,container,false);
        	 ListView listview = (ListView) mRefinedView.findViewById(R.id.listview);
        	 GridView grid = (GridView) mRefinedView.findViewById(R.id.gridview);
        	 // FACET_VALUES must be set, as newInstance does. A null name would throw at the
        	 // equalsIgnoreCase check below.
        	 String facetname = getArguments().getString(FACET_VALUES);
                if(getArguments().containsKey(CATEGORY_ID)){
                    catagoryId = getArguments().getString(CATEGORY_ID);
                }
             List<Facet> facets = ProductData.getProdcuts().getFacets();
             ArrayList<FacetValue> localFacets = new ArrayList<FacetValue>();
             boolean isListView = true;
             
             // Takes the first facet whose name matches exactly. If none matches, localFacets
             // stays empty and an empty view is shown.
             for(Facet f:facets){
                if(f.getName().equals(facetname)){
                 localFacets = f.getValues();
                 break;
                }
                	
                }
             
             // Only this facet name, compared without regard to case, switches to the grid. Every
             // other facet uses the list.
             if(facetname.equalsIgnoreCase("brickstyletype")){
             	isListView = false;
             }
             // The same adapter backs whichever view is shown, and the other view is hidden.
             final FactesSubcategoryAdapter adapter = new FactesSubcategoryAdapter(getActivity(),catagoryId,R.layout.facets_categories_layout_item,localFacets,facetname,isListView);
             if(isListView){
            	 listview.setAdapter(adapter);
            	 listview.setVisibility(View.VISIBLE);
            	 grid.setVisibility(View.GONE);
             }else{
            	 grid.setAdapter(adapter);
            	 grid.setVisibility(View.VISIBLE);
            	 listview.setVisibility(View.GONE);
             }
             Button clearbt = (Button)mRefinedView.findViewById(R.id.clear);
             clearbt.setOnClickListener(new View.OnClickListener() {
				
            	
				 @Override public void onClick(View v) {
			       // An empty string clears the adapter's selection, and notifyDataSetChanged
			       // redraws the rows to match.
			       adapter.setRefinedValues("");
			       adapter.notifyDataSetChanged();
				}
			});
             Button donebt = (Button)mRefinedView.findViewById(R.id.done);
             donebt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This screen is popped first, then the selected values go to refinedCallback,
					// when it is set.
					FacetsSubCategoriesScreen.this.getActivity().getSupportFragmentManager().popBackStack();
					if (refinedCallback != null) {
						refinedCallback.refinedText(adapter.getRefinedValues());
					}
				}
			});
        }

        return mRefinedView;
    }
    /**
     * Implemented by the caller of newInstance to receive the selected facet values.
     */
    public interface RefinedListener{
    	/**
    	 * Receives the adapter's selected values when done is tapped.
    	 */
    	public void refinedText(final List<FacetValue> refinedQuesries);
    	public List<FacetValue> getRefinedQuery();
    }

    /**
     * mListener is typed as the library interface of the same name, not as this nested one.
     */
    public interface OnFragmentInteractionListener  {
        public void onFragmentInteraction(Uri uri);
    }

}
