/*
 * Gives typed references to the views of the fragment_my_account layout. Creation runs inflate,
 * then bind, then the private constructor: inflate builds the view tree from
 * R.layout.fragment_my_account, bind looks up each of the 23 child ids under the root, and the
 * constructor stores them in final fields. Every reference is required, and bind throws as soon as
 * one id is absent, so a built binding has all fields non-null. bind can also be called directly
 * on a view tree inflated elsewhere, and no lookup is repeated after construction.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Top of the layout, reachable only through getRoot; it is typed FrameLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once by the constructor, with a view that bind found
   * non-null; field names follow the layout ids, for example ajioProgressImv for
   * R.id.ajio_progress_imv.
   */
  @NonNull
  public final ImageView ajioProgressImv;

  @NonNull
  public final AjioButton buttonSetting;

  @NonNull
  public final AjioTextView buttonSignOut;

  @NonNull
  public final AjioTextView editButton;

  @NonNull
  public final LinearLayout editButtonLayout;

  @NonNull
  public final AjioButton explorebtn;

  @NonNull
  public final ScrollView fmaScrollviewAccount;

  @NonNull
  public final LinearLayout layoutSignOut;

  @NonNull
  public final FrameLayout myaccountProgressviewContainer;

  @NonNull
  public final AjioNonScrollableListView nonscrollList1;

  @NonNull
  public final AjioNonScrollableListView nonscrollList2;

  @NonNull
  public final RelativeLayout profileInfoLayout;

  @NonNull
  public final RelativeLayout siginLayout;

  @NonNull
  public final AjioButton signinBtMyact;

  @NonNull
  public final AjioTextView textAjioAppVersionNumber;

  @NonNull
  public final AjioTextView textAjioBuildVersionNumber;

  @NonNull
  public final AjioTextView title;

  @NonNull
  public final AjioTextView userEmail;

  @NonNull
  public final AjioTextView userName;

  @NonNull
  public final AjioTextView userPhoneNo;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final RelativeLayout walletOnboarding;

  /**
   * Private, so bind is the only place an instance is created; the arguments are stored without
   * checks, relying on the null checks bind has already made.
   */
  private FragmentMyAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageView ajioProgressImv,
      @NonNull AjioButton buttonSetting, @NonNull AjioTextView buttonSignOut,
      @NonNull AjioTextView editButton, @NonNull LinearLayout editButtonLayout,
      @NonNull AjioButton explorebtn, @NonNull ScrollView fmaScrollviewAccount,
      @NonNull LinearLayout layoutSignOut, @NonNull FrameLayout myaccountProgressviewContainer,
      @NonNull AjioNonScrollableListView nonscrollList1,
      @NonNull AjioNonScrollableListView nonscrollList2, @NonNull RelativeLayout profileInfoLayout,
      @NonNull RelativeLayout siginLayout, @NonNull AjioButton signinBtMyact,
      @NonNull AjioTextView textAjioAppVersionNumber,
      @NonNull AjioTextView textAjioBuildVersionNumber, @NonNull AjioTextView title,
      @NonNull AjioTextView userEmail, @NonNull AjioTextView userName,
      @NonNull AjioTextView userPhoneNo, @NonNull ImageView userimage,
      @NonNull LinearLayout versionLayout, @NonNull RelativeLayout walletOnboarding) {
    this.rootView = rootView;
    this.ajioProgressImv = ajioProgressImv;
    this.buttonSetting = buttonSetting;
    this.buttonSignOut = buttonSignOut;
    this.editButton = editButton;
    this.editButtonLayout = editButtonLayout;
    this.explorebtn = explorebtn;
    this.fmaScrollviewAccount = fmaScrollviewAccount;
    this.layoutSignOut = layoutSignOut;
    this.myaccountProgressviewContainer = myaccountProgressviewContainer;
    this.nonscrollList1 = nonscrollList1;
    this.nonscrollList2 = nonscrollList2;
    this.profileInfoLayout = profileInfoLayout;
    this.siginLayout = siginLayout;
    this.signinBtMyact = signinBtMyact;
    this.textAjioAppVersionNumber = textAjioAppVersionNumber;
    this.textAjioBuildVersionNumber = textAjioBuildVersionNumber;
    this.title = title;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPhoneNo = userPhoneNo;
    this.userimage = userimage;
    this.versionLayout = versionLayout;
    this.walletOnboarding = walletOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and the inflater builds no
   * container layout params for it; the caller has to add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // left false and done by the addView below; this way the layout root is returned, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the end throws ClassCastException after every
   * child lookup has succeeded.
   */
  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this labeled block and skips the return. For
    // example, if both user_email and user_name are absent, id still holds R.id.user_email when
    // the break happens, and only that name reaches the message.
    missingId: {
      id = R.id.ajio_progress_imv;
      // findChildViewById returns null when no child has this id; because the generic result is
      // assigned to ImageView, a view of another class under this id throws ClassCastException
      // here instead of returning null.
      ImageView ajioProgressImv = ViewBindings.findChildViewById(rootView, id);
      if (ajioProgressImv == null) {
        break missingId;
      }

      id = R.id.button_setting;
      AjioButton buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.button_sign_out;
      AjioTextView buttonSignOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignOut == null) {
        break missingId;
      }

      id = R.id.edit_button;
      AjioTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_button_layout;
      LinearLayout editButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (editButtonLayout == null) {
        break missingId;
      }

      id = R.id.explorebtn;
      AjioButton explorebtn = ViewBindings.findChildViewById(rootView, id);
      if (explorebtn == null) {
        break missingId;
      }

      id = R.id.fma_scrollview_account;
      ScrollView fmaScrollviewAccount = ViewBindings.findChildViewById(rootView, id);
      if (fmaScrollviewAccount == null) {
        break missingId;
      }

      id = R.id.layout_sign_out;
      LinearLayout layoutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignOut == null) {
        break missingId;
      }

      id = R.id.myaccount_progressview_container;
      FrameLayout myaccountProgressviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (myaccountProgressviewContainer == null) {
        break missingId;
      }

      id = R.id.nonscroll_list_1;
      AjioNonScrollableListView nonscrollList1 = ViewBindings.findChildViewById(rootView, id);
      if (nonscrollList1 == null) {
        break missingId;
      }

      id = R.id.nonscroll_list_2;
      AjioNonScrollableListView nonscrollList2 = ViewBindings.findChildViewById(rootView, id);
      if (nonscrollList2 == null) {
        break missingId;
      }

      id = R.id.profile_info_layout;
      RelativeLayout profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = R.id.sigin_layout;
      RelativeLayout siginLayout = ViewBindings.findChildViewById(rootView, id);
      if (siginLayout == null) {
        break missingId;
      }

      id = R.id.signin_bt_myact;
      AjioButton signinBtMyact = ViewBindings.findChildViewById(rootView, id);
      if (signinBtMyact == null) {
        break missingId;
      }

      id = R.id.text_ajio_app_version_number;
      AjioTextView textAjioAppVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAjioAppVersionNumber == null) {
        break missingId;
      }

      id = R.id.text_ajio_build_version_number;
      AjioTextView textAjioBuildVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAjioBuildVersionNumber == null) {
        break missingId;
      }

      id = R.id.title;
      AjioTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_email;
      AjioTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      AjioTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone_no;
      AjioTextView userPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNo == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.wallet_onboarding;
      RelativeLayout walletOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (walletOnboarding == null) {
        break missingId;
      }

      // The root cast comes only after every child check, so a missing child is reported before a
      // wrong root type.
      return new FragmentMyAccountBinding((FrameLayout) rootView, ajioProgressImv, buttonSetting,
          buttonSignOut, editButton, editButtonLayout, explorebtn, fmaScrollviewAccount,
          layoutSignOut, myaccountProgressviewContainer, nonscrollList1, nonscrollList2,
          profileInfoLayout, siginLayout, signinBtMyact, textAjioAppVersionNumber,
          textAjioBuildVersionNumber, title, userEmail, userName, userPhoneNo, userimage,
          versionLayout, walletOnboarding);
    }
    // getResourceName turns the id kept from the last lookup into its full resource name for the
    // message; a missing title view, for example, gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so inflate passes this exception straight on to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
