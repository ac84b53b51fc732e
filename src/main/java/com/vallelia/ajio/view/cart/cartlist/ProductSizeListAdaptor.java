/*
 * Binds a list of product option items to tappable size chips. Each holder labels its chip from
 * the option's qualifier named size, enables it only when the stock level is above zero, and lets
 * chips with labels longer than three characters wrap their content. A tap marks the tapped option
 * selected and clears the old option and old chip. It then stores the new chip and option in the
 * adapter's shared fields and passes the option and its trimmed size text to the listener. Callers
 * read the result back through getSelectedOptionVariant and isSizeSelected.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.Stock;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

/**
 * Size chips for one product. Only one chip is selected at a time across the whole list, tracked
 * by mSelectedOption and the chip showing it, mPrevSelectedButton, rather than per holder.
 */
class ProductSizeListAdaptor extends RecyclerView.Adapter<ProductSizeListAdaptor.SizeListViewHolder> {
    /**
     * May be null; taps then still move the selection but notify no one.
     */
    private ClosetItemClickListener mOnSizeListItemClickListener;
    /**
     * Chip currently drawn as selected. Because holders are recycled, setSizeTv keeps this
     * pointing only at a chip that still shows mSelectedOption.
     */
    private TextView                mPrevSelectedButton;
    /**
     * Compared by reference in setSizeTv, so selection follows the exact option object and not an
     * equal copy.
     */
    private ProductOptionItem       mSelectedOption;
    /**
     * Held as given; a null list yields zero items, so onBindViewHolder never indexes a null list.
     */
    private List<ProductOptionItem> mOptionItems;


    ProductSizeListAdaptor(List<ProductOptionItem> sizeList, ClosetItemClickListener onSizeListItemClickListener) {
        mOnSizeListItemClickListener = onSizeListItemClickListener;
        mOptionItems = sizeList;
    }

    @Override
    public int getItemCount() {
        if (mOptionItems == null) {
            return 0;
        } else {
            return mOptionItems.size();
        }
    }


    @Override
    public void onBindViewHolder(SizeListViewHolder holder, int position) {
        holder.setData(mOptionItems.get(position));
    }

