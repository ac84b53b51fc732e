/*
 * Abstract support Fragment whose subclasses must implement a no-argument onDataRefresh hook.
 */
package com.vallelia.ajio.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFacetFragment extends Fragment {
    public abstract void onDataRefresh();
}
