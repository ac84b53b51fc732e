package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;
import com.vallelia.ajio.utility.AppUtils;

/**
 * Item-selected listener of the cancel-reason form's reason spinner.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Object target = this.target;
        switch (this.kind) {
            // kinds 0, 1, 2: AppCompat ListPopupWindow/SearchView and androidx.preference DropDownPreference internals;
            // the libraries run their own copies.
            default:
                CancelReasonFragment cancelReasonFragment = (CancelReasonFragment) target;
                // The first entry is the placeholder; it only counts as a choice when TalkBack is on.
                if (cancelReasonFragment.reasonSpinner.getSelectedItemPosition() == 0) {
                    if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                        cancelReasonFragment.submitButton.setEnabled(true);
                        return;
                    } else {
                        cancelReasonFragment.submitButton.setEnabled(false);
                        return;
                    }
                }
                // Any entry after the placeholder always enables submit.
                cancelReasonFragment.submitButton.setEnabled(true);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
