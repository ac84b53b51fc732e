/*
 * Abstract fragment base whose only override, onCreateOptionsMenu, just defers to Fragment's own
 * implementation, so subclasses get the default menu behaviour.
 */
package com.vallelia.ajio.payment.fragment;

import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment{

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

}