    @Override
    public SizeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.halfcard_closet_item_sizelist_layout, parent, false);
        return new SizeListViewHolder(view);
    }

    /**
     * Returns the option of the last tapped chip, or null if nothing has been tapped yet.
     */
    public ProductOptionItem getSelectedOptionVariant() {
        return mSelectedOption;
    }


    /**
     * True only when a chip has been tapped and its option still reports itself as
     * selected.
     */
    public boolean isSizeSelected() {
        boolean isSizeSelected = false;
        ProductOptionItem optionItem = null;
        if (mSelectedOption == null) {
            return false;
        } else {
            optionItem = mSelectedOption;
        }
        if (optionItem == null) {
            isSizeSelected = false;
        } else {
            // Boolean.TRUE.equals gives false for a null flag instead of throwing.
            if (Boolean.TRUE.equals(optionItem.getSelected())) {
                isSizeSelected = true;
            }
        }

        return isSizeSelected;
    }


    public class SizeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView sizeButton;
        private ProductOptionItem variantOption;


        private SizeListViewHolder(View itemView) {
            super(itemView);
            sizeButton = (TextView) itemView.findViewById(R.id.closet_size_item_tv);
        }


        /**
         * Short labels get a fixed 40dp square chip, longer ones wrap their content. For example,
         * "XL" has 2 characters and becomes 40x40dp, while "XXXL" has 4 characters and wraps.
         */
        private LinearLayout.LayoutParams getLayoutWidthHeightSetup(final String buttonText) {
            int buttonWidthHeight = Utility.dpToPx(40);
            LinearLayout.LayoutParams params = null;

            if (buttonText.length() > 3) {
                params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                params =
                        new LinearLayout.LayoutParams(buttonWidthHeight, buttonWidthHeight);
            }
            params.gravity = Gravity.CENTER;
            return params;
        }


        /**
         * Runs on every bind and restyles the chip from scratch, so a recycled view never keeps
         * the look of the option it showed before.
         */
        private void setSizeTv() {
            List<ProductOptionVariant> mOptionVariants = variantOption.getVariantOptionQualifiers();
            boolean isVariantInStock = false;

            Stock stockData = variantOption.getStock();
            // A missing stock object counts as out of stock, the same as a level of zero.
            if (stockData != null && stockData.getStockLevel() > 0) {
                isVariantInStock = true;
            }

            for (int i = 0; i < mOptionVariants.size(); i++) {
                ProductOptionVariant mProductOptionVariant = mOptionVariants.get(i);
                // The tag is the option item itself; the click handler reads the selection
                // back from it.
                sizeButton.setTag(variantOption);
                // Only the first qualifier matching "size" in any letter case is used; the return
                // below skips the rest.
                if (mProductOptionVariant.getQualifier().equalsIgnoreCase("size")) {
                    final String buttonText = mProductOptionVariant.getValue().trim();
                    sizeButton.setText(buttonText);

                    // The background choice uses the same length rule as the layout params, so
                    // wide chips get the wide drawables.
                    if (isVariantInStock) {
                        // In Stock
                        sizeButton.setEnabled(true);
                        if (buttonText.length() > 3) {
                            sizeButton.setBackgroundResource(R.drawable.half_card_closet_size_background_unselected);
                        } else {
                            sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                        }
                    } else {
                        // Stock Not Available
                        if (buttonText.length() > 3) {
                            sizeButton.setBackgroundResource(R.drawable.half_card_closet_size_not_available_drawable_unselected);
                        } else {
                            sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                        }
                        sizeButton.setEnabled(false);
                    }
                    sizeButton.setLayoutParams(getLayoutWidthHeightSetup(buttonText));
                    // Reset to blue on every bind, because a recycled chip may still carry the
                    // white text of a selected one.
                    sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
                    // A chip showing the selected option is redrawn as selected and becomes the
                    // tracked chip again after scrolling.
                    if (variantOption == mSelectedOption) {
                        if (buttonText.length() > 3) {
                            sizeButton.setBackgroundResource(R.drawable.half_card_selected_size_shape_drawable_one_size);
                        } else {
                            sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                        }
                        sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                        mPrevSelectedButton = sizeButton;
                    } else if (mPrevSelectedButton == sizeButton) {
                        mPrevSelectedButton = null;
                    }

                    // Out-of-stock chips are disabled, and disabled views do not perform clicks,
                    // so this handler runs only for chips with stock.
                    sizeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((ProductOptionItem) view.getTag()).setSelected(true);

                            // A second tap on the chip that is already selected changes nothing
                            // further.
                            if (mPrevSelectedButton != view) {
                                if (buttonText.length() > 3) {
                                    sizeButton.setBackgroundResource(R.drawable.half_card_selected_size_shape_drawable_one_size);
                                } else {
                                    sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                }

                                sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                                // Clears the flag on the old option even when its chip has
                                // scrolled away, so only the new option reports itself as
                                // selected.
                                if (mSelectedOption != null) {
                                    mSelectedOption.setSelected(false);
                                }
                                if (mPrevSelectedButton != null) {
                                    ((ProductOptionItem) mPrevSelectedButton.getTag()).setSelected(false);
                                    // The unselected background uses the same
                                    // more-than-three-characters rule as setSizeTv.
                                    if (mPrevSelectedButton.getText().toString().length() > 3) {
                                        mPrevSelectedButton.setBackgroundResource(R.drawable.half_card_closet_size_background_unselected);
                                    } else {
                                        mPrevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                    }
                                    mPrevSelectedButton.setTextColor(UiUtils.getColor(R.color.blue));
                                }
                                // Both shared fields are updated together, and the listener below
                                // is notified only after this.
                                mPrevSelectedButton = sizeButton;
                                mSelectedOption = variantOption;


                                if (mOnSizeListItemClickListener != null) {
                                    String size = null;
                                    // Empty chip text is passed to the listener as a null size.
                                    if (sizeButton.getText() != null && sizeButton.getText().length() > 0) {
                                        size = sizeButton.getText().toString().trim();
                                    }
                                    mOnSizeListItemClickListener.onSizeSelected(variantOption, size);
                                }
                            }
                        }
                    });
                    return;
                }
            }

        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Called from onBindViewHolder on every bind; setSizeTv reads variantOption, so it must be
         * assigned first.
         */
        public void setData(ProductOptionItem optionVariant) {
            variantOption = optionVariant;
            setSizeTv();
        }
    }

}
