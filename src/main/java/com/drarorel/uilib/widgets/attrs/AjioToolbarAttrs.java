/*
 * Mutable holder for a toolbar's typeface, starting navigation state and title state, exposed
 * through getters and setters. Nothing in it validates values, so any field may be null.
 */
package com.drarorel.uilib.widgets.attrs;

import android.graphics.Typeface;

import com.drarorel.uilib.widgets.enums.ToolbarStartingNavigationState;
import com.drarorel.uilib.widgets.enums.ToolbarTitleState;

public class AjioToolbarAttrs {
	Typeface ajioTypeface;
	ToolbarStartingNavigationState ajioStartingNavigationState;
	ToolbarTitleState ajioTitleState;
	
	/**
	 * Assigns none of the fields, so all three getters return null until their setters are called.
	 */
	public AjioToolbarAttrs(int fontType, int navType, int ajioTitleState) {
		
	}
	
	/**
	 * Stores the three values as given, with no null checks.
	 */
	public AjioToolbarAttrs(Typeface ajioTypeface, ToolbarStartingNavigationState ajioStartingNavigationState, ToolbarTitleState ajioTitleState) {
		this.ajioTypeface = ajioTypeface;
		this.ajioStartingNavigationState = ajioStartingNavigationState;
		this.ajioTitleState = ajioTitleState;
	}
	
	public ToolbarStartingNavigationState getAjioStartingNavigationState() {
		return ajioStartingNavigationState;
	}
	
	public ToolbarTitleState getAjioTitleState() {
		return ajioTitleState;
	}
	
	public Typeface getAjioTypeface() {
		return ajioTypeface;
	}
	
	public void setAjioStartingNavigationState(
			ToolbarStartingNavigationState ajioStartingNavigationState) {
		this.ajioStartingNavigationState = ajioStartingNavigationState;
	}
	
	public void setAjioTitleState(ToolbarTitleState ajioTitleState) {
		this.ajioTitleState = ajioTitleState;
	}
	
	public void setAjioTypeface(Typeface ajioTypeface) {
		this.ajioTypeface = ajioTypeface;
	}
}
