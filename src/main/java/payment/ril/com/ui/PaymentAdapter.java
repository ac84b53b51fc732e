/*
 * Renders a payment screen as a RecyclerView list whose rows are described by RvData entries. Each
 * entry's integer type becomes the row's view type. onCreateViewHolder maps that type to a layout
 * and a BasePaymentViewHolder subclass. onBindViewHolder casts the holder back by the same type
 * and feeds it either the entry's own data or instrument details from the shared
 * PaymentInstruments, found by code through getInstrumentType. The two switches must stay in step,
 * because binding casts to the class that creation built for the same type.
 */
package payment.ril.com.ui;

import com.vallelia.ajio.payment.view.RvData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import payment.ril.com.PaymentUtil;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.viewholder.BasePaymentViewHolder;
import payment.ril.com.ui.viewholder.BottomMessageViewHolder;
import payment.ril.com.ui.viewholder.PaymentCODViewHolder;
import payment.ril.com.ui.viewholder.PaymentCreditCardViewHolder;
import payment.ril.com.ui.viewholder.PaymentDividerViewHolder;
import payment.ril.com.ui.viewholder.PaymentEarningViewHolder;
import payment.ril.com.ui.viewholder.PaymentInternalWalletViewHolder;
import payment.ril.com.ui.viewholder.PaymentNetBankingViewHolder;
import payment.ril.com.ui.viewholder.PaymentNewTitleViewHolder;
import payment.ril.com.ui.viewholder.PaymentOfferViewHolder;
import payment.ril.com.ui.viewholder.PaymentOptionViewHolder;
import payment.ril.com.ui.viewholder.PaymentShippingViewHolder;
import payment.ril.com.ui.viewholder.PaymentSpaceViewHolder;
import payment.ril.com.ui.viewholder.PaymentTCViewHolder;
import payment.ril.com.ui.viewholder.PaymentTitleViewHolder;
import payment.ril.com.ui.viewholder.PaymentUPIViewHolder;
import payment.ril.com.ui.viewholder.PaymentWalletViewHolder;
import payment.ril.com.ui.viewholder.TrustMarkerViewHolder;
import payment.ril.com.ui.viewmodel.PaymentViewModel;

import androidx.lifecycle.LifecycleOwner;

public class PaymentAdapter extends RecyclerView.Adapter<BasePaymentViewHolder> {
    /**
     * Rows in display order, stored by reference as the constructor received them. getItemCount,
     * getItemViewType and onBindViewHolder all treat a null list as empty.
     */
    public ArrayList<RvData> dataSet;
    /**
     * Instrument details shared by every row: getInstrumentType searches its detail list, and the
     * offer and cash-on-delivery rows read banners and cash-on-delivery information from it
     * directly.
     */
    public PaymentInstruments data;
    /**
     * Click callback handed to the holders that accept one at creation; types 2, 3, 5, 6, 15, 16,
     * 25 and the divider are built without it.
     */
    public ClickListener listener;
    /**
     * Used only when creating the card row (type 8), together with lifecycleOwner.
     */
    public PaymentViewModel mPaymentViewModel;
    public LifecycleOwner lifecycleOwner;
    /**
     * When true, types 1, 2, 3, 6, 8, 9, 10, 11, 12 and 13 inflate their padded layout variant;
     * the other types always use a single layout.
     */
    public boolean isPaddingRequired;

    /**
     * Stores every argument as given, with no copying or checks, so a null rvData simply produces
     * an empty list.
     */
    public PaymentAdapter(PaymentViewModel mPaymentViewModel, LifecycleOwner lifecycleOwner, ArrayList<RvData> rvData, PaymentInstruments data, ClickListener listener, boolean isPaddingRequired) {
        this.dataSet = rvData;
        this.data = data;
        this.listener = listener;
        this.mPaymentViewModel = mPaymentViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.isPaddingRequired = isPaddingRequired;
    }

    @Override
    public int getItemCount() {
        return dataSet != null ? dataSet.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a position past the end gives -1, which no case in onCreateViewHolder
        // matches, so such a row would be created as a divider.
        if (dataSet != null  && position < dataSet.size())
            return dataSet.get(position).getType();

        return -1;
    }

