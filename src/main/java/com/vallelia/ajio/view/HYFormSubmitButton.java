/*
 * Wraps a single Button, inflated from the hy_form_button_submit layout into this LinearLayout,
 * and forwards text and click-listener setup to it so callers never reach the inner button
 * directly.
 */
package com.vallelia.ajio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;

public class HYFormSubmitButton extends LinearLayout
{
    private Button button;
	
	public HYFormSubmitButton(Context context)
    {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hy_form_button_submit, this);
        
        // The lookup must come after inflate has attached the layout; otherwise button stays null
        // and both setters would throw.
        button = (Button) findViewById(R.id.buttonSubmit);	    	
    }
	
	public void setButtonText(String text)
	{
		button.setText(text);
	}
	
	public void setOnButtonClickListener(View.OnClickListener listener)
	{
		button.setOnClickListener(listener);
	}
}
