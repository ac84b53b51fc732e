/*
 * Callbacks a customer-care fragment uses to have its host open activities, with a result, with
 * intent flags or while finishing. It can also set a result bundle, show a toast with a status
 * code, or finish.
 */
package com.vallelia.ajio.ondemand.customercare;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface CCFragmentInteractionListener {

    void openActivity(Bundle bundle, Class<?> cls);

    void openActivityforResult(Bundle bundle, Fragment targetFragment, Class<?> cls, int requestcode);

    void setResult(Bundle bundle);

    void showToastNotification(Context context, String message, int toast_status);

    void finishActivity();

    void openActivityWithFlags(Bundle bundle, Class<?> cls, int flags);

    void openActivityAndFinish(Bundle bundle, Class<?> cls);

}
