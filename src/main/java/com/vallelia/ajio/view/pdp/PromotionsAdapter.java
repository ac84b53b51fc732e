/*
 * Shows a list of product promotions as offer rows in a RecyclerView, each row set to a fixed
 * width. Binding a row fills in a title callout, an HTML description (with a tappable "these
 * products" phrase for bundle offers), a terms link, and an optional best-price message built from
 * the promotion's maximum saving. Taps are passed to an OnPromotionClickListener only when the
 * hosting Fragment implements it, and offer and terms taps also push analytics events. The price,
 * best-price flag and offer-enabled flag come in through setters and are read while binding, and
 * binding can overwrite the best-price flag, so that state carries over from one bound row to the
 * next.
 */
package com.vallelia.ajio.view.pdp;

import android.graphics.Typeface;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.TextViewLinkHandler;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder> {

    /**
     * Row width in pixels, set to 90% of the screen width and rounded. For example, a 1080 px
     * screen gives round(972.0) = 972. Each view holder applies it to its row when the holder is
     * created.
     */
    int mRowWidth;
    /**
     * The rows the adapter shows; a null list gives zero items.
     */
    private List<ProductPromotion> mProductList;
    /**
     * Reference price of the product. While it is 0, binding skips recomputing mDisplayBestPrice
     * and keeps the flag as it was set.
     */
    private double mPriceVal;
    private String mProductCode;
    /**
     * Read and written during binding, so its value at any moment depends on which rows have
     * already been bound.
     */
    private boolean mDisplayBestPrice;
    /**
     * Chooses which of the two best-price rules setPromotionData applies.
     */
    private boolean mIsOfferEnabled = false;
    /**
     * Stays null when the fragment does not implement the interface, so every callback checks for
     * null first.
     */
    private OnPromotionClickListener mOnPromotionClickListener;

    public PromotionsAdapter(Fragment fragment, List<ProductPromotion> promotionList) {
        mProductList = promotionList;
        // instanceof is false for a null fragment, so a null argument just leaves the listener
        // unset.
        if (fragment instanceof OnPromotionClickListener) {
            mOnPromotionClickListener = (OnPromotionClickListener) fragment;
        }
        mRowWidth = Math.round(UiUtils.getScreenWidth() * 0.90f);
    }

    /**
     * Rebuilds every part of a recycled row from the promotion at this position, resetting text,
     * visibility, listeners and margins so nothing from a previous row remains. The position is
     * stored first so the holder's terms click reads the matching item.
     */
    private void setPromotionData(PromotionViewHolder holder, int position) {
        holder.setPosition(position);
        final ProductPromotion productPromotion = mProductList.get(position);
        String title = productPromotion.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.benefitCalloutView.setVisibility(View.VISIBLE);
            // The title is rendered as HTML, and links inside it are passed to the listener
            // through TextViewLinkHandler.
            holder.benefitCalloutView.setText(Html.fromHtml(productPromotion.getTitle().trim()));
            holder.benefitCalloutView.setClickable(true);
            holder.benefitCalloutView.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    if (mOnPromotionClickListener != null) {
                        mOnPromotionClickListener.onBenefitCalloutViewClick(url);
                    }
                }
            });
        } else {
            // Hidden rather than left alone, so a recycled row never shows an earlier promotion's
            // title.
            holder.benefitCalloutView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productPromotion.getDescription())) {
            holder.offerDescriptionView.setText(Html.fromHtml(productPromotion.getDescription().trim()));
            holder.offerDescriptionView.setClickable(true);
            String detailsURL = productPromotion.getDetailsURL();
            // The whole description becomes tappable only when a details URL exists. The else
            // branch clears the listener so a recycled row does not keep the previous row's
            // handler.
            if (!TextUtils.isEmpty(detailsURL)) {
                holder.offerDescriptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnPromotionClickListener != null) {
                            mOnPromotionClickListener.onOfferDescriptionClick(productPromotion);
                        }
                    }
                });
            } else {
                holder.offerDescriptionView.setOnClickListener(null);
            }
            // A bundle offer is detected when the description contains the localized bundle-offer
            // string. In that case the HTML-parsed text set above is replaced with the plain
            // trimmed description.
            if (productPromotion.getDescription().trim().contains(UiUtils.getString(R.string.pdp_bundleoffer_description))) {
                SpannableString sb = new SpannableString(productPromotion.getDescription().trim());
                final ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(AJIOApplication.getContext(), R.color.color_176d93));
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mOnPromotionClickListener != null) {
                            mOnPromotionClickListener.onBundleOfferClick();
                        }
                    }
                };
                // The colour span and the clickable span cover the same range, which is the first
                // occurrence of "these products".
                sb.setSpan(fcs, sb.toString().indexOf("these products", 0), sb.toString().indexOf("these products", 0) + "these products".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(clickableSpan, sb.toString().indexOf("these products", 0), sb.toString().indexOf("these products", 0) + "these products".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.offerDescriptionView.setText(sb);
                // LinkMovementMethod is what lets the ClickableSpan receive taps. Without it,
                // tapping the phrase would do nothing.
                holder.offerDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.offerDescriptionView.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        // The event label is "Offer_" followed by the title's HTML-rendered text,
                        // or just "Offer_" when the title is null or empty.
                        GTMUtil.pushEvent(productPromotion.getTitle() != null && !productPromotion.getTitle().isEmpty() ?
                                "Offer_" + Html.fromHtml(productPromotion.getTitle().trim()) : "Offer_",
                                "PDP: Click", "offerclick (App)", GTMUtil.getScreenName());
                        if (mOnPromotionClickListener != null) {
                            mOnPromotionClickListener.onOfferDescriptionClick(url);
                        }
                    }
                });
            }
        } else {
            // An empty description clears the text and the click listener left over from earlier
            // binds.
            holder.offerDescriptionView.setText("");
            holder.offerDescriptionView.setOnClickListener(null);
        }

        // The terms view appears only when there is a terms link, which the holder's onClick
        // splits on '|'.
        if (!TextUtils.isEmpty(productPromotion.getTermsLink())) {
            holder.termsConditionsView.setVisibility(View.VISIBLE);
        } else {
            holder.termsConditionsView.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams lp;
        // Offer-enabled rule, applied to every row. When a price is set, the flag is recomputed on
        // each row as maxSavingPrice > 0. When the price is 0, the flag set from outside is used
        // as it is.
        if (mIsOfferEnabled) {
            if (mPriceVal != 0) {
                mDisplayBestPrice = productPromotion.getMaxSavingPrice() > 0;
            }
            if (mDisplayBestPrice) {
                holder.offerBestPriceViewContainer.setVisibility(View.VISIBLE);

                String strOfferDescription = UiUtils.getString(R.string.bestprice_coupon_message);

                // The saving is rounded up before it is formatted; for example, 249.2 becomes 250.
                // The spans start at the message's length, so the space and the amount are
                // coloured green, bolded and given the custom typeface, while the message keeps
                // its normal style.
                String toBePriceString = strOfferDescription +
                        " " + String.format(UiUtils.getString(R.string.rupee_formatted_string), (int) Math.ceil(productPromotion.getMaxSavingPrice()));

                Typeface mTypeface = Utility.getTypeFace(AJIOApplication.getContext(), 7);

                Spannable strToBePrice = new SpannableString(toBePriceString);
                strToBePrice.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_3ab649)), strOfferDescription.length(), toBePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strToBePrice.setSpan(new StyleSpan(Typeface.BOLD), strOfferDescription.length(), toBePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strToBePrice.setSpan(new AjioCustomTypefaceSpan("", mTypeface), strOfferDescription.length(), toBePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.offerBestPriceView.setText(strToBePrice, TextView.BufferType.SPANNABLE);

                // The separator gets a 5 dp top margin when the best-price line is shown and 15 dp
                // when it is hidden; the bottom margin is 5 dp in both cases.
                lp = (RelativeLayout.LayoutParams) holder.separatorView.getLayoutParams();
                lp.setMargins(0, Utility.dpToPx(5), 0, Utility.dpToPx(5));
                holder.separatorView.setLayoutParams(lp);
            } else {
                holder.offerBestPriceViewContainer.setVisibility(View.GONE);

                lp = (RelativeLayout.LayoutParams) holder.separatorView.getLayoutParams();
                lp.setMargins(0, Utility.dpToPx(15), 0, Utility.dpToPx(5));
                holder.separatorView.setLayoutParams(lp);
            }
        } else {
            // Without offers enabled, only the first row can show a best price, and only if it has
            // a positive saving and the flag is already true. The branch can set the flag to false
            // but never back to true, so after that no bind shows the message until
            // setDisplayBestPrice(true) is called.
            if (position == 0 && productPromotion.getMaxSavingPrice() > 0 && mDisplayBestPrice) {
                if (mPriceVal != 0) {

                    // The rounded-up saving must be below the price. For example, with a price of
                    // 999, a saving of 249.2 gives 250 < 999, which is true, so the message shows.
                    // A saving of 1200 gives 1200 < 999, which is false, so it is hidden.
                    mDisplayBestPrice = productPromotion.getMaxSavingPrice() > 0 && (int) Math.ceil(productPromotion.getMaxSavingPrice()) < mPriceVal;
                }

                if (mDisplayBestPrice) {
                    holder.offerBestPriceViewContainer.setVisibility(View.VISIBLE);

                    String strOfferDescription = UiUtils.getString(R.string.bestprice_coupon_message);

                    String toBePriceString = strOfferDescription +
                            " " + String.format(UiUtils.getString(R.string.rupee_formatted_string), (int) Math.ceil(productPromotion.getMaxSavingPrice()));

                    Typeface mTypeface = Utility.getTypeFace(AJIOApplication.getContext(), 7);

                    Spannable strToBePrice = new SpannableString(toBePriceString);
                    strToBePrice.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_3ab649)), strOfferDescription.length(), toBePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strToBePrice.setSpan(new StyleSpan(Typeface.BOLD), strOfferDescription.length(), toBePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strToBePrice.setSpan(new AjioCustomTypefaceSpan("", mTypeface), strOfferDescription.length(), toBePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.offerBestPriceView.setText(strToBePrice, TextView.BufferType.SPANNABLE);

                    lp = (RelativeLayout.LayoutParams) holder.separatorView.getLayoutParams();
                    lp.setMargins(0, Utility.dpToPx(5), 0, Utility.dpToPx(5));
                    holder.separatorView.setLayoutParams(lp);
                } else {
                    holder.offerBestPriceViewContainer.setVisibility(View.GONE);

                    lp = (RelativeLayout.LayoutParams) holder.separatorView.getLayoutParams();
                    lp.setMargins(0, Utility.dpToPx(15), 0, Utility.dpToPx(5));
                    holder.separatorView.setLayoutParams(lp);
                }
            } else {
                // Every row except a qualifying first row hides the best-price container and uses
                // the wider top margin.
                holder.offerBestPriceViewContainer.setVisibility(View.GONE);

                lp = (RelativeLayout.LayoutParams) holder.separatorView.getLayoutParams();
                lp.setMargins(0, Utility.dpToPx(15), 0, Utility.dpToPx(5));
                holder.separatorView.setLayoutParams(lp);
            }
        }

    }

    /**
     * The row is inflated against its parent without being attached, which gives it layout params.
     * The holder constructor relies on those params to set the row width.
     */
    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View promotionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offers_items, parent, false);
        PromotionViewHolder promotionViewHolder = new PromotionViewHolder(promotionView);
        return promotionViewHolder;
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        setPromotionData(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of failing.
        return mProductList != null ? mProductList.size() : 0;
    }

    public double getPriceVal() {
        return mPriceVal;
    }

    /**
     * Setting 0 turns off the recomputation of mDisplayBestPrice in both best-price rules.
     */
    public void setPriceVal(double mPriceVal) {
        this.mPriceVal = mPriceVal;
    }

    public boolean isDisplayBestPrice() {
        return mDisplayBestPrice;
    }

    /**
     * In the non-offer rule this is the only way to turn the flag back on once binding has cleared
     * it.
     */
    public void setDisplayBestPrice(boolean mDisplayBestPrice) {
        this.mDisplayBestPrice = mDisplayBestPrice;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        this.mProductCode = productCode;
    }

    public void setIsOfferEnabled(boolean isOfferEnabled) {
        this.mIsOfferEnabled = isOfferEnabled;
    }


    /**
     * Callbacks for row taps. The String overload of onOfferDescriptionClick receives a link URL
     * from inside the description. The ProductPromotion overload fires when the whole description
     * is tapped and the promotion has a details URL.
     */
    public interface OnPromotionClickListener {
        void onOfferDescriptionClick(String promotionText);

        void onOfferDescriptionClick(ProductPromotion productPromotion);

        void onBenefitCalloutViewClick(String promotionText);

        void onTermsAndConditionsClick(String termsUrl);

        void onBundleOfferClick();
    }

    /**
     * Holds one row's views and handles taps on the terms view itself; other taps are wired up
     * during binding.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AjioTextView benefitCalloutView, termsConditionsView, offerDescriptionView, offerBestPriceView;

        LinearLayout offerBestPriceViewContainer;

        View separatorView;

        /**
         * Adapter position written by setPosition on each bind and used to look up the promotion
         * when the terms view is tapped.
         */
        private int position;

        private PromotionViewHolder(View promotionView) {
            super(promotionView);
            ViewGroup.LayoutParams layoutParams = promotionView.getLayoutParams();
            // Every row is forced to the same width, 90% of the screen, whatever the layout file
            // declares.
            layoutParams.width = mRowWidth;
            promotionView.setLayoutParams(layoutParams);
            benefitCalloutView = (AjioTextView) promotionView.findViewById(R.id.tv_offers_item_benefit_callout);
            termsConditionsView = (AjioTextView) promotionView.findViewById(R.id.tv_offers_item_termsconditions);
            offerDescriptionView = (AjioTextView) promotionView.findViewById(R.id.tv_offers_item_description);
            offerBestPriceView = (AjioTextView) promotionView.findViewById(R.id.tv_offer_item_benefit_bestprice_message);
            offerBestPriceViewContainer = (LinearLayout) promotionView.findViewById(R.id.offer_item_benefit_bestprice_container);
            separatorView = promotionView.findViewById(R.id.separator);
            termsConditionsView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The promotion is read from the adapter's current list at the position stored during
            // the last bind.
            ProductPromotion productPromotion = mProductList.get(position);
            if (mOnPromotionClickListener != null && productPromotion != null && v.getId() == R.id.tv_offers_item_termsconditions) {
                GTMUtil.pushEvent(productPromotion.getTitle() != null && !productPromotion.getTitle().isEmpty() ?
                        "Offer_T&C_" + Html.fromHtml(productPromotion.getTitle().trim()) : "Offer_T&C",
                        "PDP: Click", "offerclick (App)", GTMUtil.getScreenName());
                // Only the second '|'-separated field, trimmed, is passed on as the terms URL; a
                // link without text after a '|' opens nothing.
                String[] termsFields = productPromotion.getTermsLink().split("\\|");
                if (termsFields.length > 1) {
                    mOnPromotionClickListener.onTermsAndConditionsClick(termsFields[1].trim());
                }
            }
        }
    }
}
