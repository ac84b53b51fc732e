/*
 * Binds category items to home_category_row rows, each with a capitalised name, an optional label,
 * bottom padding and a font that depends on whether the item matches the selected page id. Before
 * a row is bound, an item not yet flagged may have its page id replaced from a JSON map stored in
 * shared preferences under "url_redirect". The new id is written into the item itself and flagged,
 * so a successful rewrite happens only once per item. A row click passes the item to the host
 * activity's sendData, through CategoryActivity when the host is one and through BaseActivity
 * otherwise.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.landingpage.CategoryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListAdapter extends ArrayAdapter<NativeCategoryNavigationListDetail> {
    private final List<NativeCategoryNavigationListDetail> categories;
    private Activity mContext;
    private int checked = -1;
    /**
     * Rows whose page id equals this value, ignoring case, get the selected font; a null or empty
     * value selects no row.
     */
    private String selectedPageId = "";

    class ViewHolder {
        AjioTextView home_category_name;
        AjioTextView home_category_label;
        LinearLayout mCategoryLayout;
    }

    public CategoryListAdapter(Activity mContext, List<NativeCategoryNavigationListDetail> categories, String selectedPageId) {
        super(mContext, R.layout.home_category_row, categories);
        this.mContext = mContext;
        this.categories = categories;
        this.selectedPageId = selectedPageId;
    }

    @Override
    public int getCount() {
        // Counts the same list handed to the superclass, so rows and items stay in step.
        return categories.size();
    }

    @Override
    public  View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The page id rewrite and the title are applied on every bind, recycled views included.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_row, parent, false);
        }
            NativeCategoryNavigationListDetail detail=categories.get(position);
            if(detail!=null && !detail.isPageIdUpdated()) {
                // If the stored text is not valid JSON, the JSONException is swallowed and the
                // item stays unflagged, so the lookup repeats on its next bind.
                String urlRedirect = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");
                try {
                    JSONObject jsonObject = new JSONObject(urlRedirect);
                    if (jsonObject.has(detail.getNativeCategoryPageId())) {
                        // stored value has the form "<pageId>:<pageType>"
                        String value = jsonObject.getString(detail.getNativeCategoryPageId());
                        // lastIndexOf lets the page id itself contain colons: "a:b:landingpage"
                        // gives the id "a:b". A value such as "abc:listing" leaves the item
                        // unchanged and unflagged.
                        int sep = value.lastIndexOf(':');
                        if (sep >= 0 && value.substring(sep + 1).equals("landingpage")) {
                            detail.setNativeCategoryPageId(value.substring(0, sep));
                            detail.setPageIdUpdated(true);
                        }
                    }
                } catch (JSONException e) {

                }
            }
        // A freshly inflated view has no tag, so the holder is built once per view and reused when
        // ListView recycles it.
        if (convertView.getTag() == null) {
            holder = new ViewHolder();
            holder.mCategoryLayout = (LinearLayout) convertView.findViewById(R.id.home_category_layout);
            holder.home_category_name = (AjioTextView) convertView.findViewById(R.id.home_category_name);
            holder.home_category_label = (AjioTextView) convertView.findViewById(R.id.home_category_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title = categories.get(position).getNativeCategoryName();
        // Needs a non-null name of at least one character; "WOMEN" becomes "Women" and "men's
        // wear" becomes "Men's wear".
        title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
        holder.home_category_name.setText(title);
        // The last row gets 10dp of bottom padding and every other row gets 20dp.
        if(position == getCount() - 1) {
            ((ViewHolder)holder).mCategoryLayout.setPadding(0,0,0,Utility.dpToPx(10));
        } else {
            ((ViewHolder)holder).mCategoryLayout.setPadding(0,0,0,Utility.dpToPx(20));
        }
        // The label is shown only when non-empty; otherwise it is set to GONE so a recycled row
        // does not keep a stale label.
        if (categories.get(position).getNativeCategoryLabel() != null && categories.get(position).getNativeCategoryLabel().length() > 0) {
            ((ViewHolder) holder).home_category_label.setText(categories.get(position).getNativeCategoryLabel());
            ((ViewHolder) holder).home_category_label.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).home_category_label.setVisibility(View.GONE);
        }

        FontsManager manager = FontsManager.getInstance();

        Typeface typeface;
        // The comparison uses the page id after any rewrite above, so a redirected item matches on
        // its new id. When selectedPageId is non-empty, each item's page id must be non-null.
        if (selectedPageId != null && selectedPageId.length() > 0 && categories.get(position).getNativeCategoryPageId().equalsIgnoreCase(selectedPageId)) {
            typeface = manager.getTypefaceWithFont(mContext, 11);
        } else {
            typeface = manager.getTypefaceWithFont(mContext, 5);
        }

        ((ViewHolder)holder).home_category_name.setTypeface(typeface);

        // The listener is replaced on every bind, so the captured position always matches the item
        // now shown, even in a recycled view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's Activity must be a CategoryActivity or a BaseActivity; any other
                // type makes the cast throw on click.
                if (mContext instanceof CategoryActivity) {
                    ((CategoryActivity) mContext).sendData(categories.get(position));
                } else {
                    ((BaseActivity) mContext).sendData(categories.get(position));
                }
            }
        });

        return convertView;
    }
}
