// Stand-in for ContainerHolder of Google Tag Manager (com.google.android.gms:play-services-tagmanager), not
// served by the registry: the holder type of a loaded container (none loads here).
package com.google.android.gms.tagmanager;

public interface ContainerHolder {
}
