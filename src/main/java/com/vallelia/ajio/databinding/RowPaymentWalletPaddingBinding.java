/*
 * Gives typed access to the views of the row_payment_wallet_padding layout, so callers skip
 * repeated lookups. Callers get an instance through inflate, which inflates the layout and hands
 * its root to bind. bind resolves four child views by ID, casts the root to LinearLayout and fails
 * at once if any child is absent. All fields are final, so the references stay fixed after
 * construction.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView;

public final class RowPaymentWalletPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioCustomExpandablePanel expandablePaymentWallet;

  @NonNull
  public final PENonScrollableListView listUpi;

  @NonNull
  public final RelativeLayout walletContentContainer;

  @NonNull
  public final AjioToggleButton walletToggleExpand;

  private RowPaymentWalletPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull AjioCustomExpandablePanel expandablePaymentWallet,
      @NonNull PENonScrollableListView listUpi, @NonNull RelativeLayout walletContentContainer,
      @NonNull AjioToggleButton walletToggleExpand) {
    this.rootView = rootView;
    this.expandablePaymentWallet = expandablePaymentWallet;
    this.listUpi = listUpi;
    this.walletContentContainer = walletContentContainer;
    this.walletToggleExpand = walletToggleExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentWalletPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the layout's root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentWalletPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually so the returned root is the inflated row, not
    // the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_payment_wallet_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentWalletPaddingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for. For example, a missing list_upi leaves id equal to R.id.list_upi, and the
    // exception names that resource.
    missingId: {
      id = R.id.expandable_payment_wallet;
      AjioCustomExpandablePanel expandablePaymentWallet = ViewBindings.findChildViewById(rootView, id);
      if (expandablePaymentWallet == null) {
        break missingId;
      }

      id = R.id.list_upi;
      PENonScrollableListView listUpi = ViewBindings.findChildViewById(rootView, id);
      if (listUpi == null) {
        break missingId;
      }

      id = R.id.wallet_contentContainer;
      RelativeLayout walletContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContentContainer == null) {
        break missingId;
      }

      id = R.id.wallet_toggle_expand;
      AjioToggleButton walletToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (walletToggleExpand == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowPaymentWalletPaddingBinding((LinearLayout) rootView, expandablePaymentWallet,
          listUpi, walletContentContainer, walletToggleExpand);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
