/*
 * Lists a product's variant options, one row per option showing the option's name beside its
 * value.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;

import java.util.List;

public class ProductVariantAdapter extends ArrayAdapter<ProductOptionItem>
{

    private final Context mContext;

    private final List<ProductOptionItem> variants;

    public ProductVariantAdapter(Context context, List<ProductOptionItem> variants)
    {
        super(context, R.layout.product_variant_row, variants);

        this.mContext = context;
        this.variants = variants;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row, ignoring convertView, and reads the option at this
        // position from the list given to the constructor.
        View rowView = inflater.inflate(R.layout.product_variant_row, parent, false);

        TextView nameTextView = (TextView) rowView.findViewById(R.id.lbl_variant_name);
        TextView valueTextView = (TextView) rowView.findViewById(R.id.lbl_variant_value);

        nameTextView.setText(variants.get(position).getName());
        valueTextView.setText(variants.get(position).getValue());

        return rowView;
    }
}
