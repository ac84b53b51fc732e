/*
 * Builds a titled list from JSON. newInstance stores the JSON as a string argument, and
 * onCreateView calls JsonParser to turn it into a SecondHomeViewModel. If that works, onCreateView
 * sets the main title. It then inflates a text_button_template row for each element of the
 * "content" array, showing that element's "subtitle", with a border_view between rows.
 */
package com.vallelia.ajio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.data.SecondHomeViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondHomeView extends Fragment {

    private JSONObject content = null;
    private SecondHomeViewModel model = null;

    /**
     * Needs "title", "backgroundImageUrl" and "content". If any is missing, model stays null, and
     * onCreateView then returns the layout without a title or rows.
     */
    private void JsonParser() {

        try {

            // getArguments() holds "content" only when the fragment was created through
            // newInstance.
            content = new JSONObject(getArguments().getString("content"));
            String title = content.getString("title");
            String backgroundImageUrl = content.getString("backgroundImageUrl");

            JSONArray jsonArrayObj = content.getJSONArray("content");

            model = new SecondHomeViewModel(title, backgroundImageUrl, jsonArrayObj);
        } catch (JSONException j) {

            Log.e("SecondHomeView", "Missing key in content", j);
        }
    }

    public static SecondHomeView newInstance(JSONObject data) {
        SecondHomeView fragment = new SecondHomeView();
        Bundle args = new Bundle();
        args.putString("content", data.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads subtitle with optString, so an element without it still gets a row. Adds the row at
     * the end of parentLayout with a 20 pixel top margin; the row was inflated without a parent,
     * so its own params were dropped.
     */
    private void setTopView(LinearLayout parentLayout, View v, JSONObject jo) {

        TextView textView = (TextView) v.findViewById(R.id.title);
        textView.setText(jo.optString("subtitle"));
        v.findViewById(R.id.sub_buttons_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        parentLayout.addView(v, params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.second_home_view, null);
        JsonParser();
        if (model == null) {
            return root;
        }
        TextView temp = (TextView) root.findViewById(R.id.main_title);
        temp.setText(model.getTitle());
        // Only the title and this array are used here; backgroundImageUrl stays in the model.
        JSONArray tempArray = model.getContentObject();
        LinearLayout parentLayout = (LinearLayout) root.findViewById(R.id.parent_layout);

        for (int i = 0; i < tempArray.length(); i++) {

            try {

                JSONObject jo = tempArray.getJSONObject(i);
                View v = inflater.inflate(R.layout.text_button_template, null);
                setTopView(parentLayout, v, jo);
                // No border follows the last row, so three elements give row, border, row, border,
                // row. An element that is not an object throws in getJSONObject and is skipped,
                // with no row and no border.
                if((tempArray.length()-1)!= i) {
                    parentLayout.addView(inflater.inflate(R.layout.border_view, null));
                }

            } catch (JSONException j) {

                Log.getStackTraceString(j);
            }
        }
        return root;
    }
}
