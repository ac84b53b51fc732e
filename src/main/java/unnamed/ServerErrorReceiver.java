/*
 * Turns a broadcast's alert_type extra into UI on the held activity. A general error shows a long
 * toast and hides the slow-internet notice. A retry start shows that notice, and a retry success
 * hides it. Any other value, including null when the extra is missing, opens a non-cancelable
 * error bottom sheet if the activity is not finishing, then hides the notice.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.vallelia.ajio.R;
import payment.ril.com.ui.base.BaseActivity;
import com.vallelia.ajio.payment.fragment.ErrorBottomSheetDialog;
import com.vallelia.ajio.payment.utils.SERVERERROR;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.UiUtils;

public final class ServerErrorReceiver extends BroadcastReceiver {
    public final BaseActivity activity;

    public ServerErrorReceiver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SERVERERROR servererror = (SERVERERROR) intent.getSerializableExtra("alert_type");
        SERVERERROR servererror2 = SERVERERROR.OTHERS_ERRORS;
        BaseActivity baseActivity = this.activity;
        if (servererror == servererror2) {
            String string = UiUtils.getString(R.string.something_wrong_msg);
            // The same message is also placed into the acc_alert_message pattern to form the
            // toast's second text.
            DialogUtil.showLongToast(string, String.format(UiUtils.getString(R.string.acc_alert_message), string));
            baseActivity.dismissSlowInternetNotification();
            return;
        }
        SERVERERROR servererror3 = SERVERERROR.NO_INTERNET_RETRY_INITIATED;
        if (servererror == servererror3) {
            baseActivity.showSlowInternetNotification();
            return;
        }
        if (servererror == SERVERERROR.NO_INTERNET_RETRY_SUCCESS) {
            baseActivity.dismissSlowInternetNotification();
            return;
        }
        // A fragment is not shown on a finishing activity, but the notice is still dismissed below
        // either way.
        if (!baseActivity.isFinishing()) {
            DialogFragment newInstance = ErrorBottomSheetDialog.newInstance(servererror);
            // A non-cancelable sheet cannot be dismissed by back press or an outside touch.
            newInstance.setCancelable(false);
            newInstance.show(baseActivity.getSupportFragmentManager(), "ErrorBottomSheetDialog");
        }
        baseActivity.dismissSlowInternetNotification();
    }
}
