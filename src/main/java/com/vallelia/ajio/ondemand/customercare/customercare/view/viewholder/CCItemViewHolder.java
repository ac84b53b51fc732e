/*
 * Binds one cart entry as a tappable product row. setData fills the image, name, colour, size,
 * quantity and an exclusive badge from the entry's product, and stores the entry number as the
 * row's tag. A tap reads that tag back and sends it to the shared OnCCClickListener with action
 * code 8. The tap only carries a useful value after setData has bound an entry.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.Utility;

public class CCItemViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    private ImageView productImv;
    private TextView exclusiveTV;
    private TextView nameTv;
    private TextView colorTv;
    private TextView sizeTv;
    private TextView quantityTv;
    private View row;

    public CCItemViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        productImv = (ImageView) itemView.findViewById(R.id.img_product);
        exclusiveTV = (TextView) itemView.findViewById(R.id.tv_exclusive);
        nameTv = (TextView) itemView.findViewById(R.id.item_name);
        colorTv = (TextView) itemView.findViewById(R.id.color);
        sizeTv = (TextView) itemView.findViewById(R.id.size);
        quantityTv = (TextView) itemView.findViewById(R.id.quantity);
        row = itemView.findViewById(R.id.row_cc_itemlist);


        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (mOnCCClickListener == null) return;

        if (v.getId() == R.id.row_cc_itemlist) {
            // The tag is whatever setData last stored, and it is null if no entry with a product
            // has been bound yet.
            mOnCCClickListener.onViewItemClick(v.getTag(), 8);
        }
    }

    @Override
    public void setData(Object data, int position) {

        // This is a direct cast, so non-CartEntry data throws ClassCastException here, while null
        // passes through and is skipped below.
        CartEntry cartEntry = (CartEntry) data;

        // With a null entry or product no view is touched, so the row keeps what it showed before.
        if (cartEntry != null && cartEntry.getProduct() != null) {


            Product product = cartEntry.getProduct();

            String imageUrl = Utility.getProductImageUrl(product);

            row.setTag(cartEntry.getEntryNumber());

            loadImage(imageUrl, productImv);


            String colorName = Utility.getProductColorName(product);
            colorTv.setText(TextUtils.isEmpty(colorName) ? "" : colorName);
            String sizeName = Utility.getProductSizeValue(product);
            sizeTv.setText(TextUtils.isEmpty(sizeName) ? "" : sizeName);


            // A null quantity is shown as 0.
            int qty = cartEntry.getQuantity() == null ? 0 : cartEntry.getQuantity().intValue();
            quantityTv.setText(String.valueOf(qty));

            nameTv.setText(TextUtils.isEmpty(product.getName()) ? "" : product.getName());
            // The badge shows only when colour-variant data exists with a non-empty exclusive-till
            // value. Otherwise it is hidden, so a recycled row never keeps it.
            if (product.getFnlColorVariantData() != null &&
                    !TextUtils.isEmpty(product.getFnlColorVariantData().getExclusiveTill())) {
                exclusiveTV.setVisibility(View.VISIBLE);
            } else {
                exclusiveTV.setVisibility(View.GONE);
            }
        }
    }
}
