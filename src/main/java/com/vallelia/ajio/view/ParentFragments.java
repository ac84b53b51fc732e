/*
 * Hosts a child fragment back stack inside a layout it inflates, reports that stack's depth, and
 * never consumes back presses itself.
 */
package com.vallelia.ajio.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.R;
import com.vallelia.ajio.listener.OnBackClickListener;

public class ParentFragments extends Fragment implements OnBackClickListener {

    public ParentFragments() {
    }

    public static ParentFragments newInstance() {
        return new ParentFragments();
    }

    @Override
    public boolean onBackClick() {
        // Returning false leaves the back press to the caller.
        return false;
    }

    public int getStackCount() {
        // Reads the child manager, so the fragment must be attached to its host first.
        return getChildFragmentManager().getBackStackEntryCount();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_parent, container, false);
    }
}
