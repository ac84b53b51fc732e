/*
 * Shows the values of a size facet as tappable rows in a RecyclerView, capped at a count read from
 * remote config. Selection state lives with the OnSizeToggle owner: each bind asks it for the
 * selected names of this facet, and each tap is passed back to it with the row position and
 * FacetValue. The selected look is only set during binding, so a toggle shows only after the
 * affected rows are bound again.
 */
package com.vallelia.ajio.view.plp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class PLPSizeFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list shared with the view holders; adapter positions index straight into it.
     */
    private ArrayList<FacetValue> mSizeFacetValues;
    public OnSizeToggle parentClickListener;
    private Facet sizeFacet;
    /**
     * Read once in the constructor; the remote value is a long, cast to int here.
     */
    private int mMaxFilterCount;

    public PLPSizeFilterAdapter(Facet facet, ArrayList<FacetValue> facetsValueList, OnSizeToggle mParentClickListener, int toBeShownCount) {
        this.mSizeFacetValues = facetsValueList;
        this.parentClickListener = mParentClickListener;
        this.sizeFacet = facet;

        // The number of visible sizes is capped by remote config, not by toBeShownCount
        FirebaseRemoteConfig mFirebaseRemoteConfig = AJIOApplication.getContext().getFirebaseRemoteConfig();
        mMaxFilterCount = (int) mFirebaseRemoteConfig.getLong("android_plp_visual_size_filter_max_count");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SizeViewHolder) {
            ((SizeViewHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // Yields the smaller of the list size and the cap, e.g. 12 values with a cap of 8 show the
        // first 8 rows; a null list shows no rows.
        if (mSizeFacetValues == null) {
            return 0;
        } else if (mSizeFacetValues.size() > mMaxFilterCount) {
            return mMaxFilterCount;
        } else {
            return mSizeFacetValues.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_plp_size_filter, parent, false));
    }

    /**
     * Replaces the list, listener and facet without redrawing anything; the cap read in the
     * constructor stays as it was.
     */
    public final void refreshData(Facet sizeFacet, ArrayList<FacetValue> sizeFacetValues, OnSizeToggle sizeToggle, int toBeShownCount) {
        this.mSizeFacetValues = sizeFacetValues;
        this.parentClickListener = sizeToggle;
        this.sizeFacet = sizeFacet;
    }

    /**
     * Callback contract to the owner of the selection; getSelectedSizeSet must return a non-null
     * set, because setData calls contains on the result.
     */
    public interface OnSizeToggle {
        void onSizeToggle(final int adapterPosition, FacetValue facetValue);

        void prepareFilterData();

        HashSet<String> getSelectedSizeSet(String name);
    }

    class SizeViewHolder extends RecyclerView.ViewHolder {

        AjioTextView tvSize, tvCount;

        public SizeViewHolder(View viewOfHolder) {
            super(viewOfHolder);
            tvSize = viewOfHolder.findViewById(R.id.lvpsf_tv_size);

            tvCount = viewOfHolder.findViewById(R.id.lvpsf_tv_count);

            // The listener is attached to the whole item view, so the v passed to onClick is that
            // root view.
            viewOfHolder.setOnClickListener(clickListener);
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap only when the item view's id matches lvpsf_layout_complete.
                switch (v.getId()) {
                    case R.id.lvpsf_layout_complete :
                        int position = getAdapterPosition();
                        // NO_POSITION appears while a row is being removed or is not yet laid out,
                        // and passing it to get would throw.
                        if (parentClickListener != null && position != RecyclerView.NO_POSITION) {
                            parentClickListener.onSizeToggle(position, mSizeFacetValues.get(position));
                        }
                        break;
                }
            }
        };

        public void setData(int position) {
            FacetValue sizeFacetValue = mSizeFacetValues.get(position);

            // Looks up the selection by this facet's name and tests membership by the value's
            // name, e.g. a selected "M" gets the filled shape with white text.
            HashSet<String> sizeSelectedSet = parentClickListener.getSelectedSizeSet(sizeFacet.getName());

            // Names longer than three characters use the wider background shape
            int sizeSize = sizeFacetValue.getName().length();

            if (sizeSelectedSet.contains(sizeFacetValue.getName())) {
                tvSize.setBackgroundResource(sizeSize > 3 ? R.drawable.selected_size_shape_drawable_one_size : R.drawable.selected_size_shape_drawable);
                tvSize.setTextColor(UiUtils.getColor(R.color.white));
            } else {
                tvSize.setBackgroundResource(sizeSize > 3 ? R.drawable.disselected_size_shape_drawable_one_size : R.drawable.disselected_size_shape_drawable);
                tvSize.setTextColor(UiUtils.getColor(R.color.color_333333));
            }
            tvSize.setText(sizeFacetValue.getName());

            // Concatenating with an empty string turns the numeric count into text.
            tvCount.setText(sizeFacetValue.getCount() + "");
        }
    }
}
