/*
 * Shows up to two internal wallet instruments in two fixed row slots (index 0 and 1) of a payment
 * list item and turns taps on those rows into wallet-selection callbacks. setWalletData stores the
 * instrument list, fills each row's name, amount and details text, and builds the pay-button label
 * from the selected wallets. refreshView then sets checkbox state, click wiring and visibility. It
 * relies on data already being set, since its non-OTP branch walks data without a null check. The
 * shared onClickListener toggles the two checkboxes, applies the multiple-wallet rules and reports
 * both flags to the ClickListener; the InstanceData singleton's selection flags are read
 * throughout.
 */
package payment.ril.com.ui.viewholder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.SubWallet;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.FontsManager;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PETextView;

public class PesdkInternalWalletViewHolder extends BasePaymentViewHolder
{
	/**
	 * Views for slot 0, filled from data index 0.
	 */
	public View internalLayoutOne;
	public CheckBox cbSelectionOne;
	public final PETextView tvWalletNameOne, tvNewTagOne, tvDetailsOne, tvAmountOne, tvBalanceOne;

	/**
	 * Views for slot 1, filled from data index 1.
	 */
	public View internalLayoutTwo;
	public CheckBox cbSelectionTwo;
	public final PETextView tvWalletNameTwo, tvNewTagTwo, tvDetailsTwo, tvAmountTwo, tvBalanceTwo;

	public PETextView proceedTv, verifyOTPTv;
	public LinearLayout verifyOTPLayout;
	/**
	 * Instrument list from the last non-empty setWalletData call; list index i is drawn into slot
	 * i, and only two slots have views.
	 */
	public List<PaymentInstrumentInfo> data = null;

	public ClickListener listener;

	/**
	 * Keys for getTextViewFor; TYPE_ACCOUNT selects the amount view, not an account view.
	 */
	public final int TYPE_NAME = 0;
	public final int TYPE_ACCOUNT = 1;
	public final int TYPE_BALANCE = 2;
	public final int TYPE_DETAILS = 3;
	public final int TYPE_NEW = 4;

	/**
	 * When false, checking one slot unchecks the other, so at most one wallet stays selected.
	 */
	public boolean isMultipleInternalWalletAllowed = false;

	/**
	 * Looks up every row view once; the click listeners themselves are attached later by
	 * refreshView.
	 */
	public PesdkInternalWalletViewHolder(View itemView, ClickListener listener)
	{
		super(itemView);

		this.listener = listener;

		internalLayoutOne = itemView.findViewById(R.id.internalWalletLayoutOne);
		cbSelectionOne = (CheckBox) itemView.findViewById(R.id.cbWalletOne);
		tvWalletNameOne = (PETextView) itemView.findViewById(R.id.tvWalletNameOne);
		tvNewTagOne = (PETextView) itemView.findViewById(R.id.tvNewTagOne);
		tvDetailsOne = (PETextView) itemView.findViewById(R.id.tvDetailsOne);
		tvAmountOne = (PETextView) itemView.findViewById(R.id.tvWalletAmountOne);
		tvBalanceOne = (PETextView) itemView.findViewById(R.id.tvWalletBalanceOne);

		internalLayoutTwo = itemView.findViewById(R.id.internalWalletLayoutTwo);
		cbSelectionTwo = (CheckBox) itemView.findViewById(R.id.cbWalletTwo);
		tvWalletNameTwo = (PETextView) itemView.findViewById(R.id.tvWalletNameTwo);
		tvNewTagTwo = (PETextView) itemView.findViewById(R.id.tvNewTagTwo);
		tvDetailsTwo = (PETextView) itemView.findViewById(R.id.tvDetailsTwo);
		tvAmountTwo = (PETextView) itemView.findViewById(R.id.tvWalletAmountTwo);
		tvBalanceTwo = (PETextView) itemView.findViewById(R.id.tvWalletBalanceTwo);

		proceedTv = (PETextView) itemView.findViewById(R.id.proceed_btn_tv);
		verifyOTPLayout = (LinearLayout) itemView.findViewById(R.id.verify_otp_layout);
		verifyOTPTv = (PETextView) itemView.findViewById(R.id.verify_otp_Tv);

		if(InstanceData.getmInstance().isLuxury())
		{
			tvDetailsOne.underlineText();
			tvDetailsTwo.underlineText();
		}

		// Sends the impression event each time a holder is constructed, not each time it is bound.
		PaymentAnalyticsManager
				.INSTANCE
				.sendlogBannerImpressionEvent(
						"Ajio Cash shown",
						"AJIOWallet"
				);
	}

