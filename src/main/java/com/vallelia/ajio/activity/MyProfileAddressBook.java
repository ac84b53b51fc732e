/*
 * Shows a list of saved delivery addresses, or an empty-state layout when there are none. onCreate
 * builds an AddressListController over a fresh list and registers this activity as its Handler
 * callback. It then wraps the controller's model in an AddressAdapter and asks the controller to
 * fetch addresses. Messages with codes 2004 and 2020 call loadView, which picks the visible layout
 * from the adapter's count.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.AddressEnums;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.AddressAdapter;
import com.vallelia.ajio.controller.AddressListController;

import java.util.ArrayList;
import java.util.List;

public class MyProfileAddressBook extends Activity implements Handler.Callback{

    /**
     * Built on the controller's own model list, so its count follows whatever the controller loads
     * into that list.
     */
    private AddressAdapter mAdapter;
    private AddressListController controller;

    private List<CartDeliveryAddress> addresses;

    AjioCustomToolbar toolbar;AjioTextView title;
    ListView saved_address_list_view;
    Button add_new_address;
    TextView empty_address_msg;
    LinearLayout empty_address_layout,addressbook_main_layout;
   AjioCenterDrawableButton add_new_address_top;



    /**
     * Returns true for codes 2002, 2004 and 2020; 2002 is only acknowledged, while the other two
     * refresh the view. Any other code returns false, so the Handler falls back to its own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {

        boolean isHandledMessage = false;
        switch (msg.what) {
            case 2002:
                isHandledMessage = true;
                break;
            case 2004:
            case 2020:
                isHandledMessage = true;
                loadView();
                break;
            default:
                break;
        }

        return isHandledMessage;
    }

    /**
     * With zero items only the empty-state layout is shown and the adapter is not notified. With,
     * say, three items the list layout is shown and notifyDataSetChanged redraws its rows.
     */
    public void loadView() {
        if (mAdapter.getCount() == 0){
            empty_address_layout.setVisibility(View.VISIBLE);
            addressbook_main_layout.setVisibility(View.GONE);
        }else {
            empty_address_layout.setVisibility(View.GONE);
            addressbook_main_layout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprofile_addresslist_layout);
        controller = new AddressListController(new ArrayList<CartDeliveryAddress>(), this);
        // Registered before getAddresses is called, so replies to that request have a handler to
        // reach.
        controller.addOutboxHandler(new Handler(this));
        mAdapter = new AddressAdapter(this, controller.getModel(), controller, false, null, AddressEnums.MY_ACCOUNT_MODE, "", null);
        // loadView uses layouts that are looked up further down, so it relies on replies arriving
        // after onCreate finishes, as messages queued on this thread's Handler do.
        controller.getAddresses();

        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        title = (AjioTextView) findViewById(R.id.title);
        addressbook_main_layout = (LinearLayout)findViewById(R.id.addressbook_main_layout);
        add_new_address_top = (AjioCenterDrawableButton)findViewById(R.id.add_new_address_top);

        saved_address_list_view = (ListView) findViewById(android.R.id.list);
        empty_address_layout = (LinearLayout)findViewById(R.id.empty_address_layout);
        empty_address_msg = (TextView)findViewById(R.id.empty_address_msg);
        add_new_address = (Button) findViewById(R.id.add_new_address);

        saved_address_list_view.setAdapter(mAdapter);
        // Single choice lets at most one address row be checked at a time.
        saved_address_list_view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        View.OnClickListener add_new_address_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        add_new_address_top.setOnClickListener(add_new_address_listener);
        add_new_address.setOnClickListener(add_new_address_listener);

    }

}
