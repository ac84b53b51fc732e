/*
 * Builds a static page in three steps. onCreateView inflates the layout and makes the join button
 * open AjioHomeActivity. It then calls arrayParser four times, in order 0 to 3, to add one row per
 * string-array resource. Each row gets an icon picked by its index, plus a title and subtitle from
 * the first two entries of its array. parentLayout is set in onCreateView before arrayParser runs.
 * newInstance returns a fragment with no arguments, since the rows come only from resources.
 */
package com.vallelia.ajio.fragments;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;

import java.io.IOException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FifthHomeView extends Fragment {

    private LinearLayout parentLayout = null;
    /**
     * Equals the number of arrayParser calls in onCreateView.
     */
    private static final int NUMBER_OF_ARRAY = 4;

    /**
     * An index from 0 to 3 picks the icon; any other index leaves the icon without a background.
     * titleArray needs at least two entries, the title and then the subtitle.
     */
    private void arrayParser(int itemIndex,LayoutInflater inflater, String[] titleArray){

        // The row is inflated with no parent, so its own layout params are dropped; the params
        // built below replace them.
        View v = inflater.inflate(R.layout.static_row_layout, null);
        ImageButton tempImage = (ImageButton)v.findViewById(R.id.icon);
        switch (itemIndex){

            case 0:
                tempImage.setBackgroundResource(R.drawable.closet);
                break;
            case 1:
                tempImage.setBackgroundResource(R.drawable.personalise);
                break;
            case 2:
                tempImage.setBackgroundResource(R.drawable.social);
                break;
            case 3:
                tempImage.setBackgroundResource(R.drawable.fast_checkout);
                break;
        }
        TextView temp = (TextView)v.findViewById(R.id.title);
        temp.setText(titleArray[0]);

        temp = (TextView)v.findViewById(R.id.sub_title);
        temp.setText(titleArray[1]);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,10,0,0);
        // Inserting at itemIndex + 1 keeps the rows after the first child already in parentLayout,
        // so calls 0 to 3 put the rows at positions 1 to 4 in call order. addView throws if the
        // index is past the child count, so the layout needs that first child and the calls must
        // go in this order.
        parentLayout.addView(v,itemIndex+1,params);
    }

    /**
     * Steps through the static_page_content XML resource event by event with a pull parser, from
     * the current event to END_DOCUMENT.
     */
    private void plistParser() {

        XmlResourceParser xrp = this.getResources().getXml(R.xml.static_page_content);

        XmlPullParser xpp = xrp;
        try {
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                if (xpp.getName() != null) {

                    if (xpp.getName().equals("array")) {

                        eventType = xpp.next();
                        while (!xpp.getName().equals("array")) {
                        }
                    }
                }
                StringBuilder tempBuilder = new StringBuilder();
                tempBuilder.append("V:");
                tempBuilder.append(xpp.getName());
                eventType = xpp.next();
            }
        }
        catch (XmlPullParserException x){
            Log.getStackTraceString(x);
        }
        catch (IOException x){
            Log.getStackTraceString(x);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fifth_home_view, null);
        Button exploreButton = (Button) root.findViewById(R.id.join_ajio);
        exploreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FifthHomeView.this.getActivity(), AjioHomeActivity.class);
                startActivity(intent);
            }
        });

        // Must be set before the arrayParser calls, because they add their rows to it.
        parentLayout = (LinearLayout) root.findViewById(R.id.parent_layout);
        arrayParser(0, inflater, getResources().getStringArray(R.array.closet_array));
        arrayParser(1, inflater, getResources().getStringArray(R.array.personalise_array));
        arrayParser(2, inflater, getResources().getStringArray(R.array.social_array));
        arrayParser(3, inflater, getResources().getStringArray(R.array.fast_checkout_array));
        return root;
    }

    public static FifthHomeView newInstance(JSONObject data)
    {
        FifthHomeView fragment = new FifthHomeView();
        return fragment;
    }
}
