package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The common base of the app's bottom sheets (the order summary and self-ship sheets). */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
