/*
 * Callback for asking whether a keyed preview is selected and for reporting applied settings.
 */
package com.vallelia.ajio.devsettings;

public interface ApplySettingsClickListener {
	boolean isPreviewSelected(String key);

	void onSettingsApplied();
}
