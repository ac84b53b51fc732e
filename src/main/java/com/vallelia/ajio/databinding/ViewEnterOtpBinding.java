/*
 * Binds the OTP entry layout inflated from R.layout.view_enter_otp, whose LinearLayout root holds
 * one input field and three text views. Both inflate overloads lead into bind, which looks up
 * etOtp, lblResend, tvHeadingOtp and tvTime in that order. It builds the binding only when all
 * four are found. A missing view stops the lookups and raises an exception naming its resource ID,
 * so any binding that is returned has every field set.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ViewEnterOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final AjioTextView lblResend;

  @NonNull
  public final AjioTextView tvHeadingOtp;

  @NonNull
  public final AjioTextView tvTime;

  private ViewEnterOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtp,
      @NonNull AjioTextView lblResend, @NonNull AjioTextView tvHeadingOtp,
      @NonNull AjioTextView tvTime) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.lblResend = lblResend;
    this.tvHeadingOtp = tvHeadingOtp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does no attaching, so the caller must place getRoot() in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterOtpBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's ID still in "id".
    int id;
    missingId: {
      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.lbl_resend;
      AjioTextView lblResend = ViewBindings.findChildViewById(rootView, id);
      if (lblResend == null) {
        break missingId;
      }

      id = R.id.tv_heading_otp;
      AjioTextView tvHeadingOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingOtp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AjioTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewEnterOtpBinding((LinearLayout) rootView, etOtp, lblResend, tvHeadingOtp,
          tvTime);
    }
    // For example, if only tv_time is missing, the three earlier lookups succeed, id still holds
    // R.id.tv_time, and the message ends with "id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
