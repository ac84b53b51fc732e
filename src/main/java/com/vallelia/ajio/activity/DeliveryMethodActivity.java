/*
 * Lists the cart's delivery modes and lets the user pick one, with a DeliveryMethodController
 * holding the list and replying through Handler messages. The adapter is built on the controller's
 * model list, so message 1 only has to notify the adapter. Tapping a row sends that mode's code to
 * the controller. Message 2 closes the screen, and message 3 shows a toast.
 */
package com.vallelia.ajio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calvitro.mobile.model.cart.CartDeliveryMode;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.DeliveryMethodAdapter;
import com.vallelia.ajio.controller.DeliveryMethodController;

import java.util.ArrayList;

/**
 * Activity which Contains list of
 * delivery methods
 */
public class DeliveryMethodActivity extends HybrisListActivity implements Handler.Callback, AdapterView.OnItemClickListener{

	private	DeliveryMethodAdapter	mAdapter;
	
	/**
	 * Controller	= Model (list of delivery modes)
	 * 				+ Brain that control the flow of data
	 */
	private	DeliveryMethodController	controller;	

	/**
	 * Populate the Adapter with data
	 */
	private	void	populateData()	{
		controller.getCartDeliveryModes(this);
	}
	
	@Override
	protected	void	onCreate(Bundle	savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_list);
		 // The model starts empty, so rows appear only after a refresh message arrives.
		 controller = new DeliveryMethodController(this, new ArrayList<CartDeliveryMode>());
		//Register this activity as receiver of the controller's messages
		controller.addOutboxHandler(new Handler(this));
		mAdapter	=	new	DeliveryMethodAdapter(this, controller.getModel());
		setListAdapter(mAdapter);
		
		getListView().setSelector(R.drawable.list_selector);
		getListView().setOnItemClickListener(this);
		
		// Called last, after the handler and adapter exist, so any message the controller sends
		// can be acted on.
		populateData();
	}
	
	@Override
	public	boolean	onCreateOptionsMenu(Menu	menu)	{
		// Returning false keeps the options menu from being shown.
		return	false;
	}

	@Override
	public	boolean	handleMessage(Message	msg) {
		boolean	result;
		switch(msg.what) {
		case 1: // refresh data
				mAdapter.notifyDataSetChanged();
				result	=	true;
				break;
		case	2: // redirect
			finish();
			result	=	true;
			break;
			
		case 3: // show message
			// msg.obj must be non-null, because toString is called on it. The toast uses the
			// application context, not this activity.
			Toast.makeText(AJIOApplication.getContext(), msg.obj.toString(), Toast.LENGTH_LONG).show();
			result	=	true;
			break;
			
		default:
			result	=	false;
			break;
		}	
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes directly into the model list, which is the same list the
		// adapter shows.
		CartDeliveryMode orderEntry = controller.getModel().get(position);
		controller.setCartDeliveryMode(this,orderEntry.getCode());
		
	}
	
	
	
	
}
