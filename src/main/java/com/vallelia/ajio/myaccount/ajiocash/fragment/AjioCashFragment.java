/*
 * Shows the user's wallet balance screen: total balance, cash, active points, pending points and
 * upcoming point expiries, with links to detail screens and an FAQ page. The fragment asks the
 * view model for wallet details when its view is created, and the view model reports back through
 * an observable that was registered in onCreate. The result is then either redirected to a
 * disabled-wallet detail screen or parsed by setData, which fills the views, wires the click
 * handlers and may start a chain of onboarding coach marks. The host activity must implement
 * AjioCashFragmentListener; ActivityFragmentListener is optional and only drives the toolbar.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.ajiocash.activity.BalanceInfoActivity;
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashRepo;
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.ACash;
import com.vallelia.ajio.services.data.Order.AjioCash;
import com.vallelia.ajio.services.data.Order.AjioCashExtraResponse;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.CoachMarkUtils;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.ActivityFragmentListener;
import com.vallelia.ajio.view.AjioCashFragmentListener;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import unnamed.ConstraintSetHelper;

/**
 * Serves as the click listener for every tappable row. The rows that depend on loaded data only
 * get this listener at the end of setData, so their handlers run only after aCash has been filled.
 */
public class AjioCashFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG            = "AjioCashFragment";
    public static final String TOOLBAR_TITLE  = "Ajio Wallet";
    /**
     * Built eagerly from the application context, so it is usable in onCreate before the fragment
     * has a view.
     */
    public AppPreferences      appPreferences      = new AppPreferences(AJIOApplication.getContext());
    public AjioTextView        amount;
    public AjioTextView        value_cash;
    public AjioTextView        value_points;
    public ConstraintLayout cash_click_container;
    public ConstraintLayout points_click_container;
    public ConstraintLayout wallet_spends_container;
    public AjioTextView        cash_info_text;
    public AjioTextView        points_info_text;
    public AjioTextView        pending_points;
    public AjioTextView        expiring_1;
    public AjioTextView        expiring_2;
    public AjioProgressView progressView;
    public Dialog      infoDialog;
    public AjioTextView        dialog_pending_text;
    public AjioTextView        dialog_description;
    public AjioTextView        dialog_footer;
    public ImageView   dismiss;
    public ImageView   points_info;

    public ConstraintLayout to_expire_container;
    public ConstraintLayout pending_points_container;
    public AjioCashFragmentListener listener;
    public ActivityFragmentListener activityFragmentListener;
    /**
     * Reset to an empty string on each view creation and then filled from the "ajioPointsInfo"
     * extra parameter. It is the body text of the pending-points dialog.
     */
    public String                   pending_points_info;
    /**
     * Holds the FAQ or terms page link from the "tnc" extra parameter. loadFAQ and the balance
     * info screen both read it, and an empty value makes loadFAQ do nothing.
     */
    public String                   tnc;
    public View                     overlay;
    public ACashViewModel     mACashViewModel;
    public ACash              aCash;
    public String                   cashDesc;
    public String                   pointsDesc;
    /**
     * When true, this screen opened directly rather than through the account screen. The fragment
     * then shows and titles the activity toolbar itself, and hides it again when its view is
     * destroyed.
     */
    public boolean                  isSkippingMyAccount  = false;

    /**
     * Stores the flag in the arguments bundle rather than a field, so it is read back in onAttach
     * and survives the fragment being recreated by the framework.
     */
    public static AjioCashFragment newInstance(boolean isSkippingMyAccount) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_SKIPPING_MY_ACCOUNT", isSkippingMyAccount);
        AjioCashFragment fragment = new AjioCashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fails fast with a ClassCastException if the host cannot handle fragment navigation and tab
     * visibility, because onClick, setData and the view callbacks call listener without a null
     * check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AjioCashFragmentListener) {
            listener = (AjioCashFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString() + "must implement AjioCashFragmentListener");
        }
        if (context instanceof ActivityFragmentListener) {
            activityFragmentListener = (ActivityFragmentListener) context;
        }
        if (getArguments() != null) {
            isSkippingMyAccount = getArguments().getBoolean("BUNDLE_SKIPPING_MY_ACCOUNT", false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cash_click_container) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("AJIOWallet", "Go to Cash", "ajio wallet screen");
            AjioCashDetailCashDetail fragment = new AjioCashDetailCashDetail();
            listener.addOrReplaceFragment(fragment, true, AjioCashDetailCashDetail.TAG, "Cash", false);
        } else if (view.getId() == R.id.point_click_container) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("AJIOWallet", "Go to Points", "ajio wallet screen");
            startBalanceInfoActivity(false);
        } else if (view.getId() == R.id.wallet_spends_container) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("AJIOWallet", "Go to spend history", "ajio wallet screen");
            SpendHistoryFragment fragment = new SpendHistoryFragment();
            listener.addOrReplaceFragment(fragment, true, SpendHistoryFragment.TAG, "Wallet Spend History", false);
        } else if (view.getId() == R.id.points_info) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("AJIOWallet", "Pending points info", "ajio wallet screen");
            showPendingPointsDialog();
        } else if (view.getId() == R.id.shop_now) {
            ScreenOpener.launchHomeClear(getContext());
        }
    }

    /**
     * The repo has to be set on the shared factory before get() is called, or the view model would
     * be built without it. The observer is registered here with the fragment as lifecycle owner,
     * so it is added once per fragment instance rather than once per view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreferences.setMyAccountAjioCashExploreBin(true);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new AjioCashRepo());
        mACashViewModel = ViewModelProviders.of(this, viewModelFactory).get(ACashViewModel.class);
        initObservables();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ajio_cash, container, false);
    }

    /**
     * Undoes what onViewCreated did: it hides the toolbar only in the skipping case where this
     * fragment showed it, and it always restores the tab layout that onViewCreated hid.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != activityFragmentListener && isSkippingMyAccount) {
            activityFragmentListener.hideToolbarLayout();
        }
        listener.showTabLayout(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the views, shows the overlay and spinner, then asks for wallet details. The result
     * arrives asynchronously through the observer from initObservables, which dismisses the
     * spinner and calls setData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != activityFragmentListener && isSkippingMyAccount) {
            activityFragmentListener.showToolbarlayout();
            activityFragmentListener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.TITLE);
            activityFragmentListener.getToolbar().setTitle(TOOLBAR_TITLE);
        }
        listener.showTabLayout(false);

        ConstraintLayout promoContainer = view.findViewById(R.id.ajio_wallet_promo);

        amount = view.findViewById(R.id.amount);
        value_cash = view.findViewById(R.id.value_cash);
        cash_click_container = view.findViewById(R.id.cash_click_container);
        points_click_container = view.findViewById(R.id.point_click_container);
        wallet_spends_container = view.findViewById(R.id.wallet_spends_container);
        cash_info_text = view.findViewById(R.id.cash_info_text);
        points_info_text = view.findViewById(R.id.points_info_text);
        progressView = view.findViewById(R.id.progressview);
        value_points = view.findViewById(R.id.value_points);
        pending_points = view.findViewById(R.id.pending_points_value);
        expiring_1 = view.findViewById(R.id.expiring_1);
        expiring_2 = view.findViewById(R.id.expiring_2);
        AjioTextView shopNowTv = view.findViewById(R.id.shop_now);

        overlay = view.findViewById(R.id.overlay);
        points_info = view.findViewById(R.id.points_info);

        to_expire_container = view.findViewById(R.id.to_expire_container);
        pending_points_container = view.findViewById(R.id.pending_points_container);
        shopNowTv.setOnClickListener(this);

        // The dialog is built before data arrives, so showPendingPointsDialog can later fill and
        // show it without rebuilding it.
        initDialog();
        // The overlay stays visible until setData takes its normal branch. In the disabled-wallet
        // branch it is never hidden, because that branch navigates away instead.
        overlay.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        pending_points_info = "";
        tnc = "";

        mACashViewModel.getWalletDetails();

        // A remote config flag decides whether the promo footer shows, and it is read fresh each
        // time the view is created.
        boolean isFooterPromoEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("ajio_wallet_promo_enable");

        if (isFooterPromoEnabled) {
            promoContainer.setVisibility(View.VISIBLE);
        } else {
            promoContainer.setVisibility(View.GONE);

        }

    }

    /**
     * If there is no context the dialog and its views stay null, and showPendingPointsDialog
     * depends on them. The dialog is not cancelable, so only the dismiss icon or the footer action
     * closes it.
     */
    private void initDialog() {
        if (getContext() != null) {
            infoDialog = new Dialog(getContext());
            infoDialog.setContentView(R.layout.acash_dialog);
            infoDialog.setCancelable(false);
            dialog_pending_text = infoDialog.findViewById(R.id.pending_text);
            dialog_description = infoDialog.findViewById(R.id.description);
            dialog_footer = infoDialog.findViewById(R.id.footer);
            dismiss = infoDialog.findViewById(R.id.dismiss);
        }
    }

    private void initObservables() {
        mACashViewModel.getAjioCashObservable().observe(this, (DataCallback<AjioCash> dataCallback) -> {

            // Invalid callbacks are dropped before the spinner is touched, so the progress view
            // keeps spinning until a valid result arrives.
            if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                return;
            }

            progressView.dismiss();

            if (dataCallback != null) {

                // status 0: success, 1: failure
                if (dataCallback.getStatus() == 0) {
                    setData(dataCallback.getData());

                } else if (dataCallback.getStatus() == 1) {
                    ErrorMessageDisplayHandler.showErrorToast();
                }
            }
        });
    }

    /**
     * Each call re-checks the onboarding flag, and the flag is only written after the points mark,
     * the third in the chain. So an interrupted chain starts again from the wallet amount the next
     * time data loads, if the remote switch allows it. Example: after tapping or cancelling the
     * amount mark, the cash mark shows with offset 43, then the points mark, and only after that
     * does the flag become true.
     */
    private void setCoachMark(final View view, final int title, final int text, final int yOffset) {

        if (!appPreferences.isAjioCashOnboarding()) {
            // Coach marks are chained: wallet amount -> cash -> points
            TapTargetView.Listener listener = new TapTargetView.Listener() {
                @Override
                public void onTargetClick(TapTargetView tapTargetView) {
                    super.onTargetClick(tapTargetView);
                    if (view == amount) {
                        setCoachMark(value_cash, R.string.cash_onboarding_title, R.string.cash_onboarding_desc, 43);
                    } else if (view == value_cash) {
                        setCoachMark(value_points, R.string.point_onboarding_title, R.string.point_onboarding_desc, 43);
                    } else {
                        appPreferences.setAjioCashOnboarding(true);
                    }
                }

                @Override
                public void onTargetCancel(TapTargetView tapTargetView) {
                    super.onTargetCancel(tapTargetView);
                    if (view == amount) {
                        setCoachMark(value_cash, R.string.cash_onboarding_title, R.string.cash_onboarding_desc, 43);
                    } else if (view == value_cash) {
                        setCoachMark(value_points, R.string.point_onboarding_title, R.string.point_onboarding_desc, 43);
                    } else {
                        appPreferences.setAjioCashOnboarding(true);
                    }
                }

                // A tap on the outer circle moves the chain forward just like a tap on the target.
                @Override
                public void onOuterCircleClick(TapTargetView tapTargetView) {
                    onTargetClick(tapTargetView);
                }
            };
            // Passes the numbers 3 and 8 to FontsManager as font selectors for the title and the
            // description.
            Typeface titleFont = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 3);
            Typeface descFont = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8);

            CoachMarkUtils.setCouchMarView3(getActivity(), view, R.color.ajio_color, title, 20, text, 15, yOffset, titleFont, descFont, listener);
        }
    }

    /**
     * Opens the FAQ link through the deep link resolver, which lets one string point to an in-app
     * screen or a web page.
     */
    private void loadFAQ() {

        if (Utility.validStr(tnc)) {
            DeepLinkResolver.getInstance().setPageLink(getActivity(), tnc);
        }
    }

    /**
     * A status code of 2 sends the user to the cash detail screen with "ajio_disable" set, and
     * none of the balance views get filled. Any other status, or no status at all, falls through
     * to the normal display.
     */
    private void setData(AjioCash ajioCash) {

        if (ajioCash == null) {
            return;
        }

        if (ajioCash.getStatus() != null && ajioCash.getStatus().getStatusCode() == 2) {
            Fragment fragment = new AjioCashDetailCashDetail();
            Bundle bundle = new Bundle();
            bundle.putBoolean("ajio_disable", true);
            fragment.setArguments(bundle);

            // Unlike the cash row tap in onClick, the final argument here is true.
            listener.addOrReplaceFragment(fragment, true, AjioCashDetailCashDetail.TAG, "Cash", true);
        } else {

            overlay.setVisibility(View.GONE);

            if (ajioCash.getExtraResponseParams() != null) {
                // Keys are matched case-insensitively, and entries with a null key or a null value
                // are skipped. A key that appears twice keeps its later value. Unknown keys are
                // ignored, so a field with no matching entry keeps its earlier value: the empty
                // string for tnc and pending_points_info.
                for (AjioCashExtraResponse extraResponse : ajioCash.getExtraResponseParams()) {
                    if (extraResponse != null && extraResponse.getKey() != null) {
                        if ("ajioPointsInfo".equalsIgnoreCase(extraResponse.getKey().getValue()) && extraResponse.getValue() != null) {
                            pending_points_info = extraResponse.getValue().getValue();
                        } else if ("tnc".equalsIgnoreCase(extraResponse.getKey().getValue()) && extraResponse.getValue() != null) {
                            tnc = extraResponse.getValue().getValue();
                        } else if ("cashDesc".equalsIgnoreCase(extraResponse.getKey().getValue()) && extraResponse.getValue() != null) {
                            cashDesc = extraResponse.getValue().getValue();
                        } else if ("pointsDesc".equalsIgnoreCase(extraResponse.getKey().getValue()) && extraResponse.getValue() != null) {
                            pointsDesc = extraResponse.getValue().getValue();
                        }
                    }
                }
            }

            // The raw response is turned into flat amounts by AppUtils. The three formatted
            // amounts below all use the same rupee formatter.
            aCash = AppUtils.getInstance().parseAjioCash(ajioCash);
            amount.setText(PriceFormattingUtils.getRsSymbolFormattedString2(aCash.getTotalWalletBalance()));
            value_cash.setText(PriceFormattingUtils.getRsSymbolFormattedString2(aCash.getTotal_cash()));
            value_points.setText(PriceFormattingUtils.getRsSymbolFormattedString2(aCash.getActive_points()));
            // A missing description falls back to empty, so the label reads just " FAQ". That
            // still holds the "FAQ" word that setSpan looks for.
            if (cashDesc == null)
                cashDesc = "";
            if (pointsDesc == null)
                pointsDesc = "";

            cash_info_text.setText(cashDesc + " FAQ");
            points_info_text.setText(pointsDesc + " FAQ");
            setSpan();

            // The pending row shows only for a strictly positive amount. For example, a pending
            // amount of 150 is shown through the points_worth_pending string with the formatted
            // 150, while 0 hides the row.
            if (aCash.getPending_points() > 0) {
                pending_points_container.setVisibility(View.VISIBLE);
                pending_points.setText(UiUtils.getString(R.string.points_worth_pending, PriceFormattingUtils.getRsSymbolFormattedString2(aCash.getPending_points())));
            } else {
                pending_points_container.setVisibility(View.GONE);
            }
            // The expiry block depends on active points, not on the expiry amounts, so with a
            // positive balance the first expiry line always shows, even when its amount is 0.
            if (aCash.getActive_points() > 0) {
                to_expire_container.setVisibility(View.VISIBLE);
                expiring_1.setText(String.format("%s %s expiring on %s", UiUtils.getString(R.string.poits_worth), PriceFormattingUtils.getRsSymbolFormattedString2(aCash.getExpiring_1()), aCash.getExpiring_1_date()));
                // An expiring_2 of exactly 0 means only one expiry line is shown. shop_now is then
                // anchored after expiring_1 and below separator_3. Otherwise it sits after
                // expiring_2 and below expiring_1, so the button follows the last visible line.
                // Each branch clones the container's current constraints, so only these two
                // connections change.
                if (aCash.getExpiring_2() == 0) {
                    expiring_2.setVisibility(View.GONE);
                    ConstraintSetHelper constraintSet = new ConstraintSetHelper();
                    constraintSet.clone(to_expire_container);
                    constraintSet.connect(R.id.shop_now, ConstraintSet.START, R.id.expiring_1, ConstraintSet.END, getResources().getDimensionPixelSize(R.dimen.shop_now_margin));
                    constraintSet.connect(R.id.shop_now, ConstraintSet.TOP, R.id.separator_3, ConstraintSet.BOTTOM, 0);
                    constraintSet.applyTo(to_expire_container);
                } else {
                    expiring_2.setVisibility(View.VISIBLE);
                    expiring_2.setText(String.format("%s %s expiring on %s", UiUtils.getString(R.string.poits_worth), PriceFormattingUtils.getRsSymbolFormattedString2(aCash.getExpiring_2()), aCash.getExpiring_2_date()));
                    ConstraintSetHelper constraintSet = new ConstraintSetHelper();

                    constraintSet.clone(to_expire_container);
                    constraintSet.connect(R.id.shop_now, ConstraintSet.START, R.id.expiring_2, ConstraintSet.END, getResources().getDimensionPixelSize(R.dimen.shop_now_margin));
                    constraintSet.connect(R.id.shop_now, ConstraintSet.TOP, R.id.expiring_1, ConstraintSet.BOTTOM, 0);
                    constraintSet.applyTo(to_expire_container);
                }
            } else {
                to_expire_container.setVisibility(View.GONE);
            }
            // These listeners are attached only here, after aCash is set, because the points row
            // and the dialog footer pass aCash values to startBalanceInfoActivity.
            cash_click_container.setOnClickListener(this);
            points_click_container.setOnClickListener(this);
            wallet_spends_container.setOnClickListener(this);
            points_info.setOnClickListener(this);
            // The coach mark chain starts at the wallet amount with a larger vertical offset (80)
            // than the later marks (43). It runs only when the remote switch is on and onboarding
            // is not yet recorded.
            if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("ajio_wallet_onboarding_control")) {
                setCoachMark(amount, R.string.wallet_onboarding_title, R.string.wallet_onboarding_desc, 80);
            }
        }
    }

    /**
     * Turns the trailing "FAQ" in both info labels into a link that calls loadFAQ. A highlight
     * color of 0 stops the tapped link from showing a colored background.
     */
    private void setSpan() {
        cash_info_text.setHighlightColor(0);
        cash_info_text.highlightTextInTextView("FAQ", 0, Color.parseColor("#176d93"), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                loadFAQ();
            }
        }, false, 8);

        points_info_text.setHighlightColor(0);
        points_info_text.highlightTextInTextView("FAQ", 0, Color.parseColor("#176d93"), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                loadFAQ();
            }
        }, false, 8);

    }

    /**
     * The footer listener is set again each time the dialog opens, replacing the old one. Its
     * action opens the balance screen with pending points shown and then closes the dialog. The
     * description is whatever the last setData read from "ajioPointsInfo".
     */
    private void showPendingPointsDialog() {
        dialog_pending_text.setVisibility(View.VISIBLE);
        dialog_footer.setText(UiUtils.getString(R.string.view_pending));
        dialog_description.setText(pending_points_info);
        dialog_footer.setOnClickListener(view -> {
            startBalanceInfoActivity(true);
            infoDialog.dismiss();
        });
        dismiss.setOnClickListener(view -> infoDialog.dismiss());
        infoDialog.show();
    }

    /**
     * Sends the active and pending amounts, the pending-view flag and the FAQ link as extras. The
     * points row passes false, while the dialog footer passes true.
     */
    private void startBalanceInfoActivity(boolean showPending) {
        Intent intent = new Intent(getContext(), BalanceInfoActivity.class);
        intent.putExtra("active_points", aCash.getActive_points());
        intent.putExtra("pending_points", aCash.getPending_points());
        intent.putExtra("show_pending", showPending);
        intent.putExtra("tnc_url", tnc);
        startActivity(intent);
    }
}
