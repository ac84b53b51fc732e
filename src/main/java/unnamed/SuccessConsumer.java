package unnamed;

import com.vallelia.ajio.myaccount.order.OnInvoiceListener;
import com.vallelia.ajio.utility.PDFCreator;

import io.reactivex.functions.Action;

/** When the invoice has been written, tells the listener that it was downloaded. */
public final class SuccessConsumer implements Action {

    private final PDFCreator creator;

    public SuccessConsumer(PDFCreator creator) {
        this.creator = creator;
    }

    @Override
    public void run() {
        OnInvoiceListener listener = creator.getOnInvoiceListener();
        if (listener != null) {
            listener.onInvoiceDownload(true);
        }
    }
}
