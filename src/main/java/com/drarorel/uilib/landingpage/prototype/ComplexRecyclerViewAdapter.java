package com.drarorel.uilib.landingpage.prototype;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.R;

import java.util.List;

/**
 * Custom Adapter class for the main RecyclerView. It sub-classes RecyclerView.Adapter and has an overriden implementation
 * of all the methods of the super-class. This adapter is meant to support multiple types of view-holders based on the class type
 * of the items.
 */

public class ComplexRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. Changes made to this list elsewhere should be followed by a
     * notify call so RecyclerView rebinds.
     */
    private List<Object> items;

   /**
    * These codes must stay distinct and agree across getItemViewType, onCreateViewHolder and
    * onBindViewHolder. Unmatched items get -1, which falls to the default holder.
    */
   private  final  int USER = 0, IMAGE = 1,WEBVIEW = 2,HLIST = 3, GLIST = 4;

    /**
     * Constructor for this class.
     * @param items ArrayList of items that needs to be displayed.
     */
    public ComplexRecyclerViewAdapter(List<Object> items) {
        this.items = items;
    }

    /**
     * Utiltiy method to configure the default view holder
     * @param vh Default view holder (Defined with simple textview widget)
     * @param position Position of viewholder in the recyclerview.
     */
    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh,int position) {
        vh.getLabel().setText((CharSequence)items.get(position));
    }

    /**
     * Utiltiy method to configure the view holder - 1
     * @param vh1 View holder - 1
     * @param position Position of viewholder - 1 in the recyclerview.
     */
    private void configureViewHolder1(ViewHolder1 vh1,int position) {
        User user = (User)items.get(position);
        if (user != null) {
            vh1.getLabel1().setText("Name: " + user.name);
            vh1.getLabel2().setText("Hometown: " + user.hometown);
        }
    }

    /**
     * Utiltiy method to configure the view holder - 2
     * @param vh View holder - 2
     */
    private void configureViewHolder2(ViewHolder2 vh) {
        vh.getImageView().setImageResource(R.drawable.pdp_dummy_img);
    }

    /**
     * Utiltiy method to configure the view holder - 3
     * @param vh View holder - 3
     * @param position Position of viewholder - 3 in the recyclerview.
     */
    private void configureViewHolder3(ViewHolder3 vh, int position) {
        // The item does not change the page. Every WEBVIEW row loads the holder's testContent.
        items.get(position);
        vh.setWebViewData();
    }

    /**
     * Utiltiy method to configure the view holder - 4
     * @param vh View holder - 4
     */
    private void configureViewHolder4(ViewHolder4 vh) {
        vh.setTestLayoutMembers();
    }

    /**
     * Utiltiy method to configure the view holder - 5
     * @param vh View holder - 5
     */
    private void configureViewHolder5(ViewHolder5 vh) {
        vh.setTestLayoutMembers();
    }

    /**
     * Called to get the size of the adapter.
     * @return The size of the adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called to determine the view-type of the view holder.
     * @param position Position of the item in the adapter.
     * @return Integer view-type of the view holder.
     */
    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins. A null item matches nothing and
        // yields -1, so it gets the plain text row.
        return  (items.get(position) instanceof User ? USER :
                (items.get(position) instanceof String ? IMAGE :
                        (items.get(position) instanceof WebDetails ? WEBVIEW :
                                (items.get(position) instanceof HlistDetails ? HLIST :
                                        (items.get(position) instanceof GlistDetails ? GLIST : -1)))));
    }

    /**
     * Called to tell the actual view type of the view holder and configure view holder accordingly.
     * @param holder View holder to be configured.
     * @param position Position where the view holder is placed in the recyclerview.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, fixed when it was created, so each cast matches the
        // class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case USER: // (User)
                ViewHolder1 vh1 = (ViewHolder1)holder;
                configureViewHolder1(vh1,position);
                break;
            case  IMAGE : // (String)
                ViewHolder2 vh2 = (ViewHolder2)holder;
                configureViewHolder2(vh2);
                break;
            case  WEBVIEW : // (Webdetails)
                ViewHolder3 vh3 = (ViewHolder3)holder;
                configureViewHolder3(vh3, position);
                break;
            case  HLIST: // (HlistDetails)
                ViewHolder4 vh4 = (ViewHolder4)holder;
                configureViewHolder4(vh4);
                break;
            case  GLIST: // (GlistDetails)
                ViewHolder5 vh5 = (ViewHolder5)holder;
                configureViewHolder5(vh5);
                break;
            default: // Default
                RecyclerViewSimpleTextViewHolder v = (RecyclerViewSimpleTextViewHolder)holder;
                configureDefaultViewHolder(v,position);
                break;
        }
    }

    /**
     * Called to create the proper view holder based on viewType.
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case USER :
                // attachToRoot is false because RecyclerView adds the item view itself. The parent
                // is passed only so the XML layout params are applied.
                v = inflater.inflate(R.layout.layout_viewholder1, parent, false);
                holder = new ViewHolder1(v);
                break;
            case IMAGE :
                v = inflater.inflate(R.layout.layout_viewholder2, parent, false);
                holder = new ViewHolder2(v);
                break;
            case WEBVIEW :
                v = inflater.inflate(R.layout.layout_viewholder3, parent, false);
                holder = new ViewHolder3(v);
                break;
            case HLIST :
                v = inflater.inflate(R.layout.layout_viewholder4, parent, false);
                holder = new ViewHolder4(v);
                break;
            case GLIST :
                v = inflater.inflate(R.layout.layout_viewholder5, parent, false);
                holder = new ViewHolder5(v);
                break;
            default :
                // Any unknown view type gets the platform's single-TextView row.
                v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                holder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }
        return holder;
    }
}
