/*
 * Shows the wallet summary screen: total balance, cash, active points, pending points and the
 * nearest expiring points, with links to detail screens. onCreate builds the view model through
 * the shared factory and subscribes to its cash stream. onViewCreated binds the views, shows the
 * overlay and progress, and asks the view model for wallet details. Each delivered result either
 * shows an error toast or goes to setData, which fills the fields from the response extras (tnc,
 * descriptions, pending info) and stores the parsed ACash. The listeners whose handlers read aCash
 * are attached only inside setData, so that navigation can run only after a successful load.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.res.ResourcesCompat;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.ACash;
import com.vallelia.ajio.services.data.Order.AjioCash;
import com.vallelia.ajio.services.data.Order.AjioCashExtraResponse;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

public class AjioCashFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = AjioCashFragment.class.getName();
    /**
     * Also used as the GTM screen name in onCreate.
     */
    public static final String TOOLBAR_TITLE = "Ajio Wallet";

    private ImageView dismiss;
    private ImageView points_info;
    private AjioTextView pending_points;
    private AjioTextView expiring_1;
    private AjioTextView expiring_2;
    private AjioTextView shop_now;
    private AjioTextView amount;
    private AjioTextView value_cash;
    private AjioTextView value_points;
    private AjioTextView cash_info_text;
    private AjioTextView points_info_text;
    private AjioProgressView progressView;
    private ConstraintLayout points_container;
    private ConstraintLayout wallet_spends_container;
    private ConstraintLayout ajio_wallet_promo;
    private ConstraintLayout cash_click_container;
    private ConstraintLayout points_click_container;
    private ConstraintLayout to_expire_container;
    private ConstraintLayout pending_points_container;
    private AjioTextView dialog_pending_text;
    private AjioTextView dialog_description;
    private AjioTextView dialog_footer;
    /**
     * One dialog is built per view and shared by both show methods, which set its text and
     * listeners again before each show.
     */
    private Dialog infoDialog;
    private View overlay;
    private ACashViewModel mACashViewModel;
    /**
     * T&C/FAQ link taken from the "tnc" extra. It is reset to empty in onViewCreated, opened by
     * loadFAQ and passed on to BalanceInfoActivity.
     */
    private String tnc;
    /**
     * Body text for the pending-points dialog, taken from the "ajioPointsInfo" extra.
     */
    private String pending_points_info;
    private String cashDesc;
    private String pointsDesc;
    /**
     * Parsed wallet figures set by setData. It is null until the first successful load, and
     * startBalanceInfoActivity reads it.
     */
    private ACash aCash;

    /**
     * Inflates the info dialog and keeps its child views. With setCancelable(false), the back key
     * and outside taps do not close it, so closing goes through the listeners that the show
     * methods attach.
     */
    private void initDialog() {
        infoDialog = new Dialog(getContext());
        infoDialog.setContentView(R.layout.acash_dialog);
        infoDialog.setCancelable(false);
        dialog_pending_text = infoDialog.findViewById(R.id.pending_text);
        dialog_description = infoDialog.findViewById(R.id.description);
        dialog_footer = infoDialog.findViewById(R.id.footer);
        dismiss = infoDialog.findViewById(R.id.dismiss);
    }

    /**
     * The fragment is the lifecycle owner, so results arrive only while it is started, which is
     * after onViewCreated has bound progressView and the other views. Status 0 passes the payload
     * to setData, status 1 shows a generic error toast, and any other status only hides the
     * progress view.
     */
    private void initObservables() {
        mACashViewModel.getAjioCashObservable().observe(this, new Observer<DataCallback<AjioCash>>() {
            @Override
            public void onChanged(@Nullable DataCallback<AjioCash> cashDataCallback) {
                // A callback that fails this check is ignored entirely, and the progress view and
                // overlay stay up.
                if (AppUtils.isValidDataCallback(cashDataCallback)) {
                    progressView.dismiss();
                    if (cashDataCallback != null) {
                        if (cashDataCallback.getStatus() == 0) {
                            setData(cashDataCallback.getData());
                        } else if (cashDataCallback.getStatus() == 1) {
                            Toast.makeText(AJIOApplication.getContext(), getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * A null payload returns at once and the screen stays as it is, with the overlay still
     * showing.
     */
    private void setData(AjioCash cash) {

        if (cash == null) {
            return;
        }

        // Status code 2 does not fill this screen. Instead the activity swaps in
        // AjioCashDetailFragment with "ajio_disable" set to true, and the overlay is left visible.
        if (cash.getStatus() != null && cash.getStatus().getStatusCode() == 2) {
            AjioCashDetailFragment disableFragment = new AjioCashDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("ajio_disable", true);
            disableFragment.setArguments(bundle);
            AjioCashActivity activity = (AjioCashActivity) getActivity();
            if (activity != null) {
                activity.replaceFragment(disableFragment, AjioCashDetailFragment.TAG, "Cash");
            }
        } else {
            // Hides the loading overlay that onViewCreated showed. Only this branch does so.
            overlay.setVisibility(View.GONE);
            if (cash.getExtraResponseParams() != null) {
                // Keys match case-insensitively, and entries with a null key or null value are
                // skipped. If a key repeats, the last entry wins. If a key is absent, its field
                // keeps the value it already had.
                for (AjioCashExtraResponse response : cash.getExtraResponseParams()) {
                    if (response != null && response.getKey() != null) {
                        if ("ajioPointsInfo".equalsIgnoreCase(response.getKey().getValue()) && response.getValue() != null) {
                            pending_points_info = response.getValue().getValue();
                        } else if ("tnc".equalsIgnoreCase(response.getKey().getValue()) && response.getValue() != null) {
                            tnc = response.getValue().getValue();
                        } else if ("cashDesc".equalsIgnoreCase(response.getKey().getValue()) && response.getValue() != null) {
                            cashDesc = response.getValue().getValue();
                        } else if ("pointsDesc".equalsIgnoreCase(response.getKey().getValue()) && response.getValue() != null) {
                            pointsDesc = response.getValue().getValue();
                        }
                    }
                }
            }

            // The three totals come from AppUtils.parseAjioCash and are formatted by
            // UiUtils.getRsSymbolFormattedString2.
            aCash = AppUtils.parseAjioCash(cash);
            amount.setText(UiUtils.getRsSymbolFormattedString2(aCash.getTotalWalletBalance()));
            value_cash.setText(UiUtils.getRsSymbolFormattedString2(aCash.getTotal_cash()));
            value_points.setText(UiUtils.getRsSymbolFormattedString2(aCash.getActive_points()));

            // A missing description becomes empty, so the label reads " FAQ" rather than "null
            // FAQ".
            if (cashDesc == null) {
                cashDesc = "";
            }
            if (pointsDesc == null) {
                pointsDesc = "";
            }

            cash_info_text.setText(cashDesc + " FAQ");
            points_info_text.setText(pointsDesc + " FAQ");
            // This must run after the setText calls above, because the span is applied to the text
            // the view currently holds.
            setSpan();

            // The pending row appears only for a positive pending amount; zero or a negative
            // amount hides it.
            if (aCash.getPending_points() > 0) {
                pending_points_container.setVisibility(View.VISIBLE);
                pending_points.setText(UiUtils.getString(R.string.points_worth_pending, UiUtils.getRsSymbolFormattedString2(aCash.getPending_points())));
            } else {
                pending_points_container.setVisibility(View.GONE);
            }

            // The expiry block depends on active points, not on the expiring amounts. With active
            // points of 0, the whole block is hidden even if expiring values are present.
            if (aCash.getActive_points() > 0) {
                to_expire_container.setVisibility(View.VISIBLE);
                expiring_1.setText(UiUtils.getString(R.string.poits_worth) + " " + UiUtils.getRsSymbolFormattedString2(aCash.getExpiring_1()) + " expiring on " + aCash.getExpiring_1_date());

                ConstraintSet set;

                // shop_now is re-anchored beside the last visible expiry line. For example, an
                // expiring_2 of 0 hides the second line and puts shop_now after expiring_1, below
                // separator_3. A nonzero expiring_2 puts shop_now after expiring_2, below
                // expiring_1.
                if (aCash.getExpiring_2() == 0) {
                    expiring_2.setVisibility(View.GONE);
                    // Cloning copies the container's current constraints, so applying the set
                    // changes only the two connections made below.
                    set = new ConstraintSet();
                    set.clone(to_expire_container);
                    set.connect(R.id.shop_now, ConstraintSet.START, R.id.expiring_1, ConstraintSet.END, getResources().getDimensionPixelSize(R.dimen.shop_now_margin));
                    set.connect(R.id.shop_now, ConstraintSet.TOP, R.id.separator_3, ConstraintSet.BOTTOM, 0);
                } else {
                    expiring_2.setVisibility(View.VISIBLE);
                    expiring_2.setText(UiUtils.getString(R.string.poits_worth) + " " + UiUtils.getRsSymbolFormattedString2(aCash.getExpiring_2()) + " expiring on " + aCash.getExpiring_2_date());
                    set = new ConstraintSet();
                    set.clone(to_expire_container);
                    set.connect(R.id.shop_now, ConstraintSet.START, R.id.expiring_2, ConstraintSet.END, getResources().getDimensionPixelSize(R.dimen.shop_now_margin));
                    set.connect(R.id.shop_now, ConstraintSet.TOP, R.id.expiring_1, ConstraintSet.BOTTOM, 0);
                }

                // Nothing moves until applyTo runs on the same container the set was cloned from.
                set.applyTo(to_expire_container);
            } else {
                to_expire_container.setVisibility(View.GONE);
            }

            // These listeners are added only once aCash is set, because the points and info paths
            // lead to startBalanceInfoActivity, which reads it.
            cash_click_container.setOnClickListener(this);
            points_click_container.setOnClickListener(this);
            wallet_spends_container.setOnClickListener(this);
            points_info.setOnClickListener(this);

            // Starts the coach-mark tour on the total amount. setCoachMark does nothing once the
            // tour's preference flag is stored.
            setCoachMark(amount, R.string.wallet_onboarding_title, R.string.wallet_onboarding_desc, 80);
        }
    }

    /**
     * Makes the trailing "FAQ" in both info labels a link that calls loadFAQ. The transparent
     * highlight colour keeps a tap from painting a background behind the text.
     */
    private void setSpan() {
        cash_info_text.setHighlightColor(Color.TRANSPARENT);
        cash_info_text.highlightTextInTextView("FAQ", 0, Color.parseColor("#176d93"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                loadFAQ();
            }
        }, false, 11);

        points_info_text.setHighlightColor(Color.TRANSPARENT);
        points_info_text.highlightTextInTextView("FAQ", 0, Color.parseColor("#176d93"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                loadFAQ();
            }
        }, false, 11);
    }

    /**
     * Only a value that passes Utility.validStr is opened. Until setData supplies a link, a tap
     * does nothing visible.
     */
    void loadFAQ() {
        if (Utility.validStr(tnc))
            WebLinkUiUtils.getInstance().setPageLink(getActivity(), tnc);
    }

    /**
     * Routes taps by view id. Cash adds the detail fragment on top of this one, points opens
     * BalanceInfoActivity on the active tab, spends adds the history fragment, and the info icon
     * shows the pending dialog. shop_now returns RESULT_OK to the caller and closes the activity.
     * Every branch except shop_now first pushes a GTM tap event.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cash_click_container) {
            GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to Cash", GTMUtil.getScreenName());
            AjioCashDetailFragment detailFragment = new AjioCashDetailFragment();
            AjioCashActivity activity = (AjioCashActivity) getActivity();
            if (activity != null) {
                activity.addFragment(detailFragment, AjioCashDetailFragment.TAG, "Cash");
            }
        } else if (v.getId() == R.id.point_click_container) {
            GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to Points", GTMUtil.getScreenName());
            startBalanceInfoActivity(false);
        } else if (v.getId() == R.id.wallet_spends_container) {
            GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to spend history", GTMUtil.getScreenName());
            SpendHistoryFragment historyFragment = new SpendHistoryFragment();
            AjioCashActivity activity = (AjioCashActivity) getActivity();
            if (activity != null) {
                activity.addFragment(historyFragment, SpendHistoryFragment.TAG, "Wallet Spend History");
            }
        } else if (v.getId() == R.id.points_info) {
            GTMUtil.pushButtonTapEvent("AJIOWallet", "Pending points info", GTMUtil.getScreenName());
            showPendingPointsDialog();
        } else if (v.getId() == R.id.shop_now) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * Sets the GTM screen name and stores the explore flag in shared preferences each time the
     * fragment is created. The repo is set on the shared factory before get(), because the
     * provider calls the factory only when no ACashViewModel exists yet for this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GTMUtil.setScreenName(TOOLBAR_TITLE);
        AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "MYACCOUNT_AJIO_CASH_EXPLORE_BTN", true);
        ViewModelFactory factory = ViewModelFactory.getInstance(getContext());
        factory.setRepo(new AjioCashRepo());
        mACashViewModel = ViewModelProviders.of(this, factory).get(ACashViewModel.class);
        initObservables();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_ajio_cash, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ajio_wallet_promo = view.findViewById(R.id.ajio_wallet_promo);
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
        shop_now = view.findViewById(R.id.shop_now);
        overlay = view.findViewById(R.id.overlay);
        points_container = view.findViewById(R.id.points_container);
        points_info = view.findViewById(R.id.points_info);
        to_expire_container = view.findViewById(R.id.to_expire_container);
        pending_points_container = view.findViewById(R.id.pending_points_container);

        // shop_now needs no loaded data, unlike the other click targets, so it is wired before the
        // request is made.
        shop_now.setOnClickListener(this);

        // A new dialog is created for each view; onDestroyView dismisses it if it is showing.
        initDialog();

        // The overlay covers the screen until a successful load that is not status code 2 hides it
        // in setData.
        overlay.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);

        // Reset before the request so that links from an earlier view do not carry over. setData
        // overwrites them only when the response contains those keys.
        tnc = "";
        pending_points_info = "";

        // Issued after every view is bound, because the observer registered in onCreate writes to
        // these views.
        mACashViewModel.getWalletDetails();

        // The promo block is shown or hidden by a preference flag, independent of the wallet
        // response.
        if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "ajio_wallet_promo_enable")) {
            ajio_wallet_promo.setVisibility(View.VISIBLE);
        } else {
            ajio_wallet_promo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing before super keeps the dialog window from outliving the view it was built
        // for.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Shows one coach mark on view and, on either a tap or a cancel, chains to the next: amount,
     * then value_cash, then value_points. Only closing the last one stores "AJIO_CASH_ONBOARDING"
     * as true. Leaving partway keeps it false, so the tour starts again the next time setData
     * runs. title and desc are string resource ids, and position is passed through to
     * AppUtils.setCouchMarView3.
     */
    public void setCoachMark(View view, int title, int desc, int position) {

        boolean coachMarkShown = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "AJIO_CASH_ONBOARDING");

        if (!coachMarkShown) {
            TapTargetView.Listener listener = new TapTargetView.Listener() {
                @Override
                public void onOuterCircleClick(TapTargetView view) {
                    onTargetClick(view);
                }

                @Override
                public void onTargetCancel(TapTargetView view1) {
                    super.onTargetCancel(view1);
                    // The next step is chosen by identity comparison with the bound fields. Any
                    // view other than amount or value_cash counts as the last step.
                    if (view == amount) {
                        setCoachMark(value_cash, R.string.cash_onboarding_title, R.string.cash_onboarding_desc, 43);
                    } else if (view == value_cash) {
                        setCoachMark(value_points, R.string.point_onboarding_title, R.string.point_onboarding_desc, 43);
                    } else {
                        AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "AJIO_CASH_ONBOARDING", true);
                    }
                }

                @Override
                public void onTargetClick(TapTargetView view1) {
                    super.onTargetClick(view1);
                    if (view == amount) {
                        setCoachMark(value_cash, R.string.cash_onboarding_title, R.string.cash_onboarding_desc, 43);
                    } else if (view == value_cash) {
                        setCoachMark(value_points, R.string.point_onboarding_title, R.string.point_onboarding_desc, 43);
                    } else {
                        AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "AJIO_CASH_ONBOARDING", true);
                    }
                }
            };

            Typeface fontBold = ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.lora_bold);
            Typeface fontSemibold = ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.source_sans_pro_semibold);

            AppUtils.setCouchMarView3(getActivity(), view, R.color.ajio_color, title,
                    20, desc, 15, position, fontBold, fontSemibold, listener);
        }
    }

    /**
     * Sets up the shared dialog without the pending line and gives the footer a plain close
     * action.
     */
    void showCashDialog() {

        dialog_pending_text.setVisibility(View.GONE);
        dialog_footer.setText(getContext().getString(R.string.okay_got_it));

        dialog_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });

        infoDialog.show();
    }

    /**
     * Fills the shared dialog with the "ajioPointsInfo" text. The footer opens BalanceInfoActivity
     * on the pending tab and then dismisses the dialog, while the dismiss icon only closes it.
     * Listeners are attached again on each show, replacing the earlier ones.
     */
    void showPendingPointsDialog() {

        dialog_pending_text.setVisibility(View.VISIBLE);
        dialog_footer.setText(UiUtils.getString(R.string.view_pending));
        dialog_description.setText(pending_points_info);

        dialog_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBalanceInfoActivity(true);
                infoDialog.dismiss();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });

        infoDialog.show();
    }

    /**
     * Requires aCash, which setData sets. The extra keys match those BalanceInfoActivity reads in
     * onCreate and setData, and show_pending set to true selects its pending tab.
     */
    void startBalanceInfoActivity(boolean show_pending) {
        Intent balanceInfo = new Intent(getContext(), BalanceInfoActivity.class);
        balanceInfo.putExtra("active_points", aCash.getActive_points());
        balanceInfo.putExtra("pending_points", aCash.getPending_points());
        balanceInfo.putExtra("show_pending", show_pending);
        balanceInfo.putExtra("tnc_url", tnc);
        startActivity(balanceInfo);
    }
}
