/*
 * Builds a scrolling landing page by inflating a layout into itself and filling its inner
 * LinearLayout with one section per PageDetails, all created at once with no recycling. setAdapter
 * and notifyDatasetChanged both remove every section and then rebuild the whole list.
 * setPageDetails only hands the list to the adapter, so the screen changes only after
 * notifyDatasetChanged. An adapter must be set before the page-detail methods or
 * notifyDatasetChanged are used.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.landingpage.main.recyclerview.ComplextHetergenousAdapter;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

/*this widget renders the landing page */
public class AjioLandingpageView extends ScrollView {
    /**
     * With attachToRoot true, inflate returns the root it attached to, so this field refers to
     * this view itself.
     */
    ScrollView scrollView;
    /**
     * Receives every section view; each constructor sets it through initField, so it exists before
     * any rebuild.
     */
    LinearLayout complex_heterogeneous_parent;
    ComplextHetergenousAdapter adapter;

    public AjioLandingpageView(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioLandingpageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioLandingpageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AjioLandingpageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    /**
     * Asks the adapter for one holder per page, passing the position i as the second argument,
     * fills it from that page and appends its root view in list order. A null list adds nothing.
     * It then scrolls to the top so a rebuilt page opens at its first section.
     */
    private void rebuildContents() {
        List<PageDetails> pages = adapter.getPageDetails();
        if(pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                PageDetails pageDetail = pages.get(i);
                AbstractComponentHolder holder = adapter.createViewHolder(complex_heterogeneous_parent, i);
                holder.configureComponent(pageDetail);
                complex_heterogeneous_parent.addView(holder.getRootView());
            }
        }
        this.fullScroll(ScrollView.FOCUS_UP);
    }

    public void clearAll(){
        complex_heterogeneous_parent.removeAllViews();
    }

    public void initField(Context context, AttributeSet attrs) {
        MainWidgetManager.getInstance().getFontsManager().getColor(getContext(),
                android.R.color.black);
        MainWidgetManager.getInstance().getFontsManager().getColor(getContext(),
                android.R.color.white);
        MainWidgetManager.getInstance().getFontsManager().getColor(getContext(),
                R.color.light_brown);

        scrollView = (ScrollView) LayoutInflater.from(context)
                .inflate(R.layout.ajio_landingpage_view, this, true);
        complex_heterogeneous_parent = (LinearLayout) scrollView
                .findViewById(R.id.complex_heterogeneous_parent);
    }

    public void notifyDatasetChanged(){
        clearAll();
        rebuildContents();
    }

    public void setAdapter(ComplextHetergenousAdapter adapter) {
        this.adapter = adapter;
        clearAll();
        rebuildContents();
    }

    /**
     * Stores the list in the adapter only; existing sections stay until notifyDatasetChanged
     * rebuilds them.
     */
    public void setPageDetails(List<PageDetails> pages){
        this.adapter.setPageDetails(pages);
    }

    public List<PageDetails> getPageDetails() {
        return this.adapter.getPageDetails();
    }
}