	/**
	 * Returns null for any index other than 0 or 1.
	 */
	private View getWalletParentLayout(int index)
	{
		if(index == 0)
			return internalLayoutOne;
		else if(index == 1)
			return internalLayoutTwo;
		else
			return null;
	}

	/**
	 * Two-level lookup by field type, then slot; an unknown type or an index outside 0–1 gives
	 * null.
	 */
	private PETextView getTextViewFor(int index, int type)
	{
		switch(type)
		{
			case TYPE_NAME:
				return index == 0 ? tvWalletNameOne : index == 1 ? tvWalletNameTwo : null;

			case TYPE_ACCOUNT:
				return index == 0 ? tvAmountOne : index == 1 ? tvAmountTwo : null;

			case TYPE_BALANCE:
				return index == 0 ? tvBalanceOne : index == 1 ? tvBalanceTwo : null;

			case TYPE_DETAILS:
				return index == 0 ? tvDetailsOne : index == 1 ? tvDetailsTwo : null;

			case TYPE_NEW:
				return index == 0 ? tvNewTagOne : index == 1 ? tvNewTagTwo : null;
		}

		return null;
	}

	/**
	 * Bounds-checked lookup that returns null instead of throwing for a missing list or an
	 * out-of-range index.
	 */
	private PaymentInstrumentInfo getPaymentInstrumentInfo(int index)
	{
		if(this.data != null && index >= 0 && index < this.data.size())
			return this.data.get(index);
		return null;
	}

	/**
	 * Returns the first instrument whose type matches; type itself must be non-null because equals
	 * is called on it.
	 */
	private PaymentInstrumentInfo getPaymentInstrumentInfo(String type)
	{
		if(this.data != null)
		{
			for(int i = 0; i < this.data.size(); i++)
			{
				if(type.equals(this.data.get(i).getType()))
				{
					return this.data.get(i);
				}
			}
		}
		return null;
	}

	private CheckBox getCheckbox(int index)
	{
		if(index == 0)
			return cbSelectionOne;
		else if(index == 1)
			return cbSelectionTwo;
		else
			return null;
	}

	/**
	 * Unlike the description variant, this passes a null instrumentInfo through to the listener.
	 */
	private void showWalletBottomSheet(PaymentInstrumentInfo instrumentInfo)
	{
		if(data != null)
		{
			if(listener != null)
			{
				listener.showInternalWalletDialog(instrumentInfo);
			}
		}
	}

	private void showWalletDescBottomSheet(PaymentInstrumentInfo instrumentInfo)
	{
		if(data != null)
		{
			if(listener != null && instrumentInfo != null)
			{
				listener.showInternalWalletDialogDesc(instrumentInfo);
			}
		}
	}

