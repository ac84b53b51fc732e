/*
 * Renders a flat list of navigation entries as rows with an icon, a title and an optional arrow,
 * in either root or sub-category mode. Navigation items show either their own name or, when they
 * have exactly one link and no children, that link's name in orange. LinkDetail items show as
 * orange text-only rows. An outside caller sets selectedPosition to choose which row is
 * highlighted, and every row resets its colours on each bind because views are recycled.
 */
package com.vallelia.ajio.home.category.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.home.category.UrlRedirectManager;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.List;

public class CategoryIconAdapter extends ArrayAdapter<NavImpl> {
	/**
	 * A value of -1 means no row is highlighted, since no position matches it.
	 */
	public int selectedPosition = -1;
	/**
	 * Set once in the constructor. In ROOT_CATEGORY mode, rows with children show the next arrow.
	 */
	public CATEGORY_MODE currentCategoryMode;

	public enum CATEGORY_MODE {
		ROOT_CATEGORY, SUB_CATEGORY
	}

	public CategoryIconAdapter(Activity context, List<NavImpl> categories, CATEGORY_MODE mode) {
		super(context, R.layout.category_icon_adapter, categories);
		this.currentCategoryMode = mode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			rowView = inflater.inflate(R.layout.category_icon_adapter, null);
			viewHolder = new ViewHolder(rowView);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) rowView.getTag();
		}

		NavImpl item = getItem(position);
		if (item instanceof Navigation) {
			Navigation navigation = (Navigation) item;
			// Background and title colour are reset first because a recycled view may still carry
			// the grey or orange styling of a link row.
			rowView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
			viewHolder.title.setTextColor(viewHolder.defaultTitleColors);
			// By Java precedence this reads as (has non-empty children) OR (no link list) OR (link
			// count is not one). For example, no children and two links shows the category name,
			// while no children and exactly one link takes the else branch and shows that link.
			if ((navigation.getChildDetails() != null) && !navigation.getChildDetails().isEmpty()
					|| (navigation.getLinkDetails() == null) || (navigation.getLinkDetails().size() != 1)) {
				String categoryName = navigation.getName();

				viewHolder.title.setText(categoryName);
				if (currentCategoryMode == CATEGORY_MODE.ROOT_CATEGORY) {
					viewHolder.arrow.setVisibility(View.VISIBLE);
				} else
					viewHolder.arrow.setVisibility(View.GONE);
			} else {
				viewHolder.arrow.setVisibility(View.GONE);
				viewHolder.title.setText((navigation.getLinkDetails().get(0)).getLinkName());
				viewHolder.title.setTextColor(UiUtils.getColor(R.color.orange_text_color));
				UrlRedirectManager.handleRedirectForLinkDetail(navigation.getLinkDetails().get(0));
			}
			// getImageUrl2 supplies the normal icon. A missing URL leaves the icon invisible but
			// still taking up its space.
			String url = navigation.getImageUrl2();
			if (null != url) {
				String imageUrl = UrlHelper.getInstance().getImageUrl(url);
				viewHolder.icon.setVisibility(View.VISIBLE);
				AjioImageLoader.getInstance().loadSrcImageTransarent(imageUrl, viewHolder.icon);
			} else {
				viewHolder.icon.setVisibility(View.INVISIBLE);
				viewHolder.icon.setClickable(false);
			}
			// For the selected row, the image from getImageUrl is loaded over the normal icon on a
			// blue background.
			if (selectedPosition == position) {
				url = navigation.getImageUrl();
				String imageUrl1 = UrlHelper.getInstance().getImageUrl(url);
				viewHolder.icon.setBackgroundColor(UiUtils.getColor(R.color.blue));
				AjioImageLoader.getInstance().loadSrcImageTransarent(imageUrl1, viewHolder.icon);
			} else {
				viewHolder.icon.setBackgroundColor(UiUtils.getColor(R.color.white));
			}
		} else if (item instanceof LinkDetail) {
			LinkDetail linkDetail = (LinkDetail) item;
			UrlRedirectManager.handleRedirectForLinkDetail(linkDetail);
			// A link row is highlighted when selectedPosition is one past its own position. For
			// example, selectedPosition 3 highlights a LinkDetail at position 2.
			if (selectedPosition == position + 1) {
				rowView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
			} else {
				rowView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
			}
			viewHolder.icon.setVisibility(View.GONE);
			viewHolder.arrow.setVisibility(View.GONE);
			viewHolder.title.setText(linkDetail.getLinkName());
			viewHolder.title.setTextColor(UiUtils.getColor(R.color.orange_text_color));
		}
		return rowView;
	}

	/**
	 * The adapter is not notified here, so the new highlight appears only when the caller triggers
	 * a redraw.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public boolean hasStableIds() {
		// ArrayAdapter's item ids are positions, which move when the list changes, so they are not stable.
		return false;
	}

	public class ViewHolder {

		public AjioTextView title;

		public AjioAspectRatioImageView arrow;

		public AjioAspectRatioImageView icon;

		ColorStateList defaultTitleColors;

		public ViewHolder(View view) {
			icon = (AjioAspectRatioImageView) view
					.findViewById(R.id.category_icon);
			title = (AjioTextView) view.findViewById(R.id.title);
			// The title's original colours are captured once at inflation so Navigation rows can
			// restore them after a recycled row was tinted orange.
			defaultTitleColors = title.getTextColors();

			arrow = (AjioAspectRatioImageView) view.findViewById(R.id.next_arrow);
		}

	}
}
