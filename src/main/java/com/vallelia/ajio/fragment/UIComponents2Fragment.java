/*
 * Inflates the fragment_ui_components2 layout without attaching it to the container, using the
 * framework android.app.Fragment rather than the support one.
 */
package com.vallelia.ajio.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;

public class UIComponents2Fragment extends Fragment {

    public UIComponents2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ui_components2, container, false);
    }
}