	/**
	 * Has two modes. When OTP verification is required, both rows are locked. Otherwise, each
	 * wallet with a nonzero amount is enabled and its selection is restored from InstanceData.
	 */
	@Override
	public void refreshView()
	{
		// Locked mode removes every row listener so selection can't change, hides the pay button,
		// shows both checkboxes as selected but disabled, and dims both rows to half opacity.
		if(InstanceData.getmInstance().isOTPRequiredForRCS())
		{
			verifyOTPLayout.setVisibility(View.VISIBLE);
			verifyOTPTv.setOnClickListener(v -> listener.showVerifyOTPBottomSheet());

			tvDetailsOne.setOnClickListener(null);
			tvDetailsTwo.setOnClickListener(null);
			tvAmountOne.setOnClickListener(null);
			tvAmountTwo.setOnClickListener(null);
			tvBalanceOne.setOnClickListener(null);
			tvBalanceTwo.setOnClickListener(null);
			cbSelectionOne.setOnClickListener(null);
			cbSelectionTwo.setOnClickListener(null);

			proceedTv.setOnClickListener(null);
			proceedTv.setVisibility(View.GONE);

			cbSelectionOne.setClickable(false);
			cbSelectionOne.setEnabled(false);
			cbSelectionOne.setButtonDrawable(
					PeUiUtils.getDrawable(
							R.drawable.pesdk_ic_radio_check_selected
					)
			);

			cbSelectionTwo.setClickable(false);
			cbSelectionTwo.setEnabled(false);
			cbSelectionTwo.setButtonDrawable(
					PeUiUtils.getDrawable(
							R.drawable.pesdk_ic_radio_check_selected
					)
			);

			if(InstanceData.getmInstance().isLuxury())
			{
				verifyOTPTv.underlineText();
			}

			internalLayoutOne.setAlpha(0.5f);
			internalLayoutTwo.setAlpha(0.5f);
		}
		else
		{
			// Loop index i doubles as the slot index, so getCheckbox and the other lookups return
			// slot i's views.
			for(int i = 0; i < data.size(); i++)
			{
				PaymentInstrumentInfo instrumentInfo = data.get(i);

				if(instrumentInfo == null)
				{
					continue;
				}

				// Selection
				boolean selected =
						("AJIO_CASH_WALLET".equals(instrumentInfo.getType())
								&& InstanceData.getmInstance().isAjioInternalWalletSelected())
								|| ("RELIANCE_ONE_WALLET"
								.equals(instrumentInfo.getType())
								&& InstanceData.getmInstance().isR1InternalWalletSelected());
				// The selection above is true only when the instrument's type matches one of the
				// two known wallet types and InstanceData's flag for that type is set.
				float cashWalletAmount = instrumentInfo.getAmount();
				CheckBox checkBox = getCheckbox(i);
				View parentView = getWalletParentLayout(i);
				TextView detailsTV = getTextViewFor(i, TYPE_DETAILS);
				TextView usableTV = getTextViewFor(i, TYPE_ACCOUNT);
				TextView walletBalanceTV = getTextViewFor(i, TYPE_BALANCE);
				TextView newTV = getTextViewFor(i, TYPE_NEW);

				// Exact float comparison: an amount of 0 hides the row, while any nonzero amount,
				// even 0.01, shows it.
				if(cashWalletAmount == 0f)
				{
					// Hide wallet
					parentView.setVisibility(View.GONE);
				}
				else
				{
					// Re-enables and rewires the checkbox and text views, because the locked OTP
					// mode may have disabled them and cleared their listeners earlier.
					checkBox.setChecked(selected);
					checkBox.setClickable(true);
					checkBox.setEnabled(true);
					checkBox.setButtonDrawable(
							PeUiUtils.getDrawable(
									R.drawable.pesdk_radio_btn
							)
					);
					checkBox.setOnClickListener(onClickListener);

					detailsTV.setClickable(true);
					detailsTV.setEnabled(true);
					detailsTV.setOnClickListener(onClickListener);

					usableTV.setClickable(true);
					usableTV.setEnabled(true);
					usableTV.setOnClickListener(onClickListener);

					walletBalanceTV.setClickable(true);
					walletBalanceTV.setEnabled(true);
					walletBalanceTV.setOnClickListener(onClickListener);

					if(instrumentInfo.isNew())
					{
						newTV.setVisibility(View.VISIBLE);
					}
					else
					{
						newTV.setVisibility(View.GONE);
					}

					// Enable Wallet
					parentView.setAlpha(1f);
					parentView.setEnabled(true);
					parentView.setVisibility(View.VISIBLE);
				}
			}

			// The OTP prompt only belongs to locked mode, so it is hidden here.
			verifyOTPLayout.setVisibility(View.GONE);

			// The pay button appears only when nothing remains to be paid by other means, i.e. the
			// stored net payable is exactly 0.
			if(InstanceData.getmInstance().getNET_PAYABLE() == 0.0f)
			{
				proceedTv.setVisibility(View.VISIBLE);
				proceedTv.setOnClickListener(onClickListener);
			}
			else
			{
				proceedTv.setVisibility(View.GONE);
				proceedTv.setOnClickListener(null);
			}
		}
	}

