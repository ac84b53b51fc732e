/*
 * Builds three child views in init (a bold single-line title, a vertical layout holding the
 * product list's title and detail line, and the centred logo) and lets the display mode decide
 * which are visible through applyDisplayMode. The setters then fill whichever view a screen uses,
 * while setTitle and getTitle work on this class's own title view and stored text. The
 * store-categories button is created only when first asked for.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.vallelia.ajio.R;

/**
 * The app's toolbar. Its display mode picks what it shows besides the navigation icon: the title
 * (TITLE), the product list's title with its detail line below (PRODUCTINFO), the app's logo
 * (LOGO, BRAND_LOGO), the shop-in-shop title with the logo (SIS) or nothing (BLANK).
 */
public class AjioCustomToolbar extends Toolbar {

    public enum DisplayMode {
        TITLE, PRODUCTINFO, LOGO, BRAND_LOGO, SIS, BLANK
    }

    /**
     * Starts as TITLE, and setDisplayMode falls back to TITLE on null, so there is always a mode
     * to apply.
     */
    private DisplayMode displayMode = DisplayMode.TITLE;
    /**
     * Kept apart from the view so getTitle returns the last title set even when setTitle ran
     * before titleView existed.
     */
    private CharSequence titleText;
    private TextView titleView;
    private LinearLayout productInfoLayout;
    private TextView productListTitleView;
    private TextView productListDetailView;
    private ImageView logoImageView;

    public AjioCustomToolbar(Context context) {
        super(context);
        init(context);
    }

    public AjioCustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AjioCustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The three views are added in this order and then hidden or shown by applyDisplayMode, so a
     * new toolbar starts in the mode held by displayMode (TITLE by default).
     */
    private void init(Context context) {
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        productInfoLayout = new LinearLayout(context);
        // Gives the product-info layout an id so it can be found with findViewById.
        productInfoLayout.setId(R.id.title_linear_layout);
        productInfoLayout.setOrientation(LinearLayout.VERTICAL);
        productListTitleView = new TextView(context);
        productListTitleView.setSingleLine(true);
        productListTitleView.setEllipsize(TextUtils.TruncateAt.END);
        productListTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        productListTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        productListDetailView = new TextView(context);
        productListDetailView.setSingleLine(true);
        productListDetailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        productInfoLayout.addView(productListTitleView);
        productInfoLayout.addView(productListDetailView);
        addView(productInfoLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        // Unlike the two text views, the logo is centred in the toolbar rather than placed at its
        // start.
        logoImageView = new ImageView(context);
        logoImageView.setAdjustViewBounds(true);
        logoImageView.setImageResource(R.drawable.ajio_logo_toolbar);
        addView(logoImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        applyDisplayMode();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode == null ? DisplayMode.TITLE : mode;
        applyDisplayMode();
    }

    private void applyDisplayMode() {
        if (titleView == null) {
            return; // called from Toolbar's constructor before init
        }
        // Each mode maps to a set of visible views. For example, SIS shows the title and the logo
        // and hides product info, while BLANK hides all three and leaves only the navigation icon
        // and any store button shown.
        titleView.setVisibility(displayMode == DisplayMode.TITLE || displayMode == DisplayMode.SIS ? VISIBLE : GONE);
        productInfoLayout.setVisibility(displayMode == DisplayMode.PRODUCTINFO ? VISIBLE : GONE);
        logoImageView.setVisibility(displayMode == DisplayMode.LOGO || displayMode == DisplayMode.BRAND_LOGO
                || displayMode == DisplayMode.SIS ? VISIBLE : GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
        // The null check covers a call that arrives before init has built the view; the text is
        // still stored above.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        return titleText;
    }

    public void setProductListTitleText(String text) {
        productListTitleView.setText(text);
    }

    public void setProductListDetailText(String text) {
        productListDetailView.setText(text);
        // An empty or null detail hides the line, so the product title sits alone in the vertical
        // layout.
        productListDetailView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setProductListTitleTextColor(int color) {
        productListTitleView.setTextColor(color);
    }

    public void setProductListDetailTextColor(int color) {
        productListDetailView.setTextColor(color);
    }

    public void setProductListTitleTextTypeface(Typeface typeface) {
        productListTitleView.setTypeface(typeface);
    }

    public void setProductListDetailTextTypeface(Typeface typeface) {
        productListDetailView.setTypeface(typeface);
    }

    /** The detail line's size in sp. */
    public void setProductListDetailTextSize(float size) {
        productListDetailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setToolbarBgColor(int color) {
        setBackgroundColor(color);
    }

    public ImageView getLogoImageView() {
        return logoImageView;
    }

    /** Back from a shop-in-shop page: the plain title again, with no product info. */
    public void resetSISToolbar() {
        // Clearing the detail text also hides the detail line through setProductListDetailText,
        // before the mode switch hides the whole product-info layout.
        setProductListTitleText("");
        setProductListDetailText("");
        setDisplayMode(DisplayMode.TITLE);
    }

    /** The brand of a brand-logo toolbar: read out for the logo. */
    public void setBrandName(String brandName) {
        logoImageView.setContentDescription(brandName);
    }

    /** The brand's logo (an image URL) shown in BRAND_LOGO mode. */
    public void setBrandLogo(String logoUrl) {
        // An empty or null URL leaves the current image in place, which is either the default logo
        // from init or an earlier brand logo.
        if (!TextUtils.isEmpty(logoUrl)) {
            com.bumptech.glide.Glide.with(logoImageView).load(logoUrl).into(logoImageView);
        }
    }

    private ImageView storeCatBtn;

    /** The store-categories button at the end of a shop-in-shop toolbar; hidden until shown. */
    public ImageView getStoreCatBtn() {
        // Created and added on the first call only; later calls return the same view. It stays
        // GONE until the caller makes it visible.
        if (storeCatBtn == null) {
            storeCatBtn = new ImageView(getContext());
            storeCatBtn.setVisibility(GONE);
            addView(storeCatBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return storeCatBtn;
    }

    /** The store logo's area of a shop-in-shop toolbar. */
    public View getSisLogoLayout() {
        // Returns the same view as getLogoImageView, so any change made through it shows in every
        // mode that shows the logo.
        return logoImageView;
    }
}
