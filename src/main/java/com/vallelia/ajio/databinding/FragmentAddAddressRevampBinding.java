/*
 * Holds typed references to the views of the fragment_add_address_revamp layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout, optionally add it to a parent, and
 * then hand the root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when every lookup succeeds. If any view is missing, it throws a
 * NullPointerException naming the first missing id. Once built, the binding holds only final view
 * references, and callers take the screen's content view from getRoot().
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.AjioLoaderView;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Instances come only from bind, so every public field refers to a view that was present in the
 * inflated tree. Fields are public and final: callers read views directly, but the binding is
 * never re-pointed after construction.
 */
public final class FragmentAddAddressRevampBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is CoordinatorLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's text view class, not a button, so the findChildViewById result is cast to
   * that class at assignment in bind.
   */
  @NonNull
  public final AjioTextView addAddressBtnSave;

  @NonNull
  public final AjioProgressView addaddressProgressview;

  @NonNull
  public final NestedScrollView addresscontainer;

  @NonNull
  public final AjioLoaderView ajioLoaderView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each edit text is bound separately from the TextInputLayout that follows it; both are found by
   * searching from the root, not from each other.
   */
  @NonNull
  public final AjioEditText areaLocalityEt;

  @NonNull
  public final TextInputLayout areaLocalityTextInput;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AjioEditText cityEt;

  @NonNull
  public final TextInputLayout cityTextInput;

  @NonNull
  public final ConstraintLayout constraintAddressInfo;

  @NonNull
  public final ConstraintLayout constraintContactInfo;

  @NonNull
  public final AjioEditText faaEtAddressType;

  @NonNull
  public final AjioEditText faaEtName;

  @NonNull
  public final LinearLayout faaLayoutAddressType;

  /**
   * The three radio buttons and the RadioGroup below are separate lookups, so the group's
   * selection state and each button can be reached without walking the group's children.
   */
  @NonNull
  public final AjioRadioButton faaRbHome;

  @NonNull
  public final AjioRadioButton faaRbOthers;

  @NonNull
  public final AjioRadioButton faaRbWork;

  @NonNull
  public final RadioGroup faaRgAddressType;

  @NonNull
  public final TextInputLayout faaTilAddressType;

  @NonNull
  public final TextInputLayout faaTilName;

  @NonNull
  public final TextView faaTvAddressInfo;

  @NonNull
  public final TextView faaTvAddressType;

  @NonNull
  public final TextView faaTvContactInfo;

  /**
   * The separators are typed as plain View, so any view class carrying these ids satisfies the
   * lookup and no cast can fail for them.
   */
  @NonNull
  public final View faaVAISep;

  @NonNull
  public final View faaVAdSep;

  @NonNull
  public final View faaVCISep;

  @NonNull
  public final View faaVTopSep;

  @NonNull
  public final CollapsingToolbarLayout faarCtl;

  @NonNull
  public final Toolbar faarToolbar;

  @NonNull
  public final AjioEditText flatBuildingEt;

  @NonNull
  public final TextInputLayout flatBuildingTextInput;

  @NonNull
  public final AjioEditText landmarkEt;

  @NonNull
  public final TextInputLayout landmarkTextInput;

  @NonNull
  public final AjioEditText mobileEt;

  @NonNull
  public final TextInputLayout mobileTextInput;

  @NonNull
  public final AjioEditText pincodeEt;

  @NonNull
  public final TextInputLayout pincodeTextInput;

  @NonNull
  public final AjioEditText stateEt;

  @NonNull
  public final TextInputLayout stateTextInput;

  @NonNull
  public final TextView toolbarReset;

  private FragmentAddAddressRevampBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AjioTextView addAddressBtnSave, @NonNull AjioProgressView addaddressProgressview,
      @NonNull NestedScrollView addresscontainer, @NonNull AjioLoaderView ajioLoaderView,
      @NonNull AppBarLayout appBarLayout, @NonNull AjioEditText areaLocalityEt,
      @NonNull TextInputLayout areaLocalityTextInput, @NonNull AppCompatCheckBox checkBox,
      @NonNull AjioEditText cityEt, @NonNull TextInputLayout cityTextInput,
      @NonNull ConstraintLayout constraintAddressInfo,
      @NonNull ConstraintLayout constraintContactInfo, @NonNull AjioEditText faaEtAddressType,
      @NonNull AjioEditText faaEtName, @NonNull LinearLayout faaLayoutAddressType,
      @NonNull AjioRadioButton faaRbHome, @NonNull AjioRadioButton faaRbOthers,
      @NonNull AjioRadioButton faaRbWork, @NonNull RadioGroup faaRgAddressType,
      @NonNull TextInputLayout faaTilAddressType, @NonNull TextInputLayout faaTilName,
      @NonNull TextView faaTvAddressInfo, @NonNull TextView faaTvAddressType,
      @NonNull TextView faaTvContactInfo, @NonNull View faaVAISep, @NonNull View faaVAdSep,
      @NonNull View faaVCISep, @NonNull View faaVTopSep, @NonNull CollapsingToolbarLayout faarCtl,
      @NonNull Toolbar faarToolbar, @NonNull AjioEditText flatBuildingEt,
      @NonNull TextInputLayout flatBuildingTextInput, @NonNull AjioEditText landmarkEt,
      @NonNull TextInputLayout landmarkTextInput, @NonNull AjioEditText mobileEt,
      @NonNull TextInputLayout mobileTextInput, @NonNull AjioEditText pincodeEt,
      @NonNull TextInputLayout pincodeTextInput, @NonNull AjioEditText stateEt,
      @NonNull TextInputLayout stateTextInput, @NonNull TextView toolbarReset) {
    // Plain field stores; the order does not matter because nothing reads the fields during
    // construction.
    this.rootView = rootView;
    this.addAddressBtnSave = addAddressBtnSave;
    this.addaddressProgressview = addaddressProgressview;
    this.addresscontainer = addresscontainer;
    this.ajioLoaderView = ajioLoaderView;
    this.appBarLayout = appBarLayout;
    this.areaLocalityEt = areaLocalityEt;
    this.areaLocalityTextInput = areaLocalityTextInput;
    this.checkBox = checkBox;
    this.cityEt = cityEt;
    this.cityTextInput = cityTextInput;
    this.constraintAddressInfo = constraintAddressInfo;
    this.constraintContactInfo = constraintContactInfo;
    this.faaEtAddressType = faaEtAddressType;
    this.faaEtName = faaEtName;
    this.faaLayoutAddressType = faaLayoutAddressType;
    this.faaRbHome = faaRbHome;
    this.faaRbOthers = faaRbOthers;
    this.faaRbWork = faaRbWork;
    this.faaRgAddressType = faaRgAddressType;
    this.faaTilAddressType = faaTilAddressType;
    this.faaTilName = faaTilName;
    this.faaTvAddressInfo = faaTvAddressInfo;
    this.faaTvAddressType = faaTvAddressType;
    this.faaTvContactInfo = faaTvContactInfo;
    this.faaVAISep = faaVAISep;
    this.faaVAdSep = faaVAdSep;
    this.faaVCISep = faaVCISep;
    this.faaVTopSep = faaVTopSep;
    this.faarCtl = faarCtl;
    this.faarToolbar = faarToolbar;
    this.flatBuildingEt = flatBuildingEt;
    this.flatBuildingTextInput = flatBuildingTextInput;
    this.landmarkEt = landmarkEt;
    this.landmarkTextInput = landmarkTextInput;
    this.mobileEt = mobileEt;
    this.mobileTextInput = mobileTextInput;
    this.pincodeEt = pincodeEt;
    this.pincodeTextInput = pincodeTextInput;
    this.stateEt = stateEt;
    this.stateTextInput = stateTextInput;
    this.toolbarReset = toolbarReset;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. LayoutParams from the layout's root element are then not
    // built, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because inflate would
    // otherwise return the parent rather than the layout root. That would break the cast in bind;
    // the parent is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_add_address_revamp, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent, otherwise addView is
    // called on null. Attaching happens before bind, so a later missing-view failure leaves the
    // view already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, so their success depends only on the layout
    // resource.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the CoordinatorLayout root of this layout, otherwise the cast
   * before construction throws ClassCastException. The method can also be called on a tree
   * inflated elsewhere, for example by a fragment that inflated the layout itself.
   */
  @NonNull
  public static FragmentAddAddressRevampBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block acts as a single failure exit. Each null check breaks out with id still
    // holding the id just tried, and normal completion never reaches the code after the block
    // because it returns from inside.
    missingId: {
      // Example: if add_address_btn_save is absent, id stays at that value, the break skips all
      // later lookups, and the thrown message names add_address_btn_save.
      id = R.id.add_address_btn_save;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type at assignment, so a view of another class carrying this id would throw
      // ClassCastException rather than return null.
      AjioTextView addAddressBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtnSave == null) {
        break missingId;
      }

      id = R.id.addaddress_progressview;
      AjioProgressView addaddressProgressview = ViewBindings.findChildViewById(rootView, id);
      if (addaddressProgressview == null) {
        break missingId;
      }

      id = R.id.addresscontainer;
      NestedScrollView addresscontainer = ViewBindings.findChildViewById(rootView, id);
      if (addresscontainer == null) {
        break missingId;
      }

      id = R.id.ajio_loader_view;
      AjioLoaderView ajioLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (ajioLoaderView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.area_locality_et;
      AjioEditText areaLocalityEt = ViewBindings.findChildViewById(rootView, id);
      if (areaLocalityEt == null) {
        break missingId;
      }

      id = R.id.area_locality_text_input;
      TextInputLayout areaLocalityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (areaLocalityTextInput == null) {
        break missingId;
      }

      // The lookups follow alphabetical field order, not layout order, so when several views are
      // missing the one reported is the first in this sequence.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.city_et;
      AjioEditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.city_text_input;
      TextInputLayout cityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInput == null) {
        break missingId;
      }

      id = R.id.constraint_address_info;
      ConstraintLayout constraintAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddressInfo == null) {
        break missingId;
      }

      id = R.id.constraint_contact_info;
      ConstraintLayout constraintContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintContactInfo == null) {
        break missingId;
      }

      id = R.id.faaEtAddressType;
      AjioEditText faaEtAddressType = ViewBindings.findChildViewById(rootView, id);
      if (faaEtAddressType == null) {
        break missingId;
      }

      id = R.id.faaEtName;
      AjioEditText faaEtName = ViewBindings.findChildViewById(rootView, id);
      if (faaEtName == null) {
        break missingId;
      }

      id = R.id.faaLayoutAddressType;
      LinearLayout faaLayoutAddressType = ViewBindings.findChildViewById(rootView, id);
      if (faaLayoutAddressType == null) {
        break missingId;
      }

      id = R.id.faaRbHome;
      AjioRadioButton faaRbHome = ViewBindings.findChildViewById(rootView, id);
      if (faaRbHome == null) {
        break missingId;
      }

      id = R.id.faaRbOthers;
      AjioRadioButton faaRbOthers = ViewBindings.findChildViewById(rootView, id);
      if (faaRbOthers == null) {
        break missingId;
      }

      id = R.id.faaRbWork;
      AjioRadioButton faaRbWork = ViewBindings.findChildViewById(rootView, id);
      if (faaRbWork == null) {
        break missingId;
      }

      id = R.id.faaRgAddressType;
      RadioGroup faaRgAddressType = ViewBindings.findChildViewById(rootView, id);
      if (faaRgAddressType == null) {
        break missingId;
      }

      id = R.id.faaTilAddressType;
      TextInputLayout faaTilAddressType = ViewBindings.findChildViewById(rootView, id);
      if (faaTilAddressType == null) {
        break missingId;
      }

      id = R.id.faaTilName;
      TextInputLayout faaTilName = ViewBindings.findChildViewById(rootView, id);
      if (faaTilName == null) {
        break missingId;
      }

      id = R.id.faaTvAddressInfo;
      TextView faaTvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (faaTvAddressInfo == null) {
        break missingId;
      }

      id = R.id.faaTvAddressType;
      TextView faaTvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (faaTvAddressType == null) {
        break missingId;
      }

      id = R.id.faaTvContactInfo;
      TextView faaTvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (faaTvContactInfo == null) {
        break missingId;
      }

      id = R.id.faaVAISep;
      View faaVAISep = ViewBindings.findChildViewById(rootView, id);
      if (faaVAISep == null) {
        break missingId;
      }

      id = R.id.faaVAdSep;
      View faaVAdSep = ViewBindings.findChildViewById(rootView, id);
      if (faaVAdSep == null) {
        break missingId;
      }

      id = R.id.faaVCISep;
      View faaVCISep = ViewBindings.findChildViewById(rootView, id);
      if (faaVCISep == null) {
        break missingId;
      }

      id = R.id.faaVTopSep;
      View faaVTopSep = ViewBindings.findChildViewById(rootView, id);
      if (faaVTopSep == null) {
        break missingId;
      }

      id = R.id.faarCtl;
      CollapsingToolbarLayout faarCtl = ViewBindings.findChildViewById(rootView, id);
      if (faarCtl == null) {
        break missingId;
      }

      id = R.id.faarToolbar;
      Toolbar faarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faarToolbar == null) {
        break missingId;
      }

      // Each remaining field and its wrapping TextInputLayout are checked in turn with the same
      // break-on-null step, so adding a view means adding a lookup here, a constructor parameter
      // and a field.
      id = R.id.flat_building_et;
      AjioEditText flatBuildingEt = ViewBindings.findChildViewById(rootView, id);
      if (flatBuildingEt == null) {
        break missingId;
      }

      id = R.id.flat_building_text_input;
      TextInputLayout flatBuildingTextInput = ViewBindings.findChildViewById(rootView, id);
      if (flatBuildingTextInput == null) {
        break missingId;
      }

      id = R.id.landmark_et;
      AjioEditText landmarkEt = ViewBindings.findChildViewById(rootView, id);
      if (landmarkEt == null) {
        break missingId;
      }

      id = R.id.landmark_text_input;
      TextInputLayout landmarkTextInput = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTextInput == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      AjioEditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.mobile_text_input;
      TextInputLayout mobileTextInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInput == null) {
        break missingId;
      }

      id = R.id.pincode_et;
      AjioEditText pincodeEt = ViewBindings.findChildViewById(rootView, id);
      if (pincodeEt == null) {
        break missingId;
      }

      id = R.id.pincode_text_input;
      TextInputLayout pincodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTextInput == null) {
        break missingId;
      }

      id = R.id.state_et;
      AjioEditText stateEt = ViewBindings.findChildViewById(rootView, id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.state_text_input;
      TextInputLayout stateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInput == null) {
        break missingId;
      }

      id = R.id.toolbar_reset;
      TextView toolbarReset = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReset == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the argument order must match the constructor's
      // parameter order, because several parameters share a type and a swap would still compile.
      return new FragmentAddAddressRevampBinding((CoordinatorLayout) rootView, addAddressBtnSave,
          addaddressProgressview, addresscontainer, ajioLoaderView, appBarLayout, areaLocalityEt,
          areaLocalityTextInput, checkBox, cityEt, cityTextInput, constraintAddressInfo,
          constraintContactInfo, faaEtAddressType, faaEtName, faaLayoutAddressType, faaRbHome,
          faaRbOthers, faaRbWork, faaRgAddressType, faaTilAddressType, faaTilName, faaTvAddressInfo,
          faaTvAddressType, faaTvContactInfo, faaVAISep, faaVAdSep, faaVCISep, faaVTopSep, faarCtl,
          faarToolbar, flatBuildingEt, flatBuildingTextInput, landmarkEt, landmarkTextInput,
          mobileEt, mobileTextInput, pincodeEt, pincodeTextInput, stateEt, stateTextInput,
          toolbarReset);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example one ending in id/city_et, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so callers see the failure at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
