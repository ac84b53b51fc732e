/*
 * Shows a UPI payment option as an expandable panel with a VPA entry field, a save checkbox and a
 * list of installed UPI apps, and sends the chosen payment to a ClickListener. The constructor
 * binds the views and wires their handlers. setData then stores the instrument type, prefills the
 * last saved VPA, sets the pay label and fills the app list. The field `selected`, the typed text
 * and `upi` are shared between setData and the handlers. A typed or saved VPA goes out through
 * doPayWithUPI, and a tapped app goes out through doPayWithIntentUPI.
 */
package payment.ril.com.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.UPI;
import payment.ril.com.model.UpiAppInfo;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PECheckBox;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PENonScrollableListView;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import unnamed.StringHelper;

public class PesdkUPIViewHolder extends BasePaymentViewHolder {

    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton             toggleBtn;
    public Context context;
    public TextView proceedTv;

    public EditText upitext;

    public PECheckBox checkBoxUpi;

    public ClickListener listener;
    public LinearLayout  upiLL;

    // payment option data
    public PaymentInstrumentType upi;

    /**
     * Set to true by setData when a saved VPA is prefilled into the entry field.
     */
    public boolean savedSelected;

    /**
     * Holds the prefilled saved UPI while the field is untouched. The first touch clears it, so
     * proceed then builds a new UPI from the typed text.
     */
    public UPI                      selected;
    public PETextView       enterUpiId;
    public PETextView       errorMessage;
    public ImageView upiImage;

    public PENonScrollableListView installedUPIList;


    public PesdkUPIViewHolder(View parent, ClickListener l) {
        super(parent);

        expandablePanel = parent.findViewById(R.id.expandable_payment_upi);
        toggleBtn = parent.findViewById(R.id.upi_toggle_expand);

        context = parent.getContext();
        proceedTv = parent.findViewById(R.id.proceed_btn_tv);
        upitext = parent.findViewById(R.id.upi_value);
        checkBoxUpi = parent.findViewById(R.id.upi_enroll_check_box);
        upiLL = parent.findViewById(R.id.upi_ll);
        enterUpiId = parent.findViewById(R.id.tv_enter_upiid);
        upiImage = parent.findViewById(R.id.image_upi);
        errorMessage = parent.findViewById(R.id.upi_invalid_error_tv);
        installedUPIList = parent.findViewById(R.id.upi_intent_app);


        listener = l;

        // Runs after every view field is bound, because the listeners it installs read those
        // fields.
        init();

    }

    /**
     * Does a linear search for an equal string and returns -1 when none matches. For example, "b"
     * in {"a","b"} gives 1.
     */
    private int findIndex(String s, String[] ss) {
        for (int i = 0; i < ss.length; i++) {
            if (ss[i].equals(s)) {
                return i;
            }
        }
        return -1;
    }

    private void getUPIApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri = Uri.parse("upi://pay?");
        intent.setData(uri);

