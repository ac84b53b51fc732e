package payment.ril.com.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.listener.WalletListener;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.UPI;
import payment.ril.com.model.UpiAppInfo;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PEAutoCompleteTextView;
import payment.ril.com.widget.PECheckBox;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PENonScrollableListView;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import unnamed.AppLogger;
import unnamed.StringHelper;

public class PaymentUPIViewHolder extends BasePaymentViewHolder {
    public final PECustomExpandablePanel expandablePanel;
    public Context context;
    public LinearLayout proceed;
    public ClickListener listener;
    public PaymentInstrumentType upi;
    public final PEToggleButton toggleBtn;
    public PENonScrollableListView installedUPIList;
    public PEAutoCompleteTextView upitext;
    public PECheckBox checkBoxUpi;
    public LinearLayout upiLL;
    public PETextView enterUpiId, errorMessage;
    public TextView proceedText;
    /**
     * Saved UPI to pay with, carrying its masked VPA and instrument id; null means the typed text
     * is treated as a new VPA.
     */
    public UPI selected;

    public PaymentUPIViewHolder(View v, ClickListener listener) {
        super(v);
        context = v.getContext();
        expandablePanel = (PECustomExpandablePanel) v.findViewById(R.id.expandable_payment_upi);
        toggleBtn = (PEToggleButton) v.findViewById(R.id.upi_toggle_expand);
        proceed = (LinearLayout) v.findViewById(R.id.upi_proceed_button);
        proceedText = (TextView) v.findViewById(R.id.proceed_btn_tv);
        upitext = (PEAutoCompleteTextView) v.findViewById(R.id.upi_value);
        checkBoxUpi = (PECheckBox) v.findViewById(R.id.upi_enroll_check_box);
        upiLL = (LinearLayout) v.findViewById(R.id.upi_ll);
        enterUpiId = (PETextView) v.findViewById(R.id.tv_enter_upiid);
        errorMessage = (PETextView) v.findViewById(R.id.upi_invalid_error_tv);
        installedUPIList = (PENonScrollableListView) v.findViewById(R.id.upi_intent_app);
        this.listener = listener;
        init();
    }

