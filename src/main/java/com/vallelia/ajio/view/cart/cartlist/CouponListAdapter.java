/*
 * Lists a cart's coupons in a RecyclerView as two sections: applicable coupons (header, rows,
 * separator), then non-applicable coupons (header, rows). updateData keeps the CouponList and an
 * image map, and splits the voucher list into a valid list and an invalid list, which
 * buildValidInaValidList sorts. getItemCount and getItemViewType work out the row layout from the
 * two list sizes. Each holder's setData turns the adapter position back into a list index. Taps on
 * apply, terms and conditions and view products go to the CouponListItemInteractionListener.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.Coupon;
import com.vallelia.ajio.services.data.Cart.CouponList;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.BaseViewHolder> {

    private CouponListItemInteractionListener mInteractionListener;
    private CouponList mCouponList;
    /**
     * Both lists are created in the constructor and then refilled in place, so every position
     * calculation in the adapter reads their current sizes.
     */
    private List<Coupon> mValidCouponList, mInValidCouponList;
    private Coupon mPrevCoupon;
    private RadioButton mPrevCheckBtn;
    /**
     * Row layout with 2 valid and 3 invalid coupons: 0 valid header, 1-2 valid rows, 3 separator,
     * 4 invalid header, 5-7 invalid rows.
     */
    private static final int VIEW_TYPE_VALID_COUPONS_HEADER = 0;
    private static final int VIEW_TYPE_VALID_COUPONS_ITEM = 1;
    private static final int VIEW_TYPE_SEPARATOR = 2;
    private static final int VIEW_TYPE_INVALID_COUPONS_HEADER = 3;
    private static final int VIEW_TYPE_INVALID_COUPONS_ITEM = 4;
    /**
     * Set by updateData; getImageList looks up each applicable product code of an invalid coupon
     * in it to build the image adapter's list.
     */
    private Map<String, String> mImgMap;

    public CouponListAdapter(CouponListItemInteractionListener interactionListener) {
        mInteractionListener = interactionListener;
        mValidCouponList = new ArrayList<>();
        mInValidCouponList = new ArrayList<>();
    }

    /**
     * A null argument returns early and leaves both lists as they were; otherwise both are cleared
     * and refilled in the input order.
     */
    private void buildValidInaValidList(List<Coupon> vouchers) {
        if (vouchers == null) {
            return;
        }
        mValidCouponList.clear();
        mInValidCouponList.clear();
        for (Coupon coupon : vouchers) {
            if (coupon.isCouponValid()) {
                mValidCouponList.add(coupon);
            } else {
                mInValidCouponList.add(coupon);
            }
        }
        if (mInValidCouponList != null && mInValidCouponList.size() > 0) {
            // Collections.sort is stable, so invalid coupons keep their input order within each
            // group after sorting.
            Collections.sort(mInValidCouponList, new InvalidCouponComparator());
        }
    }

    /**
     * Raw list size with no header or separator counted, unlike getItemCount.
     */
    public int getValidListCount() {
        int count = 0;
        if (mValidCouponList != null) {
            count = mValidCouponList.size();
        }
        return count;
    }

    public int getInValidListCount() {
        int count = 0;
        if (mInValidCouponList != null) {
            count = mInValidCouponList.size();
        }
        return count;
    }

    /**
     * Puts coupons with a positive applicable-product count before coupons whose count is exactly
     * zero, and treats every other pair as equal; for counts 0, 2, 0, 5 the sorted order is 2, 5,
     * 0, 0.
     */
    public class InvalidCouponComparator implements Comparator<Coupon> {
        @Override
        public int compare(Coupon coupon, Coupon t1) {
            if (coupon.getProductsApplicableCount() > 0 && t1.getProductsApplicableCount() == 0) {
                return -1;
            } else if (t1.getProductsApplicableCount() > 0 && coupon.getProductsApplicableCount() == 0) {
                return 1;
            }
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        // A section is counted only when its list is non-empty: 2 valid and 3 invalid give (2+1+1)
        // + (3+1) = 8 rows, and 0 valid with 3 invalid give 4.
        int validListCount = 0, inValidListCount = 0;
        if (mValidCouponList != null && mValidCouponList.size() != 0) {
            validListCount = mValidCouponList.size() + 1/* for header */ + 1 /*for separator*/;
        }
        if (mInValidCouponList != null && mInValidCouponList.size() != 0) {
            inValidListCount = mInValidCouponList.size() + 1/* for header */;
        }

        return validListCount + inValidListCount;
    }

    @Override
    public int getItemViewType(int position) {
        int validListCount = 0, inValidListCount = 0;
        if (mValidCouponList != null) {
            validListCount = mValidCouponList.size();
        }

        if (mInValidCouponList != null ) {
            inValidListCount = mInValidCouponList.size();
        }

        // The checks run in order, and the valid-section branches only apply when valid coupons
        // exist.
        if (validListCount > 0 && position == 0) {
            return VIEW_TYPE_VALID_COUPONS_HEADER;
        } else if (validListCount > 0 && position > 0 && position <= validListCount) {
            return VIEW_TYPE_VALID_COUPONS_ITEM;
        } else if (validListCount > 0 && position == validListCount + 1) {
            return VIEW_TYPE_SEPARATOR;
        } else if (inValidListCount > 0 && (position == 0 || (validListCount > 0 && position == validListCount + 2))) {
            return VIEW_TYPE_INVALID_COUPONS_HEADER;
        } else if (inValidListCount > 0 && ( position > validListCount && position < validListCount + 3 + inValidListCount)) {
            return VIEW_TYPE_INVALID_COUPONS_ITEM;
        }
        // Any position that no branch matches is drawn as a separator.
        return VIEW_TYPE_SEPARATOR;
    }

    @Override
    public CouponListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both headers use the same layout; only the holder class, and so the header text,
        // differs.
        switch (viewType) {
            case VIEW_TYPE_VALID_COUPONS_HEADER:
                return new CouponValidHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_header_layout, parent, false));
            case VIEW_TYPE_VALID_COUPONS_ITEM:
                return new CouponValidViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_item, parent, false));
            case VIEW_TYPE_INVALID_COUPONS_HEADER:
                return new CouponInValidHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_header_layout, parent, false));
            case VIEW_TYPE_INVALID_COUPONS_ITEM:
                return new CouponInValidViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invalid_coupon_list_item, parent, false));
            case VIEW_TYPE_SEPARATOR:
                return new CouponSeparatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_separator_layout, parent, false));
        }
        return new CouponSeparatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_separator_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponListAdapter.BaseViewHolder holder, int position) {
        // Each holder uses the position to pick its coupon, so the position must agree with
        // getItemViewType's layout.
        holder.setData(position);
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void setData(int position);
    }

    /**
     * Separator rows hold no data, so setData leaves the view as inflated.
     */
    public class CouponSeparatorViewHolder extends BaseViewHolder {
        CouponSeparatorViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {

        }
    }

    public class CouponValidViewHolder extends BaseViewHolder implements View.OnClickListener {
        private View itemView;
        private TextView couponNameTv;
        private TextView couponDescTv;
        private TextView couponTNCTv;
        private TextView applyBtn;
        private TextView couponDiscountTv;
        private View savingLayout;

        CouponValidViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The row root is registered too, but onClick only acts on the apply and terms ids.
            this.itemView.setOnClickListener(this);
            couponNameTv = itemView.findViewById(R.id.coupon_name);
            couponDescTv = itemView.findViewById(R.id.coupon_desc);
            couponTNCTv = itemView.findViewById(R.id.coupon_t_n_c);
            couponDiscountTv = itemView.findViewById(R.id.coupon_discount_value);
            applyBtn = itemView.findViewById(R.id.coupon_list_btn_apply);
            savingLayout = itemView.findViewById(R.id.coupon_list_layout_saving);
            couponTNCTv.setOnClickListener(this);
            applyBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.coupon_list_btn_apply:
                    // The coupon was stored on the button by setData for this position.
                    Coupon coupon = (Coupon) view.getTag();
                    if (mInteractionListener != null) {
                        mInteractionListener.onCouponSelected(coupon);
                    }
                    break;
                case R.id.coupon_t_n_c:
                    if (mInteractionListener != null && mCouponList!= null) {
                        // The terms string belongs to the whole CouponList, so every valid row
                        // passes the same value.
                        mInteractionListener.onTermsAndConditionClicked(mCouponList.getTermsAndCondition());
                    }
                    break;
            }
        }

        @Override
        public void setData(int position) {
            // Subtracting one skips the valid header: position 1 reads index 0.
            Coupon coupon = mValidCouponList.get(position-1);
            applyBtn.setTag(coupon);

            couponNameTv.setText(coupon.getVoucherCode());

            // Name and description are joined with a newline; a coupon with only a name leaves a
            // trailing newline.
            String couponDesc = "";
            if (!TextUtils.isEmpty(coupon.getVoucherName())) {
                couponDesc = coupon.getVoucherName() + "\n";
            }
            if (!TextUtils.isEmpty(coupon.getVoucherDescription())) {
                couponDesc += coupon.getVoucherDescription();
            }
            if (!TextUtils.isEmpty(couponDesc)) {
                // Setting the text in both branches makes a recycled row always overwrite the
                // earlier coupon's text.
                couponDescTv.setText(couponDesc);
            } else {
                couponDescTv.setText("");
            }
            // mCouponList is non-null whenever rows exist, because updateData clears both lists
            // when it receives null.
            if (TextUtils.isEmpty(mCouponList.getTermsAndCondition())) {
                couponTNCTv.setVisibility(View.GONE);
            } else {
                couponTNCTv.setVisibility(View.VISIBLE);
            }
            // The amount is formatted before the emptiness check; it is shown only when a discount
            // value exists.
            String couponDiscount = UiUtils.getPriceFormattedString(R.string.rupee_formatted_string, coupon.getDiscountValue());
            if (TextUtils.isEmpty(coupon.getDiscountValue())) {
                savingLayout.setVisibility(View.GONE);
            } else {
                savingLayout.setVisibility(View.VISIBLE);
                couponDiscountTv.setText(couponDiscount);
            }
        }
    }

    public class CouponValidHeaderViewHolder extends BaseViewHolder {
        private TextView validListHeader;

        CouponValidHeaderViewHolder(View itemView) {
            super(itemView);
            validListHeader = itemView.findViewById(R.id.coupon_list_header_tv);
        }

        @Override
        public void setData(int position) {
            validListHeader.setText(UiUtils.getString(R.string.applicable_coupon_header));
        }
    }

    public class CouponInValidHeaderViewHolder extends BaseViewHolder {
        private TextView inValidListHeader;

        CouponInValidHeaderViewHolder(View itemView) {
            super(itemView);
            inValidListHeader = itemView.findViewById(R.id.coupon_list_header_tv);
        }

        @Override
        public void setData(int position) {
            inValidListHeader.setText(UiUtils.getString(R.string.not_applicable_coupon_header));
        }
    }

    public class CouponInValidViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RecyclerView imgList;
        private TextView eligibleTv;
        private TextView applicableTv;
        private TextView viewProductTv;
        private TextView couponNametV;
        private TextView couponDescTv;
        private View divider;

        CouponInValidViewHolder(View itemView) {
            super(itemView);
            imgList = itemView.findViewById(R.id.coupon_img_list);
            eligibleTv = itemView.findViewById(R.id.eligible_item_tv);
            applicableTv = itemView.findViewById(R.id.coupon_apply_tv);
            viewProductTv = itemView.findViewById(R.id.coupon_view_products);
            couponNametV = itemView.findViewById(R.id.coupon_name);
            couponDescTv = itemView.findViewById(R.id.coupon_desc);
            divider = itemView.findViewById(R.id.divider1);
            this.viewProductTv.setOnClickListener(this);
        }


        @Override
        public void setData(int position) {
            int couponPosition = 0;
            // With no valid coupons only the invalid header comes first, so position 1 is index 0.
            // Otherwise the valid header, the valid rows, the separator and the invalid header
            // come first: with 2 valid coupons, position 5 - 3 - 2 = index 0.
            if(mValidCouponList.size() == 0){
                couponPosition = position - 1;
            }
            else {
                couponPosition = position - 3 - mValidCouponList.size();
            }
            Coupon coupon = mInValidCouponList.get(couponPosition);
            // A null element returns before any view is touched, so the row keeps what it showed
            // before.
            if (coupon == null) {
                return;
            }
            viewProductTv.setTag(coupon);
            // A new horizontal layout manager is attached on every bind of the nested image list.
            imgList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            if (!TextUtils.isEmpty(coupon.getVoucherCode())) {
                couponNametV.setText(coupon.getVoucherCode());
            } else {
                couponNametV.setText("");
            }
            String couponDesc = "";
            if (!TextUtils.isEmpty(coupon.getVoucherName())) {
                couponDesc = coupon.getVoucherName() + "\n";
            }
            if (!TextUtils.isEmpty(coupon.getVoucherDescription())) {
                couponDesc += coupon.getVoucherDescription();
            }
            if (!TextUtils.isEmpty(couponDesc)) {
                couponDescTv.setText(couponDesc);
            } else {
                couponDescTv.setText("");
            }

            List<String> productsApplicable = coupon.getProductsApplicable();
            String applicableText = UiUtils.getPriceFormattedString(R.string.applicable_coupon, coupon.getCartRequiredValue());
            // With no applicable products, or with an empty formatted amount, every detail view is
            // hidden and binding stops before the image adapter is built.
            if (coupon.getProductsApplicableCount() <= 0 || TextUtils.isEmpty(applicableText)) {
                imgList.setVisibility(View.GONE);
                eligibleTv.setVisibility(View.GONE);
                viewProductTv.setVisibility(View.GONE);
                applicableTv.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                return;
            }
            imgList.setVisibility(View.VISIBLE);
            eligibleTv.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(applicableText)) {
                applicableTv.setVisibility(View.GONE);
            } else {
                applicableTv.setVisibility(View.VISIBLE);
                applicableTv.setText(applicableText);
            }

            // The view-products link is shown only when the coupon has a product URL.
            if (TextUtils.isEmpty(coupon.getProductUrl())) {
                viewProductTv.setVisibility(View.GONE);
            } else {
                viewProductTv.setVisibility(View.VISIBLE);
            }
            // A new image adapter is built for each bind from the coupon's product codes.
            imgList.setAdapter(new CouponItemImageAdapter(getImageList(productsApplicable)));
            // Fills the eligible text with the coupon's applicable-product count and the cart's
            // item quantity.
            eligibleTv.setText(UiUtils.getString(R.string.eligible_coupon, coupon.getProductsApplicableCount(), mCouponList.getCartItemsQty()));

        }


        /**
         * Returns one entry per code in the same order; a code with no key in mImgMap gives a null
         * entry. It relies on mImgMap having been set by updateData.
         */
        private List<String> getImageList(List<String> imageCode) {
            List<String> imgList = new ArrayList<>();
            for (String code : imageCode) {
                imgList.add(mImgMap.get(code));
            }
            return imgList;
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.coupon_view_products:
                    if (mInteractionListener != null) {
                        Coupon coupon = (Coupon) view.getTag();
                        // The tag is set only after setData gets past its null-coupon check; a
                        // missing tag is ignored.
                        if (coupon != null) {
                            mInteractionListener.onViewProductSelected(coupon);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A null couponList is stored, and the method empties both lists and refreshes the view before
     * returning. The image map is set before notifyDataSetChanged so that invalid rows bind with
     * it.
     */
    public void updateData(CouponList couponList, Map<String, String> OOSProdMap) {
        mCouponList = couponList;

        if (mCouponList == null) {
            mValidCouponList.clear();
            mInValidCouponList.clear();
            notifyDataSetChanged();
            return;
        }

        // If the voucher list is null, the previous valid and invalid lists stay in place.
        buildValidInaValidList(couponList.getVoucherList());
        mImgMap = OOSProdMap;
        notifyDataSetChanged();
    }

    /**
     * Clears the selected flag on the stored coupon, drops both stored references and rebinds all
     * rows.
     */
    public void updateOnCouponDeletion() {
        if (mPrevCoupon != null) {
            mPrevCoupon.setSelected(false);
        }
        mPrevCoupon = null;
        mPrevCheckBtn = null;
        notifyDataSetChanged();
    }

    /**
     * Returns null after updateOnCouponDeletion.
     */
    public Coupon getPrevCoupon() {
        return mPrevCoupon;
    }

    /**
     * The host implements this to handle apply, terms and conditions, and view-products taps.
     */
    public interface CouponListItemInteractionListener {
        void onTermsAndConditionClicked(String url);

        void onCouponSelected(Coupon coupon);

        void onViewProductSelected(Coupon coupon);
    }
}
