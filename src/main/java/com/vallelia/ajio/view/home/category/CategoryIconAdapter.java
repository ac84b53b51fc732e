/*
 * Adapts a mixed list of Navigation and LinkDetail items to rows of an icon, a title and an arrow,
 * recycling rows through ViewHolder. Navigation rows show the category name or the name of their
 * single link, an icon, and an arrow in ROOT_CATEGORY mode. LinkDetail rows show only an orange
 * title. Both item types may have their link rewritten once from the "url_redirect" JSON stored in
 * shared preferences. The caller sets the highlighted row through setSelectedPosition and must
 * then call notifyDataSetChanged to redraw.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryIconAdapter extends ArrayAdapter<NavImpl> {

    /**
     * -1 matches no position, so no row is highlighted.
     */
    private int selectedPosition = -1;
    /**
     * Fixed at construction and decides whether Navigation rows with children show the arrow.
     */
    private CATEGORY_MODE currentCategoryMode;

    public enum CATEGORY_MODE {
        ROOT_CATEGORY,
        SUB_CATEGORY
    }

    class ViewHolder {
        AjioAspectRatioImageView icon;
        AjioTextView title;
        AjioAspectRatioImageView arrow;
        /**
         * Captured from the freshly inflated title so that a recycled row that was turned orange
         * can be restored to its normal colors.
         */
        ColorStateList defaultTitleColors;

        public ViewHolder(View convertView) {
            this.icon = convertView.findViewById(R.id.category_icon);
            this.title = convertView.findViewById(R.id.title);
            this.defaultTitleColors = this.title.getTextColors();
            this.arrow = convertView.findViewById(R.id.next_arrow);
        }
    }

    public CategoryIconAdapter(Activity context, List<NavImpl> list, CATEGORY_MODE categoryMode) {
        super(context, R.layout.category_icon_adapter, list);
        this.currentCategoryMode = categoryMode;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.category_icon_adapter, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NavImpl item = getItem(position);
        if (item instanceof Navigation) {
            Navigation o = (Navigation) item;
            // Background and title color are reset because the recycled row may have been a
            // highlighted link row or an orange single-link row.
            convertView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            holder.title.setTextColor(holder.defaultTitleColors);
            String text;
            // Children take precedence over links; the arrow is shown only in ROOT_CATEGORY mode.
            if (o.getChildDetails() != null && !o.getChildDetails().isEmpty()) {
                text = o.getName();
                holder.title.setText(text);
                if (currentCategoryMode == CATEGORY_MODE.ROOT_CATEGORY) {
                    holder.arrow.setVisibility(View.VISIBLE);
                } else {
                    holder.arrow.setVisibility(View.GONE);
                }
            } else if (o.getLinkDetails() != null && o.getLinkDetails().size() == 1) {
                holder.arrow.setVisibility(View.GONE);
                text = o.getLinkDetails().get(0).getLinkName();
                holder.title.setText(text);
                holder.title.setTextColor(UiUtils.getColor(R.color.orange_text_color));

                LinkDetail linkDetail = o.getLinkDetails().get(0);

                // Looks up the link's URL in the "url_redirect" JSON object, whose values read
                // "url:page". For example "abc:xyz" sets url "abc" and page "xyz"; the page follows
                // the last ':', so the url may itself hold ':'. The item is marked updated, so each
                // link is rewritten at most once. Unparsable JSON is ignored.
                if (!linkDetail.isURLUpdated()) {
                    String urlRedirectJson = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");
                    String url;
                    String page;
                    try {
                        JSONObject json = new JSONObject(urlRedirectJson);
                        if (json.has(linkDetail.getUrl())) {
                            String value = json.getString(linkDetail.getUrl());
                            int sep = value.lastIndexOf(':');
                            if (sep >= 0 && sep < value.length() - 1) {
                                url = value.substring(0, sep);
                                page = value.substring(sep + 1);
                                linkDetail.setUrl(url);
                                linkDetail.setPage(page);
                                linkDetail.setURLUpdated(true);
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            } else {
                text = o.getName();
                holder.title.setText(text);
                if (currentCategoryMode == CATEGORY_MODE.ROOT_CATEGORY) {
                    holder.arrow.setVisibility(View.VISIBLE);
                } else {
                    holder.arrow.setVisibility(View.GONE);
                }
            }
            // The normal icon comes from getImageUrl2; without one the icon is made INVISIBLE,
            // which keeps its space in the row, and not clickable.
            String iconUrl = o.getImageUrl2();
            if (iconUrl != null) {
                String imageUrl = UrlHelper.getImageUrl(iconUrl);
                holder.icon.setVisibility(View.VISIBLE);
                GlideAssist.getInstance().loadSrcImageTransarent(AJIOApplication.getContext(), imageUrl, holder.icon);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
                holder.icon.setClickable(false);
            }

            // A selected row loads getImageUrl over a blue background, replacing the icon loaded
            // just above; other rows get a white background.
            if (selectedPosition == position) {
                iconUrl = o.getImageUrl();
                iconUrl = UrlHelper.getImageUrl(iconUrl);
                holder.icon.setBackgroundColor(UiUtils.getColor(R.color.blue));
                GlideAssist.getInstance().loadSrcImageTransarent(AJIOApplication.getContext(), iconUrl, holder.icon);
            } else {
                holder.icon.setBackgroundColor(UiUtils.getColor(R.color.white));
            }
        } else if (item instanceof LinkDetail) {
            LinkDetail linkDetail = (LinkDetail) item;
            // Applies the same one-time rewrite as the single-link Navigation row, here to the
            // link item itself.
            if (!linkDetail.isURLUpdated()) {
                String url;
                String page;
                String urlRedirectJson = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");

                try {
                    JSONObject json = new JSONObject(urlRedirectJson);
                    if (json.has(linkDetail.getUrl())) {
                        String value = json.getString(linkDetail.getUrl());
                        int sep = value.lastIndexOf(':');
                        if (sep >= 0 && sep < value.length() - 1) {
                            url = value.substring(0, sep);
                            page = value.substring(sep + 1);
                            linkDetail.setUrl(url);
                            linkDetail.setPage(page);
                            linkDetail.setURLUpdated(true);
                        }
                    }
                } catch (JSONException e) {
                }
            }
            int colorId;
            // A link row is highlighted when the selected position is its own position.
            if (selectedPosition == position) {
                colorId = R.color.light_grey;
            } else {
                colorId = android.R.color.transparent;
            }
            convertView.setBackgroundColor(UiUtils.getColor(colorId));
            // Link rows hide the icon and arrow completely; a later Navigation row recycling this
            // view sets the icon visibility again in its own branch.
            holder.icon.setVisibility(View.GONE);
            holder.arrow.setVisibility(View.GONE);
            holder.title.setText(linkDetail.getLinkName());
            holder.title.setTextColor(UiUtils.getColor(R.color.orange_text_color));
        }
        return convertView;
    }

    /**
     * ArrayAdapter.getItemId returns the position, which moves when the list changes, so ids are
     * not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Only records the position; the list does not change until the caller calls
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }
}