    /**
     * Linear search returning the index of the first entry equal to strIndex, or -1 when none
     * matches. With duplicate masked strings the first one wins, so the earliest saved instrument
     * is picked.
     */
    private int findIndex(String strIndex, String[] set) {
        int index = -1;
        for (int i = 0; i < set.length; i++) {
            if (set[i].equals(strIndex)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * @Method Name : getUPIApps
     * @Params : void
     * @Return type : void
     * @Desc : finds UPI apps installed on users device
     */
    private void getUPIApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("upi://pay?"));
        PackageManager pm = context.getPackageManager();
        ArrayList<UpiAppInfo> packages = new ArrayList<UpiAppInfo>();
        final List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(intent, 0);
        // Only packages in the instrument's intent app set are shown, so an installed UPI app
        // outside that set is left out. An empty set, from a missing instrument type or no intent
        // entry, shows nothing.
        HashSet<String> upiApps = getUPIList();
        for (ResolveInfo info : pkgAppsList) {
            // Each app is handled in its own try block, so one package whose info can't be read is
            // logged and skipped while the rest are still listed.
            try {
                String strName = info.activityInfo.packageName;
                if (upiApps.contains(strName)) {
                    ApplicationInfo ainfo = pm.getApplicationInfo(strName, 0);
                    CharSequence title = pm.getApplicationLabel(ainfo);
                    Drawable icon = pm.getApplicationIcon(ainfo);
                    UpiAppInfo upiApp = new UpiAppInfo();
                    if (icon != null) {
                        upiApp.setName(title.toString());
                    }
                    upiApp.setAppDrawabe(icon);
                    upiApp.setPackageName(strName);
                    packages.add(upiApp);
                }
            } catch (Exception e) {
                AppLogger.INSTANCE.e("UPI exception in intent flow");
            }
        }
        // With no matching app the views stay as they were. With at least one, the prompt changes,
        // the app list appears and the proceed button is hidden until the user types, since the
        // text watcher shows it again.
        if (packages.size() > 0) {
            enterUpiId.setText("Or enter your UPI ID");
            UPIAdapter adapter = new UPIAdapter(context, packages, null);
            installedUPIList.setAdapter(adapter);
            proceed.setVisibility(View.GONE);
            installedUPIList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return HashSet of UPI app packages
     * @Method Name : getUPIList
     * @Params : void
     * @Return type : HashSet<String>
     * @Desc: collects the intent UPI app packages of the UPI instrument type
     */
    private HashSet<String> getUPIList() {
        HashSet<String> upiApps = new HashSet<>();
        if (upi == null || upi.getPaymentInstrumentsInfo() == null)
            return upiApps;
        // Stops at the first entry flagged as intent, so intent apps of any later intent entries
        // are not added.
        for (PaymentInstrumentInfo upiInfo : upi.getPaymentInstrumentsInfo()) {
            if (upiInfo.isIntent()) {
                upiApps.addAll(upiInfo.getIntentApps());
                break;
            }
        }
        return upiApps;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {

        // Proceed checks the field first: empty text or text failing PaymentUtil.isUPIValid shows
        // the error text and stops. A saved selection is paid as is, with its instrument id;
        // otherwise a new UPI carries the typed VPA and the checkbox state as the save flag.
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable upi = upitext.getText();
                if (upi == null || upi.toString().length() == 0) {
                    errorMessage.setVisibility(View.VISIBLE);
                    return;
                }
                if (!PaymentUtil.isUPIValid(upi.toString())) {
                    errorMessage.setVisibility(View.VISIBLE);
                    return;
                }
                if (selected != null) {
                    listener.doPayWithUPI(selected);
                } else {
                    UPI selectedUPI = new UPI();
                    selectedUPI.setVpa(upi.toString());
                    selectedUPI.setSaveUPI(checkBoxUpi.isChecked());
                    listener.doPayWithUPI(selectedUPI);
                }
            }
        });
        // Checking expands the panel and reports the toggle and this row's position to the
        // listener; unchecking closes the VPA dropdown along with the panel.
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("UPI  selected", "UPI_clicked");

                    expandablePanel.showContentContainer();
                    listener.selectedView(toggleBtn, position);

                } else {
                    upitext.dismissDropDown();
                    expandablePanel.hideContentContainer();
                }
            }
        });
        toggleBtn.setSpanText();
        // Any touch on the field drops the saved selection and re-checks the save box, so editing
        // a prefilled saved VPA makes proceed send the text as a new VPA. Returning false lets the
        // field still handle the touch normally.
        upitext .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(selected!=null)
                {
                    selected = null;
                    checkBoxUpi.setChecked(true);
                }
                return false;
            }
        });

        // Every text change, including the setText in setData, shows the proceed button and sends
        // an analytics event, so the event fires once per keystroke.
        upitext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("VPA Id entered in UPI", "VPA_entered");
                proceed.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void refreshView() {
        // When the row is disabled, the toggle is unchecked so
        // the listener collapses the panel.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.UPI_VIEW)) {
            upiLL.setClickable(false);
            upiLL.setEnabled(false);
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            if (toggleBtn.isChecked())
                toggleBtn.toggle();
        } else {
            upiLL.setClickable(true);
            upiLL.setEnabled(true);
            upiLL.getBackground().setColorFilter(null);
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.getBackground().clearColorFilter();
            toggleBtn.setAlpha(1f);
        }

        // Showing proceed whenever the field has text keeps the button visible after a rebind even
        // if getUPIApps hid it.
        if (upitext != null && upitext.getText() != null && upitext.getText().toString().length() > 0) {
            proceed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * upi is the UPI instrument type whose intent apps drive getUPIApps. paymentInstrumentTypes
     * holds the saved UPIs for the dropdown and may be null or empty, in which case only the
     * button text, checkbox and app list are set.
     */
    public void setData(PaymentInstrumentType upi, PaymentInstrumentType paymentInstrumentTypes) {
        this.upi = upi;
        if (paymentInstrumentTypes != null && paymentInstrumentTypes.getPaymentInstrumentsInfo() != null && paymentInstrumentTypes.getPaymentInstrumentsInfo().size() > 0) {
            final List<PaymentInstrumentInfo> savedupi = paymentInstrumentTypes.getPaymentInstrumentsInfo();
            // The masked strings keep the saved list's order, so an index in upis is also an index
            // in savedupi.
            final String upis[] = new String[savedupi.size()];
            int index = 0;
            for (PaymentInstrumentInfo s : savedupi) {
                upis[index++] = s.getMaskedUPIInfo();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(PaymentApplication.getContext(), android.R.layout.simple_dropdown_item_1line, upis);
            // Prefills and preselects the last saved UPI. Example: saved entries masked as A and B
            // give upis {A, B}; the field shows B and selected gets B with its instrument id.
            upitext.setText(upis[upis.length - 1]);
            selected = new UPI();
            selected.setVpa(savedupi.get(upis.length - 1).getMaskedUPIInfo());
            selected.setPaymentInstrumentId(savedupi.get(upis.length - 1).getPaymentInstrumentId());
            upitext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Maps the picked dropdown text back to its saved entry, since adapter
                    // filtering can make the clicked position differ from the index in upis.
                    int index = findIndex((String) parent.getItemAtPosition(position), upis);
                    upitext.setText(upis[index]);
                    selected = new UPI();
                    selected.setVpa(savedupi.get(index).getMaskedUPIInfo());
                    selected.setPaymentInstrumentId(savedupi.get(index).getPaymentInstrumentId());
                }
            });
            upitext.setAdapter(adapter);
            upitext.setThreshold(0);
            adapter.notifyDataSetChanged();
            // The dropdown is opened only when the panel is expanded and the field already has
            // focus.
            if(toggleBtn != null && toggleBtn.isChecked()){
                if(upitext != null && upitext.hasFocus())
                    upitext.showDropDown();
            }
            // With saved UPIs present the proceed button is shown, though getUPIApps below hides
            // it again when matching apps are installed.
            proceed.setVisibility(View.VISIBLE);
        }
        // Runs whether or not saved UPIs exist: sets the pay label from the payable amount,
        // defaults to saving a new VPA, and rebuilds the installed app list.
        proceedText.setText(String.format("PAY ₹%s SECURELY", StringHelper.getPayableAmount()));
        checkBoxUpi.setChecked(true);
        getUPIApps();
    }


    /**
     * Lists installed UPI apps, one row per UpiAppInfo, and pays through the chosen app.
     */
    public class UPIAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public List<UpiAppInfo> data;
        public Context context;
        public int selected = -1;
        public LinearLayout proceed;

        public UPIAdapter(Context context, List<UpiAppInfo> packages, WalletListener listener) {

            this.context = context;
            inflater = LayoutInflater.from(context);
            data = packages;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            UPIViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row_upi, parent, false);
                holder = new UPIViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (UPIViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(data.get(position).getName());
            holder.pos = position;
            holder.ivIcon.setImageDrawable(data.get(position).getAppDrawabe());
            // listener here is the enclosing view holder's ClickListener; the row hands over the
            // app's package name and label for an intent payment.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.doPayWithIntentUPI(data.get(position).getPackageName(), data.get(position).getName());
                }
            });
            // The divider is hidden only under the last row; both states are set because rows are
            // recycled.
            if (position == getCount() - 1) {
                convertView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public class UPIViewHolder {
            public PETextView tvTitle;
            public ImageView ivIcon;
            public int pos;

            public UPIViewHolder(View itemView) {
                tvTitle = (PETextView) itemView.findViewById(R.id.tv_upi);
                ivIcon = (ImageView) itemView.findViewById(R.id.img_upi);

                // This empty click listener is replaced in getView, which sets its own on the same
                // row view.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
