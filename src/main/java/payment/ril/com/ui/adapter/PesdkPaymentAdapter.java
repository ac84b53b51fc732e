/*
 * Builds the rows of the payment-options list in a RecyclerView. Each RvData in dataSet carries a
 * numeric view type. onCreateViewHolder turns that type into a luxury or standard layout, chosen
 * from InstanceData, plus the matching holder. onBindViewHolder then fills the holder, mostly with
 * a PaymentInstrumentType found in the shared PaymentInstruments by instrument code. Both dataSet
 * and data are public and are read again on every bind, so any change to them shows only in rows
 * bound afterwards. A type without its own creation case becomes a divider row.
 */
package payment.ril.com.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentUtil;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.paymentsdk.R;
import com.vallelia.ajio.payment.view.RvData;
import payment.ril.com.ui.viewholder.BasePaymentViewHolder;
import payment.ril.com.ui.viewholder.BottomMessageViewHolder;
import payment.ril.com.ui.viewholder.PaymentDividerViewHolder;
import payment.ril.com.ui.viewholder.PaymentEarningViewHolder;
import payment.ril.com.ui.viewholder.PaymentNewTitleViewHolder;
import payment.ril.com.ui.viewholder.PaymentOptionViewHolder;
import payment.ril.com.ui.viewholder.PaymentShippingViewHolder;
import payment.ril.com.ui.viewholder.PaymentSpaceViewHolder;
import payment.ril.com.ui.viewholder.PaymentTCViewHolder;
import payment.ril.com.ui.viewholder.PeSdkOfferViewHolder;
import payment.ril.com.ui.viewholder.PesdkCODViewHolder;
import payment.ril.com.ui.viewholder.PesdkCreditCardViewHolder;
import payment.ril.com.ui.viewholder.PesdkInternalWalletViewHolder;
import payment.ril.com.ui.viewholder.PesdkNetBankingViewHolder;
import payment.ril.com.ui.viewholder.PesdkPaymentWalletViewHolder;
import payment.ril.com.ui.viewholder.PesdkTitleViewHolder;
import payment.ril.com.ui.viewholder.PesdkUPIViewHolder;
import payment.ril.com.ui.viewholder.TrustMarkerViewHolder;
import payment.ril.com.ui.viewmodel.PaymentViewModel;

import androidx.lifecycle.LifecycleOwner;

public class PesdkPaymentAdapter extends RecyclerView.Adapter<BasePaymentViewHolder> {

  /**
   * Row list driving count and view types; null is treated as an empty list.
   */
  public ArrayList<RvData> dataSet;
  /**
   * Source of instrument lookups, banners, cash-on-delivery info and the multi-wallet flag.
   * Binding offer, COD or internal-wallet rows calls methods on it directly, so it must be
   * non-null whenever such rows exist.
   */
  public PaymentInstruments data;
  public ClickListener listener;
  public PaymentViewModel mPaymentViewModel;
  public LifecycleOwner lifecycleOwner;
  public boolean isSinglePageCheckout;

  /**
   * Stores every argument as given; the view model and lifecycle owner are only passed on to the
   * card holder.
   */
  public PesdkPaymentAdapter(PaymentViewModel paymentViewModel,
      LifecycleOwner lifecycleOwner, ArrayList<RvData> dataSet,
      PaymentInstruments data, ClickListener listener,boolean isSinglePageCheckout) {
    this.dataSet = dataSet;
    this.data = data;
    this.listener = listener;
    this.mPaymentViewModel = paymentViewModel;
    this.lifecycleOwner = lifecycleOwner;
    this.isSinglePageCheckout = isSinglePageCheckout;
  }

  /**
   * Scans the instrument details in order and returns the first entry whose code matches the key,
   * ignoring case. For example, a stored code "Wallet" matches the key "WALLET". It returns null
   * when data or its detail list is null, or when nothing matches, so callers must handle null.
   */
  private PaymentInstrumentType getInstrumentType(String key) {
    if (data != null && data.getPaymentInstrumentDetails() != null) {
      for (PaymentInstrumentType instType : data.getPaymentInstrumentDetails()) {
        if (instType.getPaymentInstrumentCode().equalsIgnoreCase(key)) {
          return instType;
        }
      }
    }
    return null;
  }

  @Override
  public int getItemCount() {
    return dataSet == null ? 0 : dataSet.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Returns -1 for a null list or an out-of-range position. In onCreateViewHolder, -1 falls to
    // the default case and yields a divider.
    return dataSet == null || position >= dataSet.size() ? -1 : dataSet.get(position).getType();
  }


