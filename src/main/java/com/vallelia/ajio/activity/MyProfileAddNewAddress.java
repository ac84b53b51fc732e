/*
 * Builds an address entry form. Its ten text fields are each registered with one shared
 * FormValidator in onCreate. The Save button then asks that validator to check them and Reset asks
 * it to clear them.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioEditText;
import com.vallelia.ajio.R;

public class MyProfileAddNewAddress extends Activity {

    /**
     * Kept as a field so that both click listeners reach the same validator and every registration
     * made in onCreate.
     */
    FormValidator formValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprofile_newaddress_layout);

        // Must exist before the addValidation calls below, since each field is registered with the
        // message supplied alongside it.
        formValidator =  new FormValidator(ValdiationTypes.BASICVALIDATOR);
        AjioEditText first_name = (AjioEditText) findViewById(R.id.first_name);
        AjioEditText last_name = (AjioEditText) findViewById(R.id.last_name);
        AjioEditText address1 = (AjioEditText) findViewById(R.id.address1);
        AjioEditText address2 = (AjioEditText) findViewById(R.id.address2);
        AjioEditText land_mark = (AjioEditText) findViewById(R.id.land_mark);
        AjioEditText town = (AjioEditText) findViewById(R.id.town);
        AjioEditText city_district = (AjioEditText) findViewById(R.id.city_district);
        AjioEditText state = (AjioEditText) findViewById(R.id.state);
        AjioEditText pincode = (AjioEditText) findViewById(R.id.pincode);
        AjioEditText mobile = (AjioEditText) findViewById(R.id.mobile);

        AjioButton reset = (AjioButton) findViewById(R.id.reset);
        AjioButton save = (AjioButton) findViewById(R.id.save);

        // Nine fields share the generic mandatory message; only the mobile field gets its own
        // text, which describes a ten-digit number that does not start with zero.
        formValidator.addValidation(first_name, "This field is mandatory");
        formValidator.addValidation(last_name, "This field is mandatory");
        formValidator.addValidation(address1, "This field is mandatory");
        formValidator.addValidation(address2, "This field is mandatory");
        formValidator.addValidation(land_mark, "This field is mandatory");
        formValidator.addValidation(town, "This field is mandatory");
        formValidator.addValidation(city_district, "This field is mandatory");
        formValidator.addValidation(state, "This field is mandatory");
        formValidator.addValidation(pincode, "This field is mandatory");
        formValidator.addValidation(mobile, "Number should be 10 digits long and must not start with zero");

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save only hands off to the validator; this listener does nothing further with
                // the field values.
                formValidator.validate();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset goes through the same validator, so it reaches exactly the fields
                // registered above.
                formValidator.clear();
            }
        });


    }
}
