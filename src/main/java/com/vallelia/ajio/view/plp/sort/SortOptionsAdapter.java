/*
 * Fills a suggestion list from SuggestionSearchModel items. An item whose query is exactly
 * 'SIS_SEARCH' gets a freshly inflated special row that shows its text. Any other item uses the
 * platform's simple one-line row, recycled through a ViewHolder kept in the view tag. Its text is
 * bold when the item has a code and normal otherwise.
 */
package com.vallelia.ajio.view.plp.sort;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Search.SuggestionSearchModel;

import java.util.List;

public class SortOptionsAdapter extends ArrayAdapter<SuggestionSearchModel> {

    static class ViewHolder {
        TextView itemName;
    }

    public SortOptionsAdapter(Context context,
                              List<SuggestionSearchModel> sortOptionsList) {
        super(context, android.R.layout.simple_list_item_1, sortOptionsList);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        SuggestionSearchModel item = getItem(position);
        if (item.getQuery() != null && item.getQuery().equals("SIS_SEARCH")) {
            // This row is inflated on every call and given no tag, so the plain-row branch never
            // reuses it.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sis_search_item, parent, false);
            AjioTextView textView = convertView.findViewById(R.id.lssi_tv_search_ajio);
            textView.setText(item.getText());
        } else {
            // A convertView without a tag may be a special row, so it is replaced by a fresh
            // simple row instead of being reused.
            if (null != convertView && null != convertView.getTag()) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(getContext()).inflate(
                        android.R.layout.simple_list_item_1, parent, false);
                holder = new ViewHolder();
                holder.itemName = convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            }

            holder.itemName.setText(item != null ? item.getText() : "");
            // The typeface is set in both branches because a recycled row may still be bold from
            // an earlier item.
            if(item != null && item.getCode() != null){
                holder.itemName.setTypeface(null, Typeface.BOLD);
            }else{
                holder.itemName.setTypeface(null, Typeface.NORMAL);
            }
        }

        return convertView;
    }
}