  @Override
  public void onBindViewHolder(BasePaymentViewHolder holder, int position) {
    // Same bounds guard as getItemViewType, so no row is read past the end of the list.
    if (dataSet == null || position >= dataSet.size()) {
      return;
    }
    RvData item = dataSet.get(position);
    // Types with no case here, such as the space and terms rows, need no data and are left as
    // inflated.
    switch (getItemViewType(position)) {
      case 2:
        PesdkTitleViewHolder titleViewHolder = (PesdkTitleViewHolder) holder;
        titleViewHolder.setTitleText(item.getData());
        titleViewHolder.refreshView();
        break;
      // Offer rows take their banners from the shared instruments, not from the row item.
      case 1:
        ((PeSdkOfferViewHolder)holder).setOfferData(data.getBanners());
        holder.setPosition(position);
        break;

      case 7:

        // Only the first info entry's earn value is used. If the wallet type or its info list is
        // missing or empty, nothing is set and a recycled holder keeps its previous content.
        PaymentInstrumentType type = getInstrumentType(ConstantUtils.INTERNAL_WALLET);
        if (type != null && type.getPaymentInstrumentsInfo() != null
            && type.getPaymentInstrumentsInfo().size() > 0) {
          ((PaymentEarningViewHolder) holder)
              .setData(type.getPaymentInstrumentsInfo().get(0).getEarn());
        }
        break;

      case 8:
        // Unlike the other rows, the card row looks up saved cards through PaymentUtil with the
        // shared data rather than the local helper, and refreshes before its data is set.
        holder.setPosition(position);
        PesdkCreditCardViewHolder cardViewHolder = (PesdkCreditCardViewHolder) holder;
        cardViewHolder.refreshView();
        cardViewHolder.setData(
                PaymentUtil.getInstrumentType(ConstantUtils.SAVED_CARD,data));
        break;
      case 9:
        type =
            getInstrumentType(ConstantUtils.NET_BANKING);
        // With no net-banking info, neither the data nor the position is updated for this holder.
        if (type != null && type.getPaymentInstrumentsInfo() != null) {
          ((PesdkNetBankingViewHolder) holder).setData(
              type.getPaymentInstrumentsInfo());
          holder.setPosition(position);
          ((PesdkNetBankingViewHolder) holder).refreshView();
        }
        break;
      case 13:
        holder.setPosition(position);
        PesdkCODViewHolder codViewHolder = (PesdkCODViewHolder) holder;
        // COD combines three sources: the instrument type, which may be null, the order's
        // cash-on-delivery details, and the bank offers carried on this row.
        codViewHolder.setData(getInstrumentType(ConstantUtils.CASHONDELIVERY),
            data.getCashOnDeliveryInformation(), item.getBankOffers());
        codViewHolder.refreshView();
        break;
      case 12:
        holder.setPosition(position);
        PesdkUPIViewHolder upiViewHolder = (PesdkUPIViewHolder) holder;
        // The UPI row receives both the plain and the saved UPI lookups, and either may be null.
        upiViewHolder.setData(getInstrumentType(ConstantUtils.UPI),
            getInstrumentType(ConstantUtils.SAVED_UPI));
        upiViewHolder.refreshView();
        break;
      case 10:
        holder.setPosition(position);
        PesdkInternalWalletViewHolder walletViewHolder = (PesdkInternalWalletViewHolder) holder;
        PaymentInstrumentType instrumentType = getInstrumentType(
            ConstantUtils.INTERNAL_WALLET);
        // The multi-service flag comes from the shared instruments, not from the wallet instrument
        // type.
        boolean isMultipleServiceEnabled=data.isMultipleInternalWalletServiceEnabled();
        walletViewHolder.setWalletData(instrumentType,isMultipleServiceEnabled);
        walletViewHolder.refreshView();
        break;
      case 11:
        ((PesdkPaymentWalletViewHolder) holder)
            .setWalletData(getInstrumentType(ConstantUtils.WALLET));
        holder.setPosition(position);
        ((PesdkPaymentWalletViewHolder) holder).refreshView();
        break;
      case 6:
        // This local shadows the data field within the switch and refers to the row item.
        RvData data = item;
        // A holder of another class is silently left unbound.
        if (holder instanceof PaymentShippingViewHolder) {
          ((PaymentShippingViewHolder) holder).setNameText(data.getData());
        }
        break;
      case 16:
        BottomMessageViewHolder bottomMessageViewHolder = (BottomMessageViewHolder) holder;
        bottomMessageViewHolder.setBottomMessage(item.getData());
        break;
      case 15:
        TrustMarkerViewHolder trustMarkerViewHolder = (TrustMarkerViewHolder) holder;
        trustMarkerViewHolder.setTrustMarkerText(item.getData());
        break;
      case 3:
        if (holder instanceof PaymentOptionViewHolder) {
          ((PaymentOptionViewHolder) holder).setTitleText(item.getData());
        }
        break;
      case 25:
        // Leaves the switch early when the holder is not a new-title holder, so the cast below
        // cannot fail.
        if (!(holder instanceof PaymentNewTitleViewHolder)) break;
        PaymentNewTitleViewHolder newTitleViewHolder =
            (PaymentNewTitleViewHolder) holder;
        newTitleViewHolder.setTitleText(item.getData());
        newTitleViewHolder.refreshView();
      // Case 25 falls through to here, which only breaks.
      default:
        break;
    }
  }

