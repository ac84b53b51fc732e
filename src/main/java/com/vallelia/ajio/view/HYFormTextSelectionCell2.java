/*
 * Shows a titled spinner described by a Hashtable and writes the user's choice back into that same
 * Hashtable. init must run before any selection event, because the listener methods write to the
 * table it stores. The title is read from key "title" and the options from a List under "values".
 * The chosen item is stored under "value", and that key is removed when nothing is selected.
 */
package com.vallelia.ajio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallelia.ajio.R;

import java.util.Hashtable;
import java.util.List;

public class HYFormTextSelectionCell2 extends LinearLayout implements AdapterView.OnItemSelectedListener
{
	private Spinner spinner;
    private TextView title;
    private Hashtable<String, Object> data;
    
	public HYFormTextSelectionCell2(Context context)
    {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hy_form_spinner, this);
        
        title = (TextView) findViewById(R.id.textViewTitle);	    
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
    }
	
	public void init(Hashtable<String,Object> data)
    {		
		this.data = data;
		
		title.setText(data.get("title").toString());
								
		// If "values" is absent or not a List, no adapter is set and the spinner is hidden with
		// GONE, so it takes no layout space.
		boolean hasItems = (data.get("values") instanceof List<?>);
				
		if(hasItems)
		{
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, (List<String>) data.get("values"));
			spinner.setAdapter(adapter);
		}
		
		spinner.setVisibility((hasItems ? VISIBLE : GONE));			
    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The selected item is read from the spinner rather than from position, so "value" holds
		// the item itself, such as the String at that index, not its number.
		data.put("value", spinner.getSelectedItem());		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		data.remove("value");
	}
}
