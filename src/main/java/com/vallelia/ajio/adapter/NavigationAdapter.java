/*
 * Fills navigation drawer rows from NavImpl items, caching each row's label in a tag holder.
 * Branch items are coloured dull gray and leaf items light brown. An item titled "sign in" is
 * shown as LOGOUT or LOGIN depending on whether the user is logged in. Row count and row data come
 * from this adapter's own list field, which setObjects can swap without touching ArrayAdapter's
 * copy.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.managers.FontsManager;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.NavImpl;

import java.util.List;

/**
 * Adapter class to display the navigation drawer items
 */
public class NavigationAdapter extends ArrayAdapter<NavImpl> {

    /**
     * Row lookup and getCount both read this field, not ArrayAdapter's list, so replacing it
     * changes what the drawer shows.
     */
    private List<NavImpl> mObjects;

    private LayoutInflater mInflater;

    private int mResource;

    class MyViewHolder {

        AjioTextView head_title;

        public MyViewHolder(View view) {

            head_title = (AjioTextView) view.findViewById(R.id.label);
        }
    }

    public NavigationAdapter(Context context, int resource, List<NavImpl> objects) {

        super(context, resource, objects);
        mResource = resource;
        mInflater = LayoutInflater.from(context);
        mObjects = objects;
    }

    private View createViewFromResource(LayoutInflater inflater, int position,
                                        View convertView, ViewGroup parent, int resource) {

        NavImpl navImpl = mObjects.get(position);

        MyViewHolder thisViewHolder;

        // New rows store their holder as the view tag, so recycled rows skip the findViewById
        // lookup.
        if (convertView == null) {

            convertView = mInflater.inflate(mResource, parent, false);
            thisViewHolder = new MyViewHolder(convertView);
            convertView.setTag(thisViewHolder);
        } else {

            thisViewHolder = (MyViewHolder) convertView.getTag();
        }

        // The title is set before the sign-in check, so a recycled row never keeps LOGIN or LOGOUT
        // text from a previous item.
        String navigationItemTitle = navImpl.getThisName();
        thisViewHolder.head_title.setText(navigationItemTitle);

        // Non-leaf items are dull gray and leaf items light brown; both branches set font type 11.
        if (!navImpl.isLeafNode()) {
            thisViewHolder.head_title.setTextColor(FontsManager.getInstance().getColor(getContext(), R.color.dull_gray));
            thisViewHolder.head_title.setFontType(11);
        } else {
            thisViewHolder.head_title.setTextColor(FontsManager.getInstance().getColor(getContext(), R.color.light_brown));
            thisViewHolder.head_title.setFontType(11);
        }

        //Change Text to Logout if the User is loggedIn, otherwise change to Login.
        if (thisViewHolder.head_title.getText().toString().equalsIgnoreCase("sign in")) {
            // Login state is read on every bind, so the label follows the current session whenever
            // the list is redrawn.
            if (AJIOApplication.isUserLoggedIn(getContext())) {
                thisViewHolder.head_title.setText("LOGOUT");
            } else {
                thisViewHolder.head_title.setText("LOGIN");
            }
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return createViewFromResource(mInflater, position, convertView, parent,
                mResource);
    }

    @Override
    public int getCount() {
        // Counts mObjects, so the count stays consistent with row lookup after setObjects.
        return mObjects.size();
    }

    public List<NavImpl> getObjects() {
        return mObjects;
    }

    /**
     * Rows and the row count then come from the new list.
     */
    public void setObjects(List<NavImpl> mObjects) {
        this.mObjects = mObjects;
    }

}