  @Override
  public BasePaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view;
    // The luxury flag is read when a holder is created. Holders are recycled afterwards, so a
    // later flag change does not re-inflate holders that already exist.
    switch (viewType) {
      case 2:
          int layout = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_title
                          : R.layout.pesdk_row_title;
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new PesdkTitleViewHolder(view);
        case 1:
          int layout1 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_offer
                          : R.layout.pesdk_row_offer;
            view = LayoutInflater.from(parent.getContext()).inflate(layout1, parent, false);
            return new PeSdkOfferViewHolder(view, listener);
        case 14:

          int layout2 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_payment_tc
                          : R.layout.pesdk_row_payment_tc;
            view = LayoutInflater.from(parent.getContext()).inflate(layout2, parent, false);
            return new PaymentTCViewHolder(view, listener);

        case 26:
            int layout9 = InstanceData.getmInstance().isLuxury()
                            ? R.layout.pesdk_lux_row_big_space
                            : R.layout.pesdk_row_big_space;
            view = LayoutInflater.from(parent.getContext()).inflate(layout9, parent, false);
            return new PaymentSpaceViewHolder(view);
        case 5:
            int layout10 = InstanceData.getmInstance().isLuxury()
                            ? R.layout.pesdk_lux_row_space
                            : R.layout.pesdk_row_space;
            view = LayoutInflater.from(parent.getContext()).inflate(layout10, parent, false);
            return new PaymentSpaceViewHolder(view);


        // The earning row uses one layout whatever the luxury flag.
        case 7:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_earning, parent, false);
            return new PaymentEarningViewHolder(view, listener);

        case 9:
          int layout4 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_netbanking
                          : R.layout.pesdk_row_netbanking;
            view = LayoutInflater.from(parent.getContext()).inflate(layout4, parent, false);
            return new PesdkNetBankingViewHolder(view, listener);
        case 13:

          int layout5 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_payment_cod
                          : R.layout.pesdk_row_payment_cod;
            view = LayoutInflater.from(parent.getContext()).inflate(layout5, parent, false);
            return new PesdkCODViewHolder(view, listener);
        case 12:
          int layout6 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_payment_upi
                          : R.layout.pesdk_row_payment_upi;
            view = LayoutInflater.from(parent.getContext()).inflate(layout6, parent, false);
          return new PesdkUPIViewHolder(view, listener);
        case 8:

          int layout7 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_cards
                          : R.layout.pesdk_row_cards;
            view = LayoutInflater.from(parent.getContext()).inflate(layout7, parent, false);
            // The card row is the only one given the view model and lifecycle owner, along with a
            // constant true.
            return new PesdkCreditCardViewHolder(mPaymentViewModel,
                lifecycleOwner, view, listener,true);
        case 10:
          int layout11 = InstanceData.getmInstance().isLuxury()
                           ? R.layout.pesdk_lux_internal_wallet_layout
                           : R.layout.pesdk_internal_wallet_layout;
            view = LayoutInflater.from(parent.getContext()).inflate(layout11, parent, false);
          return new PesdkInternalWalletViewHolder(view, listener);
        case 11:

          int layout8 = InstanceData.getmInstance().isLuxury()
                          ? R.layout.pesdk_lux_row_payment_wallet
                          : R.layout.pesdk_row_payment_wallet;
            view = LayoutInflater.from(parent.getContext()).inflate(layout8, parent, false);
          return new PesdkPaymentWalletViewHolder(view, listener);
            // Case labels match by value, not by order, so 15 and 16 still reach their own cases
            // below. Any other type, including -1, gets a divider.
            default:
              int layout13 = InstanceData.getmInstance().isLuxury()
                               ? R.layout.pesdk_lux_row_divider
                               : R.layout.pesdk_row_divider;
                view = LayoutInflater.from(parent.getContext()).inflate(layout13, parent, false);
                return new PaymentDividerViewHolder(view);
            case 15:
              int layoutTrustMarker = InstanceData.getmInstance().isLuxury()
                                          ? R.layout.pesdk_lux_layout_trustmarker
                                          : R.layout.pesdk_layout_trustmarker;
              view = LayoutInflater.from(parent.getContext())
                       .inflate(layoutTrustMarker, parent, false);
              return new TrustMarkerViewHolder(view);
            case 16:
              int layoutBottomMsg = InstanceData.getmInstance().isLuxury()
                                          ? R.layout.pesdk_lux_layout_bottom_msg
                                          : R.layout.pesdk_layout_bottom_msg;
              view = LayoutInflater.from(parent.getContext())
                       .inflate(layoutBottomMsg, parent, false);
              return new BottomMessageViewHolder(view);

        }

    }
}
