/*
 * Shows a credit and debit history as a list inside a scroll view, filled from three hard-coded
 * entries built by getDummyData. onCreate looks up the list's header and footer layouts and the
 * footer's total cells, then attaches CreditActivityListAdapter, which turns each
 * CreditActivityListItem into a row. Each row shows the date and description, a detail line that
 * reads as a contest or an order reference depending on isContest, and an amount signed by whether
 * a debit is present. A final post scrolls the view back to the top.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.vallelia.ajio.R;

import java.util.ArrayList;
import java.util.List;

public class CreditActivity extends Activity {
    ScrollView main_scroll_view;
    /**
     * Starts empty and is replaced in onCreate. The adapter keeps the list it is given, so
     * replacing this field after setAdapter would not reach the adapter.
     */
    List<CreditActivityListItem> cali = new ArrayList<CreditActivityListItem>();
    AjioNonScrollableListView nonscroll_list;
    AjioTextView title;
    LinearLayout headerLayout,footerLayout;
    TableLayout creditlist_footer_tablelayout;
    TableRow creditlist_footer_main_row;
    AjioTextView creditlist_footer_total_value_title;
    AjioTextView creditlist_footer_total_debit_value;
    AjioTextView creditlist_footer_total_credit_value;
    /**
     * Each entry gives either a debit or a credit as a nonempty string and leaves the other empty,
     * which the adapter's sign choice relies on. The first entry is a contest and the other two
     * are orders.
     */
    public List<CreditActivityListItem> getDummyData(){

        List<CreditActivityListItem> c = new ArrayList<>();
        c.add(new CreditActivityListItem("10/02/2015","Points credited on the recent contest",true,"Valentine Day Special","","","","Rs. 600"));
        c.add(new CreditActivityListItem("10/02/2015","Debited money towards",false,"","ABD5347D7G","","Rs. 2889",""));
        c.add(new CreditActivityListItem("10/02/2015","Credited money towards",false,"","ABD5347D7G","","","Rs. 600"));
        return c;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_activity);
        main_scroll_view = (ScrollView) findViewById(R.id.main_scroll_view);

        // This has to run before the adapter is built, because the adapter receives this list.
        cali = getDummyData();

        nonscroll_list = (AjioNonScrollableListView) findViewById(R.id.nonscroll_list);

        title = (AjioTextView) findViewById(R.id.title);

        // Header and footer come from the custom list view. The footer must be a LinearLayout that
        // contains the totals table, or these casts fail.
        headerLayout = (LinearLayout) nonscroll_list.getHeader();
        footerLayout = (LinearLayout) nonscroll_list.getFooter();
        // Each lookup narrows from the footer to its table and then to its main row, so the layout
        // must nest these ids that way.
        creditlist_footer_tablelayout = (TableLayout)footerLayout.findViewById(R.id.creditlist_footer_tablelayout);
        creditlist_footer_main_row = (TableRow)creditlist_footer_tablelayout.findViewById(R.id.creditlist_footer_main_row);
        creditlist_footer_total_value_title = (AjioTextView)creditlist_footer_main_row.findViewById(R.id.creditlist_footer_total_value_title);
        creditlist_footer_total_debit_value = (AjioTextView)creditlist_footer_main_row.findViewById(R.id.creditlist_footer_total_debit_value);
        creditlist_footer_total_credit_value = (AjioTextView)creditlist_footer_main_row.findViewById(R.id.creditlist_footer_total_credit_value);
        // The row layout given here is the same one that getView inflates.
        nonscroll_list.setAdapter(new CreditActivityListAdapter(this,R.layout.credit_activity_listitem_row,cali));
        // Posted rather than called directly so it runs after the work already queued, including
        // laying out the list, leaving the screen at the top.
        main_scroll_view.post(new Runnable() {
            @Override
            public void run() {
                main_scroll_view.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CreditActivity, which is why
     * getDummyData is an instance method. Dates and amounts are plain display strings, not
     * numbers.
     */
    public class CreditActivityListItem{
        private String date;
        private String description;
        private boolean isContest;
        /**
         * Shown only when isContest is true.
         */
        private String contestType;
        /**
         * Shown and highlighted only when isContest is false.
         */
        private String orderNumber;
        private String orderLink;
        /**
         * Empty when the entry is a credit. It must not be null, because getView calls isEmpty on
         * it.
         */
        private String debit;
        private String credit;

        public CreditActivityListItem(String date,String description,boolean isContest,String contestType,String orderNumber,String orderLink,String debit,String credit){
            this.date = date;
            this.description = description;
            this.isContest = isContest;
            this.contestType = contestType;
            this.orderNumber = orderNumber;
            this.orderLink = orderLink;
            this.debit = debit;
            this.credit = credit;
        }

        public String getContestType() {
            return contestType;
        }

        public String getCredit() {
            return credit;
        }

        public String getDate() {
            return date;
        }

        public String getDebit() {
            return debit;
        }

        public String getDescription() {
            return description;
        }

        public String getOrderLink() {
            return orderLink;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public boolean isContest() {
            return isContest;
        }

        public void setContestType(String contestType) {
            this.contestType = contestType;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDebit(String debit) {
            this.debit = debit;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsContest(boolean isContest) {
            this.isContest = isContest;
        }

        public void setOrderLink(String orderLink) {
            this.orderLink = orderLink;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    public class CreditActivityListAdapter extends ArrayAdapter<CreditActivityListItem> {
        /**
         * Caches a row's text views in the row's tag, so recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            AjioTextView date;
            AjioTextView description;
            AjioTextView offerName;
            AjioTextView debit;
            AjioTextView value;
        }

        public CreditActivityListAdapter(Context context, int resource, List<CreditActivityListItem> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            CreditActivityListItem creditActivityItem = getItem(position);
            // A null convertView means no row is available for reuse, so a new row is inflated and
            // its holder is stored as its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.credit_activity_listitem_row, parent, false);
                viewHolder.date = (AjioTextView) convertView.findViewById(R.id.creditlist_item_date);
                viewHolder.description = (AjioTextView) convertView.findViewById(R.id.creditlist_item_description);
                viewHolder.offerName = (AjioTextView) convertView.findViewById(R.id.creditlist_item_detail);
                viewHolder.value = (AjioTextView) convertView.findViewById(R.id.creditlist_item_value);
                convertView.setTag(viewHolder);

            } else
                viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.date.setText(creditActivityItem.getDate());
            viewHolder.description.setText(creditActivityItem.getDescription());
            // Both branches set offerName's text, so a recycled row never keeps the previous
            // item's detail.
            if(creditActivityItem.isContest()){
                // (char)0x0A is a newline, so the contest type sits on its own line: for the first
                // sample entry, "Contest:" then "Valentine Day Special".
                String contestText = ("Contest: "+(char)0x0A+creditActivityItem.getContestType());
                viewHolder.offerName.setText(contestText);
            }else{
                String orderText = ("order no "+creditActivityItem.getOrderNumber());
                viewHolder.offerName.setText(orderText);
                // Colors the order number inside the text with the light brown color resource,
                // read through the widget manager with this activity as the context.
                viewHolder.offerName.highlightTextInTextView(creditActivityItem.getOrderNumber(), 0, MainWidgetManager.getInstance().getFontsManager().getColor(CreditActivity.this,R.color.light_brown), null, true);

            }
            // An empty debit means a credit. The second sample entry, debit Rs. 2889, shows "- Rs.
            // 2889", while the first, with an empty debit, shows "+ Rs. 600". The inner class can
            // read the item's private fields directly.
            if(creditActivityItem.getDebit().isEmpty()){
                viewHolder.value.setText("+ "+creditActivityItem.credit);
            }else{
                viewHolder.value.setText("- "+creditActivityItem.debit);
            }
            return convertView;
        }
    }
}
