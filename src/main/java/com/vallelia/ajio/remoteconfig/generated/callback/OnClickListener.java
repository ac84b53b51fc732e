/*
 * Adapts View.OnClickListener to a Listener that also receives a fixed source id, so one Listener
 * can tell apart clicks that come from several views.
 */
package com.vallelia.ajio.remoteconfig.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    public final Listener listener;
    public final int sourceId;
    
    public OnClickListener(final Listener listener, final int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    
    @Override
    public void onClick(final View view) {
        this.listener._internalCallbackOnClick(this.sourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int p0, final View p1);
    }
}
