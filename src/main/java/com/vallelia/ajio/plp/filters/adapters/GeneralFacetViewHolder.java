/*
 * Holds the status, color and title views of one general facet row so GeneralFacetAdapter looks
 * them up once per inflated row.
 */
package com.vallelia.ajio.plp.filters.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;

/**
 * general filter item row
 */
public class GeneralFacetViewHolder {
    public ImageView statusImv;     //checkboox
    public ImageView colorImv;      //color
    public TextView nameTv;         //name

    /**
     * Each ID must exist in the row layout.
     */
    public GeneralFacetViewHolder(View view) {
        statusImv = (ImageView) view.findViewById(R.id.row_general_facet_imv_status);
        nameTv = (TextView) view.findViewById(R.id.row_general_facet_tv_title);
        colorImv = (ImageView) view.findViewById(R.id.row_general_imv_color);
    }
}
