/*
 * Holds typed references to the views of the complaint-list fragment layout so callers need not
 * look them up by ID. Callers either inflate the layout, which then binds the new root, or bind an
 * already inflated root directly. Either way, each required child is looked up once and kept in a
 * final field. The toolbar child is wrapped in its own nested binding. A layout lacking any of the
 * four IDs fails at bind time rather than later at use.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentCcComplaintListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView complaintListView;

  @NonNull
  public final View customercareDivider;

  @NonNull
  public final AjioProgressView customercareProgressBar;

  @NonNull
  public final CcToolbarBinding customercareToolbar;

  private FragmentCcComplaintListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView complaintListView, @NonNull View customercareDivider,
      @NonNull AjioProgressView customercareProgressBar,
      @NonNull CcToolbarBinding customercareToolbar) {
    this.rootView = rootView;
    this.complaintListView = complaintListView;
    this.customercareDivider = customercareDivider;
    this.customercareProgressBar = customercareProgressBar;
    this.customercareToolbar = customercareToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the view is added by
    // hand below when requested, and both cases reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_cc_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcComplaintListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip the constructor with id still holding the ID
    // not found, so one throw site reports whichever child is missing; for example, a missing
    // divider leaves id as R.id.customercare_divider.
    missingId: {
      id = R.id.complaint_list_view;
      RecyclerView complaintListView = ViewBindings.findChildViewById(rootView, id);
      if (complaintListView == null) {
        break missingId;
      }
      id = R.id.customercare_divider;
      View customercareDivider = ViewBindings.findChildViewById(rootView, id);
      if (customercareDivider == null) {
        break missingId;
      }
      id = R.id.customercare_progress_bar;
      AjioProgressView customercareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customercareProgressBar == null) {
        break missingId;
      }
      id = R.id.customercare_toolbar;
      View customercareToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customercareToolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to CcToolbarBinding.bind, which resolves the toolbar's own
      // children.
      CcToolbarBinding binding_customercareToolbar = CcToolbarBinding.bind(customercareToolbar);

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCcComplaintListBinding((RelativeLayout) rootView, complaintListView,
          customercareDivider, customercareProgressBar, binding_customercareToolbar);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
