package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;
import com.vallelia.ajio.utility.AppUtils;

/**
 * Item-selected listener whose action depends on kind: 0 a popup list, 1 a search view, 2 a
 * drop-down preference, and any other kind the cancel-reason form.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SelectionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Position -1 means no item. Only a real position un-hides the list selection, and
                // only if the list exists.
                if (position != -1) {
                    PopupListView listView = ((ListPopupWindow) target).c;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((SearchView) target).h(position);
                return;
            case 2:
                // Negative positions are ignored. Otherwise position indexes the entry values
                // array.
                if (position >= 0) {
                    DropDownPreference dropDownPreference = (DropDownPreference) target;
                    String entryValue = dropDownPreference.getEntryValues()[position].toString();
                    // Reselecting the current value does nothing, and the change listener may
                    // veto. setValue runs only when the listener accepts.
                    if (entryValue.equals(dropDownPreference.getValue()) || !dropDownPreference.callChangeListener(entryValue)) {
                        return;
                    }
                    dropDownPreference.setValue(entryValue);
                    return;
                }
                return;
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
