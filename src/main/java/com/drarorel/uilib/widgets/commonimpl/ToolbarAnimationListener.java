/*
 * Callback signalled when a toolbar animation finishes.
 */
package com.drarorel.uilib.widgets.commonimpl;

public interface ToolbarAnimationListener {
	void onAnimationEnd();
}
