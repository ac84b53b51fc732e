/*
 * Shows a sign-up form with email and password fields and, when the create button is tapped,
 * builds a customer registration query and hands it to RESTLoader with this activity as the
 * observer. Results come back through onReceiveResult, keyed by the web-service method. The home
 * icon in the action bar closes the activity.
 */
package com.vallelia.ajio.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryCustomer;
import com.vallelia.ajio.R;

public class CreateAccountActivity	extends	Activity	implements	View.OnClickListener,	RESTLoaderObserver

{

	private	Button	createButton;
	private	String	tempAccessToken	=	"";
	
	EditText email,password;
 
	@Override	
	public void onCreate(Bundle savedInstanceState)
	{
		 
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.new_account_layout);
	    
	    createButton	=	(Button)findViewById(R.id.create_my_acc_otp);
	    createButton.setOnClickListener(this);
	    
	    email=((EditText)findViewById(R.id.txt_email));
	    password=((EditText)findViewById(R.id.txt_password));
	    
	    //set blue title
	    ActionBar actionBar = this.getActionBar();
	    
	    
	    // The title is built as HTML so it renders bold and colored, with the localized string
	    // placed between the tags after two leading spaces.
	    Spanned title = Html.fromHtml("<b><font color=\"#233548\">  "+getResources().getString(R.string.create_an_account)+"</font></b>");
		// getActionBar returns null when the theme provides no action bar, so these calls need a
		// theme that has one.
		actionBar.setIcon(R.drawable.open_drawable_icon);
		
		actionBar.setTitle(title );
	    actionBar.setHomeButtonEnabled(true);
	    
	    setAlreadyLoginButton();
	}

	/**
	 * Sends the request to create an account	
	 */
	private	void	createAccount()
	{
		
		// Name and title code are fixed values. Only the login and password come from the form,
		// read as entered with no trimming or checks, so empty fields are sent as empty strings.
		QueryCustomer	query	=	new	QueryCustomer();
		query.setFirstName( "jio" );
		query.setLastName( "ajio" );
		query.setTitleCode( "mr" );
		query.setLogin( email.getText().toString() );	
		query.setPassword( password.getText().toString() );
		
		// Because this activity is passed as the observer, the reply is delivered later to
		// onReceiveResult with METHOD_REGISTER_CUSTOMER as its type.
		RESTLoader.execute(this,	WebserviceMethodEnums.METHOD_REGISTER_CUSTOMER,	query,	this,	true,	true);

	}
	
	/**
	 * Just initialize the request for temp token
	 */
	private	void	requestTempToken()
	{
		// Sends a QueryCustomer with no fields set. The reply arrives in onReceiveResult as
		// METHOD_REGISTER_TEMP_TOKEN, which the switch handles only through its default branch.
		QueryCustomer	query	=	new	QueryCustomer();
		RESTLoader.execute(this,	WebserviceMethodEnums.METHOD_REGISTER_TEMP_TOKEN,	query,	this,	true,	true);
	}

	@Override
	public	void	onClick(View v)
	{
		// Only the create button is registered with this listener, and any other id is ignored.
		switch	(v.getId())
		{
		case	R.id.create_my_acc_otp:
			createAccount();
			break;
		
		default:
			break;
		}
	}

	@Override
	public	void	onReceiveResult(RESTLoaderResponse	response,	WebserviceMethodEnums	webServiceType)
	{		
		switch	(webServiceType)
		{

			// The braces hold no statements and there is no break, so this case falls into
			// default.
			case	METHOD_REGISTER_CUSTOMER:{
			}
			
		default:
			break;
		}
	}
		
	@Override
	public	boolean onOptionsItemSelected(MenuItem	item)	{
	    switch (item.getItemId()) {
	        case	android.R.id.home:	//	This	is	called	then	we	click	on	top	logo
	            // Returning true marks the home item as handled. Other items go to the framework's
	            // default handling.
	            finish();
	            return	true;
	        default:
	            return	super.onOptionsItemSelected(item);
	    }
	}
	
	private void setAlreadyLoginButton() {
		Button loginButton = (Button)findViewById(R.id.login_button);
		// The listener body is empty, so tapping the login button has no effect here.
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});		
	}
}
