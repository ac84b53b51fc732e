/*
 * Contract for a landing-page component view that binds one page-details record and reports taps
 * to a listener.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

public interface BaseComponentView {

    void setData(NewPageDetails data);

    void setOnComponentClickListener(OnComponentClickListener listener);

}