        final List<UpiAppInfo> items = new ArrayList<>();
        String packageName;
        List<ResolveInfo> installedList = context.getPackageManager().queryIntentActivities(intent, 0);
        HashSet<String> upiList = getUPIList() ;
        for (ResolveInfo info : installedList) {
            try {

                packageName = info.activityInfo.packageName;
                // An installed handler missing from the allow-list is skipped, so an empty
                // allow-list produces no rows.
                if (upiList.contains(packageName)) {

                    ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName, 0);
                    CharSequence name = context.getPackageManager().getApplicationLabel(app);
                    Drawable    icon = context.getPackageManager().getApplicationIcon(app);
                    UpiAppInfo  obj  = new UpiAppInfo();
                    // The label is stored only when an icon was returned; otherwise the name stays
                    // at the UpiAppInfo default.
                    if (icon != null) {
                        obj.setName(name.toString());
                    }
                    obj.setAppDrawabe(icon);
                    obj.setPackageName(packageName);
                    items.add(obj);
                }
            } catch (Exception e) {
                // A failed lookup for one package, such as a package that was uninstalled
                // meanwhile, skips that app and the loop goes on.
                continue;
            }
        }
        // With no matching app, the list and the proceed button keep their earlier visibility.
        if (items.size() > 0) {
            enterUpiId.setText("Enter your UPI ID");
            UPIAdapter adapter = new UPIAdapter(context, items);
            installedUPIList.setAdapter(adapter);
            // The proceed button is hidden here even if setData just showed it for a saved VPA. It
            // comes back on the next text change or refreshView.
            proceedTv.setVisibility(View.GONE);
            installedUPIList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes intent app packages only from the first instrument marked isIntent, because the break
     * skips later ones. A null `upi` or a null info list yields an empty set.
     */
    private HashSet<String> getUPIList() {
        HashSet<String> upiSet = new HashSet<>();
        if(upi!=null && upi.getPaymentInstrumentsInfo() != null){
            for(PaymentInstrumentInfo up:upi.getPaymentInstrumentsInfo()){
                if(up.isIntent()){
                    upiSet.addAll(up.getIntentApps());
                    break;
                }
            }
        }
        return upiSet;

    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Empty or invalid text shows the error. Valid text pays with the saved `selected` if it
        // is still set, or else with a new UPI carrying the typed VPA and the checkbox state as
        // its save flag.
        proceedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable e = upitext.getText();
                if (e != null && e.toString().length() != 0) {
                    if (PaymentUtil.isUPIValid(e.toString())) {
                        // A non-null `selected` means the field still holds the untouched
                        // prefilled saved VPA.
                        if (selected != null) {
                            listener.doPayWithUPI(selected);
                        } else {
                            UPI temp = new UPI();
                            temp.setVpa(e.toString());
                            temp.setSaveUPI(checkBoxUpi.isChecked());
                            listener.doPayWithUPI(temp);
                        }
                    } else {
                        errorMessage.setVisibility(View.VISIBLE);
                    }

                } else {

                    errorMessage.setVisibility(View.VISIBLE);
                }
            }
        });

        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking expands the panel, logs the selection and reports this holder's
                // position to the listener. Unchecking, including the forced toggle in
                // refreshView, collapses it.
                if (isChecked) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("UPI  selected", "UPI_clicked");
                    expandablePanel.showContentContainer();
                    listener.selectedView(toggleBtn, position);
                } else {
                    expandablePanel.hideContentContainer();
                }
            }
        });

        toggleBtn.setSpanText();

        // Returning false lets the EditText still handle the touch for focus and cursor. Clearing
        // `selected` here makes the next pay use the typed text.
        upitext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selected != null) {
                    selected = null;
                    // Re-checks the save box, since editing starts a new VPA that may be saved.
                    checkBoxUpi.setChecked(true);
                }
                return false;
            }
        });
        upitext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every text change, including setText from setData, so one typing
                // session sends many analytics events.
                PaymentAnalyticsManager.INSTANCE.sendEvent("VPA Id entered in UPI", "VPA_entered");
                proceedTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void refreshView() {
        // When PaymentUtil marks the UPI view to be disabled, the row and toggle are made inert
        // and half transparent. An expanded panel is collapsed through toggle(), which runs the
        // checked-change listener.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.UPI_VIEW)) {
            upiLL.setClickable(false);
            upiLL.setEnabled(false);
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            if (toggleBtn.isChecked()) {

                toggleBtn.toggle();
            }

        } else {

            upiLL.setClickable(true);
            upiLL.setEnabled(true);
            // Clears any color filter on the backgrounds when the row is enabled again.
            upiLL.getBackground().setColorFilter(null);
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.getBackground().setColorFilter(null);
            toggleBtn.setAlpha(1.0f);

        }

        // Shows the proceed button again whenever the field holds text, undoing the hide done by
        // getUPIApps.
        if (upitext != null) {
            if (upitext.getText() != null) {
                if (upitext.getText().toString() != null) {
                    if (upitext.getText().toString().length() > 0) {
                        proceedTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Must be called before the handlers are useful, because it sets `upi`, which getUPIList
     * depends on.
     */
    public void setData(PaymentInstrumentType upi, PaymentInstrumentType savedupi) {
        this.upi = upi;
        if (savedupi != null && savedupi.getPaymentInstrumentsInfo() != null && savedupi.getPaymentInstrumentsInfo().size() > 0) {
            List<PaymentInstrumentInfo> values = savedupi.getPaymentInstrumentsInfo();
            // Collects the masked VPA of each saved instrument. With three saved entries the array
            // has length 3 and index 2, the last one, is prefilled.
            String[] list = new String[values.size()];
            int i =0;

            for(PaymentInstrumentInfo item : values){
                list[i] = item.getMaskedUPIInfo();
                i++;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(PaymentApplication.getContext(), android.R.layout.simple_dropdown_item_1line, list);

            // This setText triggers onTextChanged, which sends the VPA analytics event and shows
            // the proceed button.
            upitext.setText(list[list.length-1]);

            selected = new UPI();
            // The prefilled UPI carries the masked VPA and the instrument id of the same last
            // saved entry.
            selected.setVpa(values.get(list.length-1).getMaskedUPIInfo());
            selected.setPaymentInstrumentId(values.get(list.length-1).getPaymentInstrumentId());

            savedSelected = true;

            adapter.notifyDataSetChanged();
            proceedTv.setVisibility(View.VISIBLE);
        }

        // Builds the button label from the payable amount; an amount of "499" reads "PAY ₹499
        // SECURELY".
        proceedTv.setText(String.format("PAY ₹%s SECURELY", StringHelper.getPayableAmount()));
        checkBoxUpi.setChecked(true);

        // Runs last because the app allow-list comes from the `upi` stored above.
        getUPIApps();
    }

    /**
     * Lists the matched UPI apps by name and icon. Tapping a row starts an intent payment with
     * that app's package.
     */
    public  class UPIAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;

        public List<UpiAppInfo> data;


        public UPIAdapter(Context a, List<UpiAppInfo> items) {
            context = a;
            inflater = LayoutInflater.from(context);
            data = items;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public UpiAppInfo getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its tagged holder. The luxury layout choice is made only
         * when a row is first inflated.
         */
        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            final UPIViewHolder holder;
            if (v == null) {
                if (InstanceData.getmInstance().isLuxury()) {
                    v = inflater.inflate(R.layout.pesdk_lux_list_row_upi, parent, false);
                } else {
                    v = inflater.inflate(R.layout.pesdk_list_row_upi, parent, false);
                }
                holder = new UPIViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (UPIViewHolder) v.getTag();
            }
            holder.tvTitle.setText(data.get(position).getName());
            holder.pos = position;
            holder.ivIcon.setImageDrawable(data.get(position).getAppDrawabe());

            // Replaces the holder's placeholder listener on every bind, so a recycled row always
            // pays with the app at its current position.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UPIViewHolder h = (UPIViewHolder) v.getTag();
                    listener.doPayWithIntentUPI(data.get(position).getPackageName(),data.get(position).getName());

                }
            });
            return v;
        }

        public class UPIViewHolder {
            public PETextView tvTitle;
            public ImageView ivIcon;
            public int pos;

            /**
             * Looks up the row's title and icon views once, so getView can rebind recycled rows
             * without searching again.
             */
            public UPIViewHolder(View v) {
                tvTitle = v.findViewById(R.id.tv_upi);
                ivIcon = v.findViewById(R.id.img_upi);

                // placeholder listener; replaced in getView
                v.setOnClickListener(x -> {
                });
            }
        }

    }
}
