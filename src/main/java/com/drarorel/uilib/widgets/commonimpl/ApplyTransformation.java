/*
 * Contract for supplying a list of views to act upon.
 */
package com.drarorel.uilib.widgets.commonimpl;

import android.view.View;

import java.util.ArrayList;

public interface ApplyTransformation {
	ArrayList<View> onViews();
}
