/*
 * Binds the tabstrip_custom_layout_account layout: a LinearLayout root holding an icon and a
 * TextView label for an account tab. inflate builds the views, and bind resolves the icon and then
 * the text, throwing with the name of the first one absent. llAjioTabMyaccount is the root itself,
 * so it and getRoot return the same LinearLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;

public final class TabstripCustomLayoutAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioAspectRatioImageView iconAccountTab;

  /**
   * Same object as rootView, kept as a separate public field.
   */
  @NonNull
  public final LinearLayout llAjioTabMyaccount;

  @NonNull
  public final TextView textAjioTabMyaccount;

  private TabstripCustomLayoutAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AjioAspectRatioImageView iconAccountTab, @NonNull LinearLayout llAjioTabMyaccount,
      @NonNull TextView textAjioTabMyaccount) {
    this.rootView = rootView;
    this.iconAccountTab = iconAccountTab;
    this.llAjioTabMyaccount = llAjioTabMyaccount;
    this.textAjioTabMyaccount = textAjioTabMyaccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabstripCustomLayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabstripCustomLayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabstrip_custom_layout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabstripCustomLayoutAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The icon is resolved before the text, so a layout missing both reports icon_account_tab.
      id = R.id.icon_account_tab;
      AjioAspectRatioImageView iconAccountTab = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountTab == null) {
        break missingId;
      }

      // Not searched for: findChildViewById looks only below the root, so the root is cast
      // instead.
      LinearLayout llAjioTabMyaccount = (LinearLayout) rootView;

      id = R.id.text_ajio_tab_myaccount;
      // Any TextView subclass at text_ajio_tab_myaccount satisfies this lookup.
      TextView textAjioTabMyaccount = ViewBindings.findChildViewById(rootView, id);
      if (textAjioTabMyaccount == null) {
        break missingId;
      }

      return new TabstripCustomLayoutAccountBinding((LinearLayout) rootView, iconAccountTab,
          llAjioTabMyaccount, textAjioTabMyaccount);
    }
    // For a missing label, id holds R.id.text_ajio_tab_myaccount, and the exception message ends
    // in id/text_ajio_tab_myaccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