	/**
	 * data is replaced only by a non-empty list; a null or empty instrument list keeps the
	 * previous one.
	 */
	public void setWalletData(PaymentInstrumentType paymentInstrumentType, boolean isMultipleInternalWalletAllowed)
	{
		if(paymentInstrumentType != null
				&& paymentInstrumentType.getPaymentInstrumentsInfo() != null
				&& paymentInstrumentType.getPaymentInstrumentsInfo().size() > 0)
		{
			this.data = paymentInstrumentType.getPaymentInstrumentsInfo();
		}

		this.isMultipleInternalWalletAllowed = isMultipleInternalWalletAllowed;

		// Sums the usable amounts of the selected wallets only; this sum becomes the pay-button
		// label at the end.
		float netPayable = 0f;

		// Reset
		getWalletParentLayout(0).setVisibility(View.GONE);
		// Both slots start hidden so that a slot without a positive-amount instrument stays
		// hidden.
		getWalletParentLayout(1).setVisibility(View.GONE);

		if(data != null)
		{
			for(int i = 0; i < data.size(); i++)
			{
				PaymentInstrumentInfo info = getPaymentInstrumentInfo(i);
				// eligibleAmount is the cap used when both wallets are selected together.
				float totalAmount = info.getAmount();
				float eligibleAmount = info.getMultipleWalletEnabledAmount();

				View walletParentLayout = getWalletParentLayout(i);
				// Rows with an amount of zero or less stay hidden and add nothing to netPayable.
				if(totalAmount > 0f)
				{
					float availableAmount = info.getAvailableAmount();

					// With both wallets selected, only the multiple-wallet amount is usable
					String type = info.getType();
					// Example: AJIO_CASH_WALLET amount 500, eligible 300. With both flags set,
					// totalAmount becomes 300 and netPayable grows by 300. With only its own flag
					// set, it adds 500. If its own flag is clear, it adds nothing, but the row
					// still shows 500.
					if("AJIO_CASH_WALLET".equals(type))
					{
						if(InstanceData.getmInstance().isAjioInternalWalletSelected())
						{
							if(InstanceData.getmInstance().isR1InternalWalletSelected())
							{
								totalAmount = eligibleAmount;
							}
							netPayable += totalAmount;
						}
					}
					else if("RELIANCE_ONE_WALLET".equals(type))
					{
						if(InstanceData.getmInstance().isR1InternalWalletSelected())
						{
							if(InstanceData.getmInstance().isAjioInternalWalletSelected())
							{
								totalAmount = eligibleAmount;
							}
							netPayable += totalAmount;
						}
					}

					TextView tvNameText = getTextViewFor(i, TYPE_NAME);
					TextView tvAmountText = getTextViewFor(i, TYPE_ACCOUNT);
					TextView tvBalanceText = getTextViewFor(i, TYPE_BALANCE);
					TextView tvDetailsText = getTextViewFor(i, TYPE_DETAILS);

					walletParentLayout.setVisibility(View.VISIBLE);

					tvNameText.setText(info.getName());

					// For totalAmount 300 and availableAmount 1000, the text reads "You are
					// eligible to use ₹300 of ₹1000.", with both numbers formatted by
					// getRsFormattedString; the part from "of" onward gets the second typeface.
					tvAmountText.setText(
							getSpannableString(
									"You are eligible to use ₹%s of ₹%s.",
									PeUiUtils.getRsFormattedString(
											totalAmount
									),
									PeUiUtils.getRsFormattedString(
											availableAmount
									)
							)
					);
					// Balance after purchase is available minus usable, e.g. 1000 − 300 = 700; the
					// view is filled but then hidden on the next step.
					tvBalanceText.setText(
							String.format(
									"₹%s wallet balance after purchase.",
									PeUiUtils.getRsFormattedString(
											availableAmount - totalAmount
									)
							)
					);

					tvBalanceText.setVisibility(View.GONE);

					// The link label depends on type: "Details" for AJIO_CASH_WALLET, "Info" for
					// any other type.
					if("AJIO_CASH_WALLET".equals(info.getType()))
					{
						tvDetailsText.setText("Details");
					}
					else
					{
						tvDetailsText.setText("Info");
					}
				}
				else
				{
					walletParentLayout.setVisibility(View.GONE);
				}
			}
		}

		// Uses the netPayable from this call, so a row that is shown but unselected contributes 0
		// to the label.
		proceedTv.setText(String.format("PAY ₹%s SECURELY", PeUiUtils.getRsFormattedString(netPayable)));
	}

