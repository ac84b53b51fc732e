/*
 * Builds a BaseFirebaseRemoteConfigWrapper from a Context and adds no behaviour of its own.
 */
package com.vallelia.ajio.remoteconfig;

import android.content.Context;

public class FirebaseRemoteConfigWrapper  extends BaseFirebaseRemoteConfigWrapper
{
    public FirebaseRemoteConfigWrapper (Context context)
    {
        super(context);
    }
}
