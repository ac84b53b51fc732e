/*
 * Callback receiving a width and height pair from a drawing step.
 */
package com.drarorel.uilib.widgets.commonimpl;

public interface CommonSizeImpl {
	void onDrawSize(int width, int height);
}
