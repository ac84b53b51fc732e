package payment.ril.com.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's payment fragments. A pay-now answer can be an HTML page (the bank's or the
 * gateway's) instead of JSON; the receivers hand it to the fragment, which shows it.
 */
public abstract class BaseFragment extends Fragment {

    /** Shows the HTML page the payment engine answered with. */
    public abstract void postWebContent(String html);
}
