/*
 * Contract for landing-page component views: a click listener is supplied, then page details are
 * pushed in through setData to render.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

public interface BaseComponentView {

    void setOnComponentClickListener(OnComponentClickListener onComponentClickListener);

    void setData(NewPageDetails newPageDetails);

}
