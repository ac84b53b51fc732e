/*
 * Shows a product's sizes and a quantity picker, and hands the chosen variant code and quantity
 * back to the caller as the activity result. onCreate starts a REST request for the product code
 * passed in the launch intent. onReceiveResult either closes the screen or passes the parsed
 * product to setSizeInfo, which builds one TextView per variant into the sizes list. Only the
 * entry at currentSizeIndex is shown; the arrow buttons page through the list, and tapping a size
 * stores it in prevSelectedButton. On add to bag, that button's tag and the displayed quantity
 * become the result.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.utils.Utils;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.Stock;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ClosetAddToBagActivity extends Activity implements
		OnClickListener, RESTLoaderObserver {

	/**
	 * PRODUCT_CODE is read from the launching intent; the other two keys name the extras put on
	 * the result intent.
	 */
	public static final String PRODUCT_CODE = "product_code";
	public static final String SELECTED_PRODUCT_CODE = "slected_product_code";
	public static final String PRODUCT_QUANTITY = "product_quantity";
	/**
	 * The size TextView tapped last, or null if none has been tapped; add to bag is refused while
	 * this is null.
	 */
	private TextView prevSelectedButton;

	/**
	 * The quantity buttons are disabled at these bounds, so the shown quantity stays within 1 to
	 * 9.
	 */
	private static final int MIN_QUANTITY_VALUE = 1;
	private static final int MAX_QUANTITY_VALUE = 9;
	private static final String[] OPTIONS = { "BASIC",
			"CATEGORIES", "VARIANT_FULL" };
	private TextView mQuantityIncrement;
	private TextView mQuantityDecrement;
	private LinearLayout sizeButtons;
	private ImageButton mSizeIncrement;
	private ImageButton mSizeDecrement;
	private TextView mQuantity;
	/**
	 * Kept in step with the text of mQuantity, but add to bag parses that text rather than reading
	 * this field.
	 */
	private int productQuantityValue = MIN_QUANTITY_VALUE;
	/**
	 * Holds one view for every variant option, in the order the server sends them, including
	 * variants that have no size qualifier and therefore no text.
	 */
	private List<TextView> sizes = new ArrayList<TextView>();
	private int currentSizeIndex = 0;

	private LinearLayout sizesButtonLayout = null;
	private android.widget.LinearLayout.LayoutParams layoutWidthHeightSetup = null;

	/**
	 * The response comes back through onReceiveResult, because this activity is passed as the
	 * loader's observer.
	 */
	private void populateProduct(final String productCode) {
		final QuerySingleProduct queryProduct = new QuerySingleProduct();

		queryProduct.setProductCode(productCode);

		queryProduct.setOptions(OPTIONS);

		RESTLoader.execute(
				this,
				WebserviceMethodEnums.METHOD_GET_PRODUCT_WITH_CODE,
				queryProduct,
				this,
				true,
				false);
	}

	/**
	 * sizeButtons is looked up before the null check so that reDrawCurrentView always has a
	 * container once this method has run.
	 */
	private void setSizeInfo(Product product) {

		sizeButtons = getTheSizesButtonsLayout();

		if (product == null) {
			return;
		}

		// Counts only the variants that carry a size qualifier; the arrows are shown only when
		// there are at least two.
		int validSizes = 0;

		List<ProductOptionItem> variantOptions = product.getVariantOptions();

		if (variantOptions != null) {
			for (final ProductOptionItem variantOptionItem : variantOptions) {
				final List<ProductOptionVariant> qualifierList = variantOptionItem
						.getVariantOptionQualifiers();

				Stock stock = variantOptionItem.getStock();

				// A variant with no stock object is treated as out of stock, and its button is
				// disabled further down.
				boolean isInStock = (stock != null && stock.getStockLevel() > 0);

				TextView sizeButton = new TextView(this);
				// The tag stores the variant code, which add to bag returns as
				// SELECTED_PRODUCT_CODE.
				sizeButton.setTag(variantOptionItem.getCode());

				sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

				for (int j = 0; j < qualifierList.size(); j++) {
					final ProductOptionVariant pov = qualifierList.get(j);
					// Only the first size qualifier sets the text, because of the break after it.
					if (pov.getQualifier().equalsIgnoreCase("size")) {
						validSizes++;
						final String buttonText = pov.getValue().trim();
						sizeButton.setText(buttonText);
						if (isInStock) {
							// Text longer than two characters switches to the one-size drawables
							// and a wrap-content layout; for example, "XL" gets a 30dp square,
							// while "XXL" wraps.
							if (buttonText.length() > 2) {
								sizeButton
										.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
							} else {
								sizeButton
										.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
							}
						} else {

							if (buttonText.length() > 2) {
								sizeButton
										.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
							} else {
								sizeButton
										.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
							}
							sizeButton.setEnabled(false);
						}

						sizeButton
								.setTextColor(getResources().getColor(R.color.blue));
						sizeButton.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								// Tapping the button that is already selected changes nothing, so
								// a selection cannot be cleared by tapping it again.
								if (prevSelectedButton != v) {
									if (buttonText.length() > 2) {
										sizeButton
												.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
									} else {
										sizeButton
												.setBackgroundResource(R.drawable.selected_size_shape_drawable);
									}
									
									sizeButton.setTextColor(getResources()
												.getColor(R.color.white));

									// Puts the previous selection back to the unselected look
									// before the new button takes its place.
									if (prevSelectedButton != null) {
										if (prevSelectedButton.getText()
												.toString().length() > 2) {
											prevSelectedButton
													.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
										} else {
											prevSelectedButton
													.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
										}
										prevSelectedButton.setTextColor(getResources()
												.getColor(R.color.blue));
									}

									prevSelectedButton = sizeButton;
								}
							}
						});

						break;
					}
				}
				sizeButton.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);

				sizeButton
						.setLayoutParams(getLayoutWidthHeightSetup(sizeButton
								.getText().toString()));
				sizes.add(sizeButton);
			}

			if (validSizes > 1) {
				mSizeIncrement.setVisibility(View.VISIBLE);
				mSizeDecrement.setVisibility(View.VISIBLE);

				// At index 0 the decrement arrow starts disabled.
				if (currentSizeIndex <= 0) {
					mSizeDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
					mSizeDecrement.setClickable(false);
				}

				if (currentSizeIndex >= (sizes.size() - 1)) {
					mSizeDecrement.setBackgroundResource(R.drawable.quantity_disable_inc);
					mSizeDecrement.setClickable(false);
				}
			}
			// Shows the size at currentSizeIndex, which is the first one after a fresh load.
			reDrawCurrentView();
		}
	}

	/**
	 * Sizes of one or two characters get a fixed 30dp square, and longer labels wrap their
	 * content; every size gets a 10dp left margin.
	 */
	public LinearLayout.LayoutParams getLayoutWidthHeightSetup(String buttonText) {
		final int widthHeight = Utils.dpToPx(30);
		final LinearLayout.LayoutParams params;

		if (buttonText.length() > 2) {
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new LinearLayout.LayoutParams(
					widthHeight, widthHeight);
		}

		params.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;

		UiUtils.setLeftMargin(params, Utils.dpToPx(10));
		return params;
	}

	public LinearLayout getTheSizesButtonsLayout() {
		if (sizesButtonLayout == null) {
			sizesButtonLayout = (LinearLayout) this
					.findViewById(R.id.size_container);
		}

		return sizesButtonLayout;
	}

	@Override
	public void onClick(View v) {

		// Handles every click for this activity: size paging, quantity steps, cancel and add to
		// bag.
		switch (v.getId()) {
		case R.id.size_decrement:
			// Moving back redraws first and then disables the decrement arrow once index 0 is
			// reached; the increment arrow is always re-enabled, since a later size now exists.
			currentSizeIndex--;

			reDrawCurrentView();

			if (currentSizeIndex <= 0) {
				mSizeDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
				mSizeDecrement.setClickable(false);
			}

			mSizeIncrement.setClickable(true);
			mSizeIncrement.setBackgroundResource(R.drawable.nextlevel_arrow);

			break;
		case R.id.size_increment:
			// Moving forward disables the increment arrow on the last size; for example, with 3
			// sizes, going from index 1 to 2 disables it.
			currentSizeIndex++;
			reDrawCurrentView();

			if (currentSizeIndex >= (sizes.size() - 1)) {
				mSizeIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
				mSizeIncrement.setClickable(false);
			}
			mSizeDecrement.setBackgroundResource(R.drawable.prevlevel_filters_arrow);
			mSizeDecrement.setClickable(true);

			break;
		case R.id.decrement_product_button:
			// Going from 2 to 1 disables the decrement button; while the value stays above the
			// minimum, the increment button is re-enabled instead.
			productQuantityValue--;
			mQuantity.setText(String.valueOf(productQuantityValue));
			if (productQuantityValue > MIN_QUANTITY_VALUE) {
				mQuantityIncrement.setBackgroundResource(R.drawable.nxtlevel_filters_arrow);
				mQuantityIncrement.setClickable(true);
			} else {
				mQuantityDecrement.setClickable(false);
				mQuantityDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
			}
			break;
		case R.id.increment_product_button:
			// Going from 8 to 9 disables the increment button; below 9, the decrement button is
			// re-enabled.
			productQuantityValue++;
			mQuantity.setText(String.valueOf(productQuantityValue));
			if (productQuantityValue < MAX_QUANTITY_VALUE) {
				mQuantityDecrement.setBackgroundResource(R.drawable.prevlevel_filters_arrow);
				mQuantityDecrement.setClickable(true);
			} else {
				mQuantityIncrement.setClickable(false);
				mQuantityIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
			}

			break;
		case R.id.cancel:
			finish();
			break;
		case R.id.addToBag:

			// A size must be selected first; the quantity is read back by parsing the displayed
			// text, and the result is returned as RESULT_OK.
			if (prevSelectedButton != null) {
				final Intent data = new Intent();
				data.putExtra(SELECTED_PRODUCT_CODE,
						(String) prevSelectedButton.getTag());
				data.putExtra(PRODUCT_QUANTITY,
						Integer.parseInt((String) mQuantity.getText()));
				setResult(RESULT_OK, data);
				finish();
			} else {
				Toast.makeText(AJIOApplication.getContext(),
						UiUtils.getString(R.string.select_size_text), Toast.LENGTH_LONG)
						.show();
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_closet_add_to_bag);

		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.addToBag).setOnClickListener(this);

		// The product request starts here, before the arrow and quantity views are looked up
		// below; setSizeInfo later relies on mSizeIncrement and mSizeDecrement being set.
		populateProduct(getIntent().getStringExtra(PRODUCT_CODE));

		mQuantity = (TextView) findViewById(R.id.quantity);

		mSizeIncrement = (ImageButton) findViewById(R.id.size_increment);
		mSizeIncrement.setOnClickListener(this);
		mSizeDecrement = (ImageButton) findViewById(R.id.size_decrement);
		mSizeDecrement.setOnClickListener(this);

		mQuantityIncrement = (TextView) findViewById(R.id.increment_product_button);
		mQuantityDecrement = (TextView) findViewById(R.id.decrement_product_button);

		mQuantity.setText("" + MIN_QUANTITY_VALUE);

		// The quantity starts at 1, so the decrement button begins disabled; the maximum check
		// cannot fire at this point.
		if (productQuantityValue <= MIN_QUANTITY_VALUE) {
			mQuantityDecrement.setBackgroundResource(R.drawable.quantity_disable_dec);
			mQuantityDecrement.setClickable(false);
		}

		if (productQuantityValue >= MAX_QUANTITY_VALUE) {
			mQuantityIncrement.setBackgroundResource(R.drawable.quantity_disable_inc);
			mQuantityIncrement.setClickable(false);
		}

		mQuantityDecrement.setOnClickListener(this);
		mQuantityIncrement.setOnClickListener(this);
	}

	/**
	 * Response data equal to "200", ignoring case, shows a toast and closes the screen without
	 * setting a result; any other data is parsed as JSON into a Product, and its sizes are built.
	 */
	@Override
	public void onReceiveResult(RESTLoaderResponse response,
			WebserviceMethodEnums requestedMethod) {
		String responseString = response.getData();
		if (responseString.equalsIgnoreCase("200")) {
			Toast.makeText(AJIOApplication.getContext(),
					UiUtils.getString(R.string.product_not_added_to_cart),
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			final Product product = JsonUtils.fromJson(
					responseString, Product.class);
			setSizeInfo(product);
		}
	}

	/**
	 * Clears the container and adds back only the selected entry; if the index is at or past the
	 * end of sizes, or the list is empty, the container is left empty.
	 */
	public void reDrawCurrentView() {
		// Only the size at currentSizeIndex is shown at a time
        sizeButtons.removeAllViews();

        if (sizes.size() > 0 && currentSizeIndex < sizes.size()) {
            sizeButtons.addView(sizes.get(currentSizeIndex), 0);
        }

	}
}
