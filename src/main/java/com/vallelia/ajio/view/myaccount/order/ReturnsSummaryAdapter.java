/*
 * Adapts the return entries of a return-request response to list rows that cannot be clicked. Each
 * row's views are cached in a holder stored as the row's tag, so recycled rows skip the lookups.
 * getView takes product details from each entry's wrapped order entry through initOrderItems,
 * setColorValue and setSizeValue, and takes the quantity from the return entry itself. The same
 * list reference is handed to the base adapter and kept in items, which getCount and getView read.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.StatusHelper;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;

public class ReturnsSummaryAdapter  extends ArrayAdapter<CartEntry>{
    private final List<CartEntry> items;
    private final Activity mContext;

    /**
     * The response must be non-null; its return entries may be null, which getCount turns into
     * zero rows.
     */
    public ReturnsSummaryAdapter(Activity context, InitiateReturnRequestResponse data) {
        super(context, R.layout.order_summary_list_layout, data.getReturnEntries());
        this.items = data.getReturnEntries();
        mContext = context;
    }

    /**
     * Holds a row's child views so they are looked up once per inflated row.
     */
    class ViewHolder
    {
        ImageView imageProduct;
        AjioTextView itemName;
        TextView current_status;
        TextView colorValue;
        TextView sizeValue;
        TextView quantityValue;
    }

    /**
     * Finds the children of a freshly inflated row and stores the holder as its tag, which getView
     * checks to decide whether a row can be reused.
     */
    private ViewHolder createViewHolder(View v)
    {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.imageProduct = (ImageView) v.findViewById(R.id.img_product);
        viewHolder.itemName = (AjioTextView) v.findViewById(R.id.item_name);
        viewHolder.current_status = (TextView) v.findViewById(R.id.current_status);
        viewHolder.colorValue = (TextView) v.findViewById(R.id.color);
        viewHolder.sizeValue = (TextView) v.findViewById(R.id.size);
        viewHolder.quantityValue = (TextView) v.findViewById(R.id.quantity);

        v.setTag(viewHolder);

        return viewHolder;
    }

    private void initOrderItems(ViewHolder viewHolder, CartEntry cartEntry)
    {
        // A recycled row may still have a pending or finished image load from its previous entry;
        // clearing it and resetting the no-image drawable keeps the old picture from showing.
        Glide.with(mContext).clear(viewHolder.imageProduct);
        viewHolder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
        if(cartEntry.getProduct() != null)
        {
            if(cartEntry.getProduct().getImages() != null) {
                // Every image whose format is cartIcon and whose type is PRIMARY starts a load
                // into the same view, and a later load replaces an earlier one, so the last match
                // is what gets shown. With no match the no-image drawable stays. These loads skip
                // the memory cache and use the shared GlideAssist disk cache strategy.
                for (ProductImage img : cartEntry.getProduct().getImages()) {
                    if (img.getFormat().equalsIgnoreCase("cartIcon") && img.getImageType().equalsIgnoreCase("PRIMARY")) {
                        String imgurl = img.getUrl();
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions = requestOptions
                                .diskCacheStrategy(GlideAssist.diskCacheStrategy)
                                .skipMemoryCache(true)
                                .placeholder(R.drawable.item_dummy_loading_text);
                        Glide.with(mContext).load(UrlHelper.getImageUrl(imgurl)).apply(requestOptions).into(viewHolder.imageProduct);
                    }
                }
            }
        }
        else
        {
            viewHolder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
        }

        viewHolder.itemName.setText(cartEntry.getProduct() != null ? cartEntry.getProduct().getName() : "");

        setColorValue(viewHolder.colorValue,cartEntry);
        setSizeValue(viewHolder.sizeValue,cartEntry);

        viewHolder.current_status.setText(cartEntry.getEntryStatusDisplay());

        // The status icon is cleared first so a recycled row does not keep the previous entry's
        // icon; -1 from the helper means the status has no icon, otherwise the drawable goes on
        // the right-hand side of the text.
        viewHolder.current_status.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        int color = StatusHelper.getStatusDrawableResource(cartEntry.getEntryStatus());
        if(color != -1)
        {
            Drawable icon = StatusHelper.getStatusDrawableObject(color);

            if(icon != null)
                viewHolder.current_status.setCompoundDrawablesWithIntrinsicBounds(null,null,icon,null);
        }
    }

    /**
     * Looks for the base option whose variant type equals the colour option string, then among its
     * selected qualifiers for one named with the colour name string; the last match wins, and the
     * text is empty if nothing matches or the product has no options.
     */
    private void setColorValue(TextView colorValue, CartEntry cartEntry)
    {
        String color = "";

        List<ProductOption> productOptionsList = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;

        if (productOptionsList != null) {
            for (ProductOption productOption : productOptionsList) {
                if (productOption.getVariantType().equals(UiUtils.getString(R.string.color_variant_option))) {
                    List<ProductOptionVariant> productOptionVariantList = productOption.getSelected().getVariantOptionQualifiers();
                    for(ProductOptionVariant productOptionVariant : productOptionVariantList)
                    {
                        if (productOptionVariant != null && productOptionVariant.getName() != null
                                && productOptionVariant.getName().equals(UiUtils.getString(R.string.color_variant_name))) {
                            color = productOptionVariant.getValue();
                        }
                    }
                }

            }
        }

        colorValue.setText(color);
    }

    /**
     * Same search as setColorValue but with the size strings, and the result is trimmed before
     * display.
     */
    private void setSizeValue(TextView sizeValue,CartEntry cartEntry)
    {
        String size = "";

        List<ProductOption> productOptionsList = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;

        if (productOptionsList != null) {
            for (ProductOption productOption : productOptionsList) {
                if (productOption.getVariantType().equals(UiUtils.getString(R.string.size_variant_option))) {
                    List<ProductOptionVariant> productOptionVariantList = productOption.getSelected().getVariantOptionQualifiers();
                    for(ProductOptionVariant productOptionVariant : productOptionVariantList)
                    {
                        if (productOptionVariant != null && productOptionVariant.getName() != null
                                && productOptionVariant.getName().equals(UiUtils.getString(R.string.size_variant_name))) {
                            size = productOptionVariant.getValue();
                        }
                    }
                }

            }
        }

        sizeValue.setText(size.trim());
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;

        return items.size();
    }

    /**
     * Returning false for every position makes no row selectable or clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CartEntry cartEntry = items.get(position);

        ViewHolder viewHolder = null;

        // A convert view without a holder tag is treated like no view at all, and a new row is
        // inflated.
        if(convertView != null && convertView.getTag() != null)
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        else{
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.returns_summary_list_layout,parent,false);
            viewHolder = createViewHolder(convertView);
        }

        initOrderItems(viewHolder, cartEntry.getReturnOrderEntry());

        viewHolder.quantityValue.setText(String.valueOf(cartEntry.getReturnedQty()));

        return convertView;
    }
}
