package com.vallelia.ajio.customviews.widgets;

import android.os.Bundle;

/**
 * The host of a fragment, told of what the fragment asks for: the fragment's tag, an operation
 * code and the operation's arguments.
 */
public interface OnFragmentInteractionListener {

    void onFragmentInteraction(String tag, int operationCode, Bundle bundle);

    /** Runs the operation [operationCode] of [tag] again (after a failed load). */
    default void replaceFragment(String tag, int operationCode) {
        onFragmentInteraction(tag, operationCode, null);
    }
}