	/**
	 * Applies the first typeface to the whole text, then a second span from the first "of" to the
	 * end, which overrides it for the values part. The only caller's template has its first "of"
	 * just before the second value, so indexOf finds it.
	 */
	private SpannableStringBuilder getSpannableString(String desc, String value1, String value2)
	{
		Typeface usableFonts =
				FontsManager.getInstance().getTypefaceWithFont(
						PaymentApplication.getContext(),
						8
				);

		Typeface valueTypeface =
				FontsManager.getInstance().getTypefaceWithFont(
						PaymentApplication.getContext(),
						9
				);

		String text = String.format(desc, value1, value2);

		int splitIndex = text.indexOf("of");

		SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

		PECustomTypefaceSpan typefaceSpan;

		typefaceSpan = new PECustomTypefaceSpan("", usableFonts);
		spannableString.setSpan(typefaceSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		typefaceSpan = new PECustomTypefaceSpan("", valueTypeface);
		spannableString.setSpan(typefaceSpan, splitIndex, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		return spannableString;
	}

	/**
	 * Dereferences paymentInstrumentInfo, so the slot must have an instrument. AJIO_CASH_WALLET
	 * opens a listener sheet in revamp or luxury mode and a local breakdown dialog otherwise;
	 * RELIANCE_ONE_WALLET always opens the description sheet; any other type does nothing.
	 */
	private void handleDetailsClick(PaymentInstrumentInfo paymentInstrumentInfo, Context context)
	{
		String type = paymentInstrumentInfo.getType();

		if("AJIO_CASH_WALLET".equals(type))
		{
			PaymentAnalyticsManager.INSTANCE.sendEvent("View Details selected on Ajio Wallet",
					"AJIOWallet");
			if(InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury())
			{
				showWalletBottomSheet(paymentInstrumentInfo);
			}
			else
			{
				showWalletBreakUp(context);
			}
		}
		else if("RELIANCE_ONE_WALLET".equals(type))
		{
			showWalletDescBottomSheet(paymentInstrumentInfo);
		}
	}

	/**
	 * Looks up the AJIO_CASH_WALLET instrument by type rather than by slot, builds an AlertDialog
	 * from an inflated layout, and stores it in mDialog so the close button can dismiss it.
	 */
	private void showWalletBreakUp(Context context)
	{
		if(data == null)
		{
			return;
		}

		PaymentInstrumentInfo paymentInstrumentInfo = getPaymentInstrumentInfo("AJIO_CASH_WALLET");

		if(paymentInstrumentInfo == null)
		{
			return;
		}

		View view = LayoutInflater.
				from(context)
				.inflate(
						R.layout.pe_dialog_ajio_cash, null
				);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);

		mDialog = builder.create();

		Button pe_btn_ajio_wallet_dialog = (Button) view.findViewById(R.id.btn_ajio_wallet_dialog);
		TextView pe_tv_ajio_wallet_usable_total_amount_value = (PETextView) view.findViewById(R.id.tv_ajio_wallet_usable_total_amount_value);
		TextView pe_tv_ajio_wallet_usable_total_cash_value = (PETextView) view.findViewById(R.id.tv_ajio_wallet_usable_total_cash_value);
		TextView pe_tv_ajio_wallet_usable_total_points_value = (PETextView) view.findViewById(R.id.tv_ajio_wallet_usable_total_points_value);
		TextView pe_tv_ajio_wallet_balance_value = (PETextView) view.findViewById(R.id.tv_ajio_wallet_balance_value);
		RelativeLayout pointsNotAvailable = (RelativeLayout)view.findViewById(R.id.points_not_available_layout);
		TextView tv_ajio_wallet_usable_points_message = (PETextView)view.findViewById(R.id.tv_ajio_wallet_usable_points_message);

		//set data
		String totalAmount = PeUiUtils.getFormatString(paymentInstrumentInfo.getAmount());
		// Usable and available amounts are shown as "used/available"; the bold span covers only
		// the first number, e.g. "500/1000" bolds characters 0 to 3.
		String usableTotalAmount = PeUiUtils.getFormatString(paymentInstrumentInfo.getAmount()) + "/" + PeUiUtils.getFormatString(paymentInstrumentInfo.getAvailableAmount());
		SpannableStringBuilder usableTotalSpan = new SpannableStringBuilder(usableTotalAmount);
		usableTotalSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, totalAmount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		pe_tv_ajio_wallet_usable_total_amount_value.setText(usableTotalSpan);

		// Sub-wallet rows are filled only when a matching sub-wallet exists; otherwise those views
		// keep their layout text.
		if(paymentInstrumentInfo.getSubWallets() != null)
		{
			SubWallet subWallet = getSubWallet(paymentInstrumentInfo.getSubWallets(), "AJIO_CASH_POINTS_WALLET");
			SubWallet subWalletCash = getSubWallet(paymentInstrumentInfo.getSubWallets(), ConstantUtils.AJIO_CASH_RCS_WALLET);

			if(subWalletCash != null)
			{
				pe_tv_ajio_wallet_usable_total_cash_value.setText(PeUiUtils.getRsFormattedString(subWalletCash.getAmount()) + "/" + PeUiUtils.getRsFormattedString(subWalletCash.getAvailableAmount()));
			}
			if(subWallet != null)
			{
				pe_tv_ajio_wallet_usable_total_points_value.setText(PeUiUtils.getRsFormattedString(subWallet.getAmount()) + "/" + PeUiUtils.getRsFormattedString(subWallet.getAvailableAmount()));
			}
		}

		// The points-not-available block is always hidden in this dialog.
		pointsNotAvailable.setVisibility(View.GONE);

		pe_btn_ajio_wallet_dialog.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mDialog.dismiss();
			}
		});

		// Remaining balance is available minus usable for the whole wallet, not per sub-wallet.
		pe_tv_ajio_wallet_balance_value.setText(
				String.format(
						"AJIO Wallet balance after this purchase ₹%s",
						PeUiUtils.getRsFormattedString(
								paymentInstrumentInfo.getAvailableAmount() - paymentInstrumentInfo.getAmount())
				)
		);

		// The doubled percent sign is the format escape that produces a literal "%".
		tv_ajio_wallet_usable_points_message.setText(
				String.format(
						"Use upto 10%% of total order value (₹%s)"
						, PeUiUtils.getRsFormattedString((InstanceData.getmInstance().getORDER_TOTAL()))));

		mDialog.show();
	}

	/**
	 * Returns the first sub-wallet whose code matches type, ignoring case; null entries and null
	 * codes are skipped, and null is returned when nothing matches.
	 */
	private SubWallet getSubWallet(List<SubWallet> subWalletList, String type)
	{
		for(int i = 0; i < subWalletList.size(); i++)
		{
			SubWallet subWallet = subWalletList.get(i);
			if(subWallet != null)
			{
				if(subWallet.getCode() != null && subWallet.getCode().equalsIgnoreCase(type))
				{
					return subWalletList.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Holds the most recently built breakdown dialog; each opening replaces it.
	 */
	public Dialog mDialog;

	/**
	 * One listener serves every row view and the pay button, telling them apart by view id.
	 */
	public View.OnClickListener onClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			int id = view.getId();
			// Covers taps on slot 0's checkbox, amount or balance.
			if(id == R.id.cbWalletOne || id == R.id.tvWalletAmountOne || id == R.id.tvWalletBalanceOne)
			{
				PaymentInstrumentInfo instrumentInfoAJIO = getPaymentInstrumentInfo(0);

				// A CheckBox toggles itself before onClick runs, so only taps on the text views
				// flip it by hand here.
				if(id != R.id.cbWalletOne)
				{
					if(cbSelectionOne.isChecked())
						cbSelectionOne.setChecked(false);
					else
						cbSelectionOne.setChecked(true);
				}

				PaymentInstrumentInfo instrumentInfoR1 = getPaymentInstrumentInfo(1);
				// If the other slot's wallet has a multiple-wallet amount of 0, it can't be
				// combined with this one, so it is unchecked.
				if(instrumentInfoR1 != null && instrumentInfoR1.getMultipleWalletEnabledAmount() == 0f && cbSelectionTwo.isChecked())
				{
					cbSelectionTwo.setChecked(false);
				}

				// Without multiple-wallet support, selecting this slot always clears the other
				// slot.
				if(!isMultipleInternalWalletAllowed) // if multiple not allowed
				{
					if(cbSelectionTwo.isChecked())
					{
						cbSelectionTwo.setChecked(false);
					}
				}

				// The listener expects the AJIO_CASH_WALLET flag first. Since either type may sit
				// in slot 0, the arguments are swapped: if slot 0 holds RELIANCE_ONE_WALLET, the
				// call passes (slot 1, slot 0).
				if("AJIO_CASH_WALLET".equals(instrumentInfoAJIO.getType()))
				{
					listener.includeWalletPoints(cbSelectionOne.isChecked(), cbSelectionTwo.isChecked());
				}
				else
				{
					listener.includeWalletPoints(cbSelectionTwo.isChecked(), cbSelectionOne.isChecked());
				}
			}
			else if(id == R.id.cbWalletTwo || id == R.id.tvWalletAmountTwo || id == R.id.tvWalletBalanceTwo)
			{
				PaymentInstrumentInfo instrumentInfo = getPaymentInstrumentInfo(1);

				if(id != R.id.cbWalletTwo)
				{
					if(cbSelectionTwo.isChecked())
						cbSelectionTwo.setChecked(false);
					else
						cbSelectionTwo.setChecked(true);
				}

				// Same combination rule as slot 0, applied to slot 0's checkbox from slot 1's
				// instrument.
				if(instrumentInfo != null && instrumentInfo.getMultipleWalletEnabledAmount() == 0f && cbSelectionOne.isChecked())
				{
					cbSelectionOne.setChecked(false);
				}

				if(!isMultipleInternalWalletAllowed) // if multiple not allowed
				{
					if(cbSelectionOne.isChecked())
					{
						cbSelectionOne.setChecked(false);
					}
				}

				// Mirror of the slot-0 ordering: the AJIO_CASH_WALLET flag goes first, whichever
				// slot holds it.
				if("AJIO_CASH_WALLET".equals(instrumentInfo.getType()))
				{
					listener.includeWalletPoints(cbSelectionTwo.isChecked(), cbSelectionOne.isChecked());
				}
				else
				{
					listener.includeWalletPoints(cbSelectionOne.isChecked(), cbSelectionTwo.isChecked());
				}
			}
			else if(id == R.id.tvDetailsOne)
			{
				// Details taps resolve the instrument by slot index and defer to
				// handleDetailsClick.
				PaymentInstrumentInfo paymentInstrumentInfo = getPaymentInstrumentInfo(0);
				handleDetailsClick(paymentInstrumentInfo, view.getContext());
			}
			else if(id == R.id.tvDetailsTwo)
			{
				PaymentInstrumentInfo paymentInstrumentInfo = getPaymentInstrumentInfo(1);
				handleDetailsClick(paymentInstrumentInfo, view.getContext());
			}
			else if(id == R.id.proceed_btn_tv)
			{
				// Reached only while the pay button has this listener, which refreshView sets when
				// net payable is 0.
				listener.doPayWIthInternalWallet();
			}
		}
	};
}
