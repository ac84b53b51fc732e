/*
 * Contract for switching a widget's font by an integer code.
 */
package com.drarorel.uilib.widgets.commonimpl;

public interface CustomFontChangeImpl {
	void setFontType(int fontType);
}
