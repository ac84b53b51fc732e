package com.drarorel.uilib;

import android.os.Bundle;

/**
 * defines a very very very basic contract for allowing fragments to interact with their owning activities (or fragments).
 */
public interface OnFragmentInteractionListener
{
    /**
     * defines a very very very basic contract for allowing fragments to interact with their owning activities (or fragments).
     * Implementers of this interface are supposed to check the system state with this callback any actions to be taken when the fragment wants to interact with it's parent entity... Activity or Fragment
     */
    void onFragmentInteraction(String fragTag, int eventArg, Bundle bundle);
}
