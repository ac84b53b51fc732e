/*
 * Looks up the category row's child views once, so both category row layouts can be rebound
 * without repeated findViewById. A layout that lacks one of these ids leaves that field null,
 * because findViewById returns null when no view matches. The adapter stores this holder as the
 * row's tag rather than using it with a RecyclerView.
 */
package com.vallelia.ajio.plp.filters.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;

/**
 * View holder for category facet rows
 *
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public View row;
    public TextView nameTv;
    public TextView nameCount;
    public ImageView statusImv;
    public ImageView selectedImv;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        row = itemView.findViewById(R.id.row_category_facet);
        nameTv = itemView.findViewById(R.id.row_category_facet_tv_name);
        nameCount = itemView.findViewById(R.id.row_category_facet_tv_name_count);
        statusImv = itemView.findViewById(R.id.row_category_facet_imv_status);
        selectedImv = itemView.findViewById(R.id.row_category_filter_imv_indicator);
    }
}
