/*
 * Backs a drill-down category menu for a store. mData is a stack of levels, and only the last
 * level is listed: an optional breadcrumb title row, then its link rows, then its child navigation
 * rows. Tapping a child navigation pushes a level and tapping the title row pops one. Tapping a
 * link records the breadcrumb path in shared preferences and analytics, then passes the link to
 * the registered listener. Row kind is carried by the arrow visibility set in getView, which the
 * shared click listener reads back, and the clicked item travels in a view tag.
 */
package com.vallelia.ajio.view.store;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.LoggingUtils;

import java.util.LinkedList;
import java.util.List;

public final class SISCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private NavigationParent mCategories;
    /**
     * Stack of menu levels. The first entry is the store's root, built in the constructor, and the
     * last is the level on screen.
     */
    private LinkedList<RenderingData> mData;
    private String storeId;
    private OnSISCategoryClickListener onSISCategoryClickListener;

    public interface OnSISCategoryClickListener {
        void onSISCategoryClicked(LinkDetail linkDetail);
    }

    class CategoryHolder {
        ImageView ivPrev, ivNext;
        AjioTextView tvTitle;
    }

    /**
     * One menu level: its title (null for the root) plus the link and child lists shown beneath
     * it.
     */
    class RenderingData {
        List<Navigation> childDetails;
        List<LinkDetail> linkDetails;
        String parentTitle = null;
    }

    /**
     * The root level takes its lists from the store's NavigationParent and leaves parentTitle
     * null, so it shows no title row and offers nothing to pop.
     */
    public SISCategoryAdapter(Context context, NavigationParent categories, String store) {
        mContext = context;
        mCategories = categories;
        mData = new LinkedList<>();
        storeId = store;
        RenderingData stringRenderingData = new RenderingData();
        stringRenderingData.childDetails = mCategories.getChildDetails();
        stringRenderingData.linkDetails = mCategories.getLinkDetails();
        mData.add(stringRenderingData);
    }

    @Override
    public final int getCount() {
        if (mData == null) return 0;

        // Counts rows of the top level only: one for a non-null title, plus links, plus children,
        // with null lists counting as zero. Example: a title, 2 links and 3 children give 6.
        int extraListItem = 0;
        if (mData.getLast().parentTitle != null) {
            extraListItem = 1;
        }

        extraListItem = mData.getLast().linkDetails != null ?
                extraListItem + mData.getLast().linkDetails.size() :
                extraListItem + 0;

        extraListItem = mData.getLast().childDetails != null ?
                extraListItem + mData.getLast().childDetails.size() :
                extraListItem + 0;

        return extraListItem;
    }

    @Override
    public final Object getItem(int position) {

        // Maps a row position in the same order as getCount. With a title, 2 links and 3 children,
        // 0 is the title; 2 becomes 1 and returns link 1; 4 becomes 3, then 1, and returns child
        // 1.
        if (mData.getLast().parentTitle != null) {
            if (position == 0) {
                // Breadcrumb text. With one or two levels only the current title shows. With three
                // it reads first pushed title / current title, for example "Men / Shoes", and
                // deeper levels elide the middle as "Men /../ Sneakers". Index 1 is used because
                // index 0 is the untitled root.
                if (mData.size() == 1) {
                    return mData.getLast().parentTitle;
                } else if (mData.size() <= 2) {
                    return mData.getLast().parentTitle;
                } else if (mData.size() == 3) {
                    return mData.get(1).parentTitle + " / " + mData.getLast().parentTitle;
                } else {
                    return mData.get(1).parentTitle + " /../ " + mData.getLast().parentTitle;
                }
            } else {
                position = position - 1;
            }
        }

        if (mData.getLast().linkDetails != null) {
            if (position < mData.getLast().linkDetails.size()) {
                return mData.getLast().linkDetails.get(position);
            } else {
                position = position - mData.getLast().linkDetails.size();
            }
        }
        // Positions past the title and links index into the child navigation list.
        return mData.getLast().childDetails.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View retView;
        final CategoryHolder holder;
        Object obj = getItem(position);
        // New rows cache their three child views in the default tag, and recycled rows read them
        // back.
        if (convertView == null) {
            retView = LayoutInflater.from(mContext).inflate(R.layout.layout_sis_category_item, parent, false);
            holder = new CategoryHolder();
            holder.ivPrev = (ImageView) retView.findViewById(R.id.lsci_iv_prev);
            holder.tvTitle = (AjioTextView) retView.findViewById(R.id.lsci_tv_name);
            holder.ivNext = (ImageView) retView.findViewById(R.id.lsci_iv_next);
            retView.setTag(holder);
        } else {
            retView = convertView;
            holder = (CategoryHolder) retView.getTag();
        }
        // Both arrows are reset to visible first because recycled rows keep the state of whatever
        // they showed before. Each branch then hides the arrows its row kind does not use.
        holder.ivNext.setVisibility(View.VISIBLE);
        holder.ivPrev.setVisibility(View.VISIBLE);
        // Title row: only the back arrow shows, and the item tag is cleared so an item left on a
        // recycled row cannot be acted on.
        if (obj instanceof String) {
            holder.tvTitle.setText((String) obj);
            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.source_sans_pro_semibold);
            holder.tvTitle.setTypeface(typeface);
            holder.ivNext.setVisibility(View.GONE);
            holder.ivPrev.setVisibility(View.VISIBLE);
            retView.setTag(R.id.lsci_iv_next, null);
            LoggingUtils.d("SISCategoryAdapter", "String:" + obj);

        } else if (obj instanceof LinkDetail) {
            // Link row: both arrows are hidden, which the click listener treats as a leaf to open.
            holder.tvTitle.setText(((LinkDetail) obj).getLinkName());
            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.source_sans_pro);
            holder.tvTitle.setTypeface(typeface);
            holder.ivPrev.setVisibility(View.GONE);
            holder.ivNext.setVisibility(View.GONE);
            retView.setTag(R.id.lsci_iv_next, obj);
            LoggingUtils.d("SISCategoryAdapter", "LinkDetail:" + obj.toString());

        } else if (obj instanceof Navigation) {
            // Child navigation row: only the forward arrow shows, marking it as a level to drill
            // into.
            holder.tvTitle.setText(((Navigation) obj).getName());
            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.source_sans_pro);
            holder.tvTitle.setTypeface(typeface);
            holder.ivPrev.setVisibility(View.GONE);
            holder.ivNext.setVisibility(View.VISIBLE);
            retView.setTag(R.id.lsci_iv_next, obj);
            LoggingUtils.d("SISCategoryAdapter", "Navigation:" + ((Navigation) obj).getName());

        }

        // One shared listener serves every row and works out the row kind from the arrow
        // visibility set above.
        retView.setOnClickListener(categoryClickListener);
        return retView;
    }

    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Checks run in this order. A visible back arrow pops the top level, a visible forward
            // arrow pushes the tagged Navigation's level, and rows with neither are treated as
            // links.
            if (v.findViewById(R.id.lsci_iv_prev).getVisibility() == View.VISIBLE) {
                mData.removeLast();
                notifyDataSetChanged();
            } else if (v.findViewById(R.id.lsci_iv_next).getVisibility() == View.VISIBLE) {
                if (v.getTag(R.id.lsci_iv_next) != null) {
                    Object obj = v.getTag(R.id.lsci_iv_next);
                    if (obj instanceof Navigation) {
                        RenderingData renderingData = new RenderingData();
                        renderingData.parentTitle = ((Navigation) obj).getName();
                        renderingData.childDetails = ((Navigation) obj).getChildDetails();
                        renderingData.linkDetails = ((Navigation) obj).getLinkDetails();
                        mData.addLast(renderingData);
                        // Builds the analytics path from every non-empty level title, skipping the
                        // root's null title. After pushing Men then Shoes it reads
                        // "Categories->Men->Shoes".
                        StringBuilder hirearchyList = new StringBuilder("Categories");
                        for (int count = 0; count < mData.size(); count++) {
                            if (!TextUtils.isEmpty(mData.get(count).parentTitle)) {
                                hirearchyList.append("->").append(mData.get(count).parentTitle);
                            }
                        }
                        GTMUtil.pushButtonTapEvent(storeId + "_menu_expand", hirearchyList.toString(), GTMUtil.getScreenName());
                        notifyDataSetChanged();
                    }
                }
            } else {
                if (v.getTag(R.id.lsci_iv_next) != null) {
                    Object obj = v.getTag(R.id.lsci_iv_next);
                    if (obj instanceof LinkDetail) {
                        StringBuilder hirearchyList = new StringBuilder("Categories");
                        for (int count = 0; count < mData.size(); count++) {
                            if (!TextUtils.isEmpty(mData.get(count).parentTitle)) {
                                hirearchyList.append("->").append(mData.get(count).parentTitle);
                            }
                        }
                        // The link name is appended as the last step, for example
                        // "Categories->Men->Shoes->Sneakers". That same string is saved under
                        // NAVIGATION_HIERARCHY_KEY before the event is sent and the listener is
                        // called.
                        hirearchyList.append("->").append(((LinkDetail) obj).getLinkName());
                        String category = hirearchyList.toString();
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "NAVIGATION_HIERARCHY_KEY", category);
                        GTMUtil.pushButtonTapEvent(storeId + "_menu_proceed", hirearchyList.toString(), GTMUtil.getScreenName());

                        // With no listener set, the tap is still recorded but goes no further.
                        if (onSISCategoryClickListener != null) {
                            onSISCategoryClickListener.onSISCategoryClicked((LinkDetail) obj);
                        }
                    }

                }
            }
        }
    };

    /**
     * Replaces any earlier listener; passing null turns off link callbacks.
     */
    public final void setOnCategoryClickListener(OnSISCategoryClickListener listener) {
        onSISCategoryClickListener = listener;
    }
}
