/*
 * Holds one process-wide Tag Manager ContainerHolder in a static field; getContainerHolder returns
 * whatever setContainerHolder last stored, and null before that.
 */
package com.vallelia.ajio.utility;

import com.google.android.gms.tagmanager.ContainerHolder;

public class GTMContainerHolder {

    private static ContainerHolder containerHolder;

    private GTMContainerHolder() {


    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder containerHolder) {
        GTMContainerHolder.containerHolder = containerHolder;
    }
}
