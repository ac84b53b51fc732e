/*
 * Declares a callback, onSubmit, that receives a list of strings.
 */
package com.vallelia.ajio.listener;

import java.util.ArrayList;

public interface SubmitListener {
    void onSubmit(ArrayList<String> arrayList);
}