    @Override
    public BasePaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every case inflates with attachToRoot false, because RecyclerView attaches the row view
        // itself. Example: with isPaddingRequired true, type 8 inflates row_payment_cards_padding
        // and builds a PaymentCreditCardViewHolder.
        switch (viewType) {
            case 1:
                // Declared in the first case and reused by the later ones, since all cases of a
                // switch share one scope.
                View view;
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_offer_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_offer, parent, false);

                }
                return new PaymentOfferViewHolder(view, listener);
            case 2:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_title_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_title, parent, false);

                }
                return new PaymentTitleViewHolder(view);
            case 3:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_options_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_options, parent, false);

                }
                return new PaymentOptionViewHolder(view);
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_space, parent, false);
                return new PaymentSpaceViewHolder(view);
            case 6:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_shipping_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_shipping, parent, false);

                }
                return new PaymentShippingViewHolder(view);
            case 11:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_wallet_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_wallet, parent, false);

                }
                return new PaymentWalletViewHolder(view, listener);
            case 8:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_cards_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_cards, parent, false);

                }
                // The card holder is the only one that receives the view model, the lifecycle
                // owner and a trailing true argument.
                return new PaymentCreditCardViewHolder(mPaymentViewModel,lifecycleOwner,view, listener, true);
            case 9:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_netbanking_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_netbanking, parent, false);

                }
                return new PaymentNetBankingViewHolder(view, listener);
            case 13:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_cod_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_cod, parent, false);

                }
                return new PaymentCODViewHolder(view, listener);
            case 12:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_upi_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_upi, parent, false);

                }
                return new PaymentUPIViewHolder(view, listener);
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_tc, parent, false);
                return new PaymentTCViewHolder(view, listener);
            case 10:
                if (isPaddingRequired) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_payment_screen_credit_redeem_layout_padding, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_payment_screen_credit_redeem_layout, parent, false);

                }
                return new PaymentInternalWalletViewHolder(view, listener);
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_earning, parent, false);
                return new PaymentEarningViewHolder(view, listener);
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_layout_trustmarker, parent, false);
                return new TrustMarkerViewHolder(view);
            case 16:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_layout_bottom_msg, parent, false);
                return new BottomMessageViewHolder(view);
            case 25:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_new_title, parent, false);
                return new PaymentNewTitleViewHolder(view);
            // Any type without its own case, including the -1 from getItemViewType, falls back to
            // a divider row.
            default:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_divider, parent, false);
                return new PaymentDividerViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(BasePaymentViewHolder holder, int position) {
        // The bounds check mirrors getItemViewType. Rows of type 5, type 14 and any unmatched type
        // get no binding, because the switch below has no case for them.
        if (dataSet != null  && position < dataSet.size()) {
            RvData rvData = dataSet.get(position);
            // The type is read again through getItemViewType, so each cast below matches the
            // holder class that onCreateViewHolder built for this type.
            int rvType = getItemViewType(position);
            switch (rvType) {
                // Offer rows take banners from the shared instruments, not from the row entry, and
                // record their adapter position.
                case 1:
                    ((PaymentOfferViewHolder) holder).setOfferData(data.getBanners());
                    holder.setPosition(position);
                    break;
                case 6:
                    ((PaymentShippingViewHolder) holder).setNameText(rvData.getData());
                    break;
                case 2:
                    PaymentTitleViewHolder titleViewHolder = (PaymentTitleViewHolder) holder;
                    titleViewHolder.setTitleText(rvData.getData());
                    titleViewHolder.refreshView();
                    break;

                case 3:
                    ((PaymentOptionViewHolder) holder).setTitleText(rvData.getData());
                    break;
                case 11:
                    ((PaymentWalletViewHolder) holder).setWalletData(getInstrumentType(ConstantUtils.WALLET));
                    holder.setPosition(position);
                    ((PaymentWalletViewHolder) holder).refreshView();
                    break;
                case 10:
                    holder.setPosition(position);
                    PaymentInternalWalletViewHolder internalWalletViewHolder = (PaymentInternalWalletViewHolder) holder;
                    internalWalletViewHolder.setWalletData(getInstrumentType(ConstantUtils.INTERNAL_WALLET));
                    internalWalletViewHolder.refreshView();
                    break;
                // Unlike the other instrument rows, the saved-card lookup goes through PaymentUtil
                // with the shared instruments, and it runs after refreshView.
                case 8:
                    holder.setPosition(position);
                    PaymentCreditCardViewHolder creditCardViewHolder = (PaymentCreditCardViewHolder) holder;
                    creditCardViewHolder.refreshView();
                    creditCardViewHolder.setData(PaymentUtil.getInstrumentType(ConstantUtils.SAVED_CARD, data));
                    break;
                case 9:
                    // The net-banking row is bound only when that instrument exists and has an
                    // info list; otherwise neither data nor position is set on this holder.
                    PaymentInstrumentType bankingType = getInstrumentType(ConstantUtils.NET_BANKING);
                    if (bankingType != null) {
                        List<PaymentInstrumentInfo> info = bankingType.getPaymentInstrumentsInfo();
                        if (info != null) {
                            ((PaymentNetBankingViewHolder) holder).setData(info);
                            holder.setPosition(position);
                            ((PaymentNetBankingViewHolder) holder).refreshView();
                        }
                    }
                    break;
                case 13:
                    holder.setPosition(position);
                    PaymentCODViewHolder codViewHolder = (PaymentCODViewHolder) holder;
                    // Combines three sources: the cash-on-delivery instrument, the shared
                    // cash-on-delivery information and this row entry's bank offers.
                    codViewHolder.setData(getInstrumentType(ConstantUtils.CASHONDELIVERY), data.getCashOnDeliveryInformation(), rvData.getBankOffers());
                    codViewHolder.refreshView();
                    break;
                case 12:
                    holder.setPosition(position);
                    PaymentUPIViewHolder upiViewHolder = (PaymentUPIViewHolder) holder;
                    // UPI rows get two separate lookups, the UPI instrument and the saved-UPI
                    // instrument; either one is null when its code is absent.
                    upiViewHolder.setData(getInstrumentType(ConstantUtils.UPI), getInstrumentType(ConstantUtils.SAVED_UPI));

                    upiViewHolder.refreshView();
                    break;
                case 7:

                    // The earning row scans the internal-wallet instrument's info list for the
                    // first entry whose type equals the literal below and passes that entry's earn
                    // value. The inner break leaves only the for loop, and the outer break then
                    // leaves the switch. When nothing matches, setData is never called.
                    PaymentInstrumentType tmpIns = getInstrumentType(ConstantUtils.INTERNAL_WALLET);
                    if (tmpIns != null && tmpIns.getPaymentInstrumentsInfo() != null && tmpIns.getPaymentInstrumentsInfo().size() > 0) {
                        for (int i = 0; i < tmpIns.getPaymentInstrumentsInfo().size(); i++) {
                            if ("AJIO_CASH_WALLET".equals(tmpIns.getPaymentInstrumentsInfo().get(i).getType())) {
                                PaymentEarningViewHolder earningViewHolder = (PaymentEarningViewHolder) holder;
                                earningViewHolder.setData(tmpIns.getPaymentInstrumentsInfo().get(i).getEarn());
                                break;
                            }
                        }
                    }
                    break;
                case 25:
                    PaymentNewTitleViewHolder newTitleViewHolder = (PaymentNewTitleViewHolder) holder;
                    newTitleViewHolder.setTitleText(rvData.getData());
                    newTitleViewHolder.refreshView();
                    break;

                case 15:
                    ((TrustMarkerViewHolder) holder).setTrustMarkerText(rvData.getData());
                    break;
                case 16:
                    ((BottomMessageViewHolder) holder).setBottomMessage(rvData.getData());
                    break;
            }
        }
    }

    /**
     * Linear search over the instrument details that compares codes without regard to case and
     * returns the first match. It returns null when data is null, its detail list is null, or no
     * code matches; for example, a request for "upi" would match an entry coded "UPI".
     */
    private PaymentInstrumentType getInstrumentType(String instrumentCode) {
        PaymentInstrumentType instrumentType = null;
        if(this.data != null && this.data.getPaymentInstrumentDetails()!= null) {
            for (PaymentInstrumentType pi : this.data.getPaymentInstrumentDetails()) {
                if (pi.getPaymentInstrumentCode().equalsIgnoreCase(instrumentCode)) {
                    instrumentType = pi;
                    break;
                }
            }
        }
        return instrumentType;
    }

}
