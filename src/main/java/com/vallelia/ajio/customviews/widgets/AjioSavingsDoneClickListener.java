/*
 * Callback with one no-argument method, fired when a done action is clicked.
 */
package com.vallelia.ajio.customviews.widgets;

public interface AjioSavingsDoneClickListener {

    void onDoneClick();
}
