/*
 * Backs an address text field's suggestion dropdown with Google Places autocomplete predictions.
 * When the field's filter runs, performFiltering sends the typed text and the stored
 * AutocompleteFilter to the GeoDataClient, waits on the task, and copies the predictions into a
 * plain list. publishResults then swaps that list into mResultList, which getCount, getItem and
 * getView all read. Each row shows a prediction's primary and secondary text, and picking a row
 * puts its full text into the field.
 */
package com.vallelia.ajio.view.myaccount.address.addressautocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.vallelia.ajio.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceAutocompleteAdapter
        extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    private static final String TAG = "PlaceAutocompleteAdapter";

    private GeoDataClient mGeoDataClient;

    private AutocompleteFilter mPlaceFilter;

    private ArrayList<AutocompletePrediction> mResultList;

    /**
     * The ids passed to super name a row layout and text view for the base ArrayAdapter, but
     * getView below inflates and binds that layout itself, so the base class's default row binding
     * is not used. mResultList stays null until the first non-empty result arrives.
     */
    public PlaceAutocompleteAdapter(Context context, GeoDataClient geoDataClient, AutocompleteFilter filter) {
        super(context, R.layout.row_place_address, R.id.row_placeaddress_tv_name);
        mGeoDataClient = geoDataClient;
        mPlaceFilter = filter;
    }

    @Override
    public int getCount() {
        // Reports zero before any query has produced results, because mResultList starts out null.
        return mResultList == null ? 0 : mResultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
                if (constraint != null) {
                    filterData = getAutocomplete(constraint);
                }

                results.values = filterData;
                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result replaces mResultList. On zero or null results the
                // previous list object stays in place and observers are told the data set is
                // invalidated.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Returns the predictions for the text. It returns null when the wait is interrupted, when it
     * times out after 60 seconds, or when the task finished with an error.
     */
    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        Task<AutocompletePredictionBufferResponse> results =
                mGeoDataClient.getAutocompletePredictions(constraint.toString(), null,
                        mPlaceFilter);
       try {
           // An ExecutionException falls through this block. The failed task is then handled
           // below, where getResult throws RuntimeExecutionException and null is returned.
           Tasks.await(results, 60, TimeUnit.SECONDS);
       }catch(ExecutionException e){
       }catch(InterruptedException e){
           // Restores the interrupt flag that catching the exception cleared, so callers further
           // up the thread can still see it.
           Thread.currentThread().interrupt();
           return null;
       }catch(TimeoutException e){
           return null;
      }

        try {
            AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();
            // freezeAndClose copies each prediction into a standalone object in a new ArrayList
            // and releases the data buffer, so the list stays usable after the buffer is closed.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        }catch(RuntimeExecutionException e){
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, and its two text views cached in the tag, only when no recycled
        // view is offered. Otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_place_address,parent,false);
            holder.nameTv = (TextView) convertView.findViewById(R.id.row_placeaddress_tv_name);
            holder.detailTv = (TextView) convertView.findViewById(R.id.row_placeaddress_tv_detail);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AutocompletePrediction item = getItem(position);
        holder.nameTv.setText(item.getPrimaryText(null));
        holder.detailTv.setText(item.getSecondaryText(null));

        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        TextView detailTv;
    }
}
