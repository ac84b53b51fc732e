/*
 * Holds typed references to every view of the add-address form layout, so callers can reach each
 * view by field without repeated id lookups. An instance comes from bind, either called directly
 * on an existing view tree or through either inflate overload, which inflates the layout first and
 * then hands the root to bind. bind checks each of the twenty-seven required ids in a fixed order
 * and returns only when all are found; otherwise it throws, naming the first id that was missing.
 * The root must be a FrameLayout, because bind casts it before calling the private constructor.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Fixed once built: every field is final and set only in the private constructor, so a binding
 * stays tied to the one view tree it was made from.
 */
public final class FragmentFlashAddAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it to FrameLayout before it is stored.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields, this name has no ffaa prefix because the id bind looks up is
   * R.id.checkBox; each field name matches its id.
   */
  @NonNull
  public final AjioCheckBox checkBox;

  /**
   * First of nine edit fields; bind requires each one by its own id and throws if any is absent.
   */
  @NonNull
  public final AjioEditText ffaaEtAddressType;

  @NonNull
  public final AjioEditText ffaaEtArea;

  @NonNull
  public final AjioEditText ffaaEtCity;

  @NonNull
  public final AjioEditText ffaaEtFlat;

  @NonNull
  public final AjioEditText ffaaEtLandmark;

  @NonNull
  public final AjioEditText ffaaEtMobile;

  @NonNull
  public final AjioEditText ffaaEtName;

  @NonNull
  public final AjioEditText ffaaEtPincode;

  @NonNull
  public final AjioEditText ffaaEtState;

  @NonNull
  public final LinearLayout ffaaLayoutAddressType;

  /**
   * Required like every other field, so a layout variant without this progress view fails in bind
   * rather than leaving a null field.
   */
  @NonNull
  public final AjioProgressView ffaaPbLoading;

  @NonNull
  public final AjioRadioButton ffaaRbHome;

  @NonNull
  public final AjioRadioButton ffaaRbOthers;

  @NonNull
  public final AjioRadioButton ffaaRbWork;

  /**
   * Bound separately from the three radio buttons; bind checks only that each id exists, not how
   * the views nest.
   */
  @NonNull
  public final RadioGroup ffaaRgAddressType;

  @NonNull
  public final ScrollView ffaaSvAddressContainer;

  /**
   * First of nine TextInputLayout fields; like the edit fields, each must be present by id or bind
   * throws.
   */
  @NonNull
  public final TextInputLayout ffaaTilAddressType;

  @NonNull
  public final TextInputLayout ffaaTilArea;

  @NonNull
  public final TextInputLayout ffaaTilCity;

  @NonNull
  public final TextInputLayout ffaaTilFlat;

  @NonNull
  public final TextInputLayout ffaaTilLandmark;

  @NonNull
  public final TextInputLayout ffaaTilMobile;

  @NonNull
  public final TextInputLayout ffaaTilName;

  @NonNull
  public final TextInputLayout ffaaTilPincode;

  @NonNull
  public final TextInputLayout ffaaTilState;

  @NonNull
  public final AjioTextView ffaaTvSaveConfirmOrder;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * parameter order must match the argument order at the single call in bind.
   */
  private FragmentFlashAddAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AjioCheckBox checkBox, @NonNull AjioEditText ffaaEtAddressType,
      @NonNull AjioEditText ffaaEtArea, @NonNull AjioEditText ffaaEtCity,
      @NonNull AjioEditText ffaaEtFlat, @NonNull AjioEditText ffaaEtLandmark,
      @NonNull AjioEditText ffaaEtMobile, @NonNull AjioEditText ffaaEtName,
      @NonNull AjioEditText ffaaEtPincode, @NonNull AjioEditText ffaaEtState,
      @NonNull LinearLayout ffaaLayoutAddressType, @NonNull AjioProgressView ffaaPbLoading,
      @NonNull AjioRadioButton ffaaRbHome, @NonNull AjioRadioButton ffaaRbOthers,
      @NonNull AjioRadioButton ffaaRbWork, @NonNull RadioGroup ffaaRgAddressType,
      @NonNull ScrollView ffaaSvAddressContainer, @NonNull TextInputLayout ffaaTilAddressType,
      @NonNull TextInputLayout ffaaTilArea, @NonNull TextInputLayout ffaaTilCity,
      @NonNull TextInputLayout ffaaTilFlat, @NonNull TextInputLayout ffaaTilLandmark,
      @NonNull TextInputLayout ffaaTilMobile, @NonNull TextInputLayout ffaaTilName,
      @NonNull TextInputLayout ffaaTilPincode, @NonNull TextInputLayout ffaaTilState,
      @NonNull AjioTextView ffaaTvSaveConfirmOrder) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ffaaEtAddressType = ffaaEtAddressType;
    this.ffaaEtArea = ffaaEtArea;
    this.ffaaEtCity = ffaaEtCity;
    this.ffaaEtFlat = ffaaEtFlat;
    this.ffaaEtLandmark = ffaaEtLandmark;
    this.ffaaEtMobile = ffaaEtMobile;
    this.ffaaEtName = ffaaEtName;
    this.ffaaEtPincode = ffaaEtPincode;
    this.ffaaEtState = ffaaEtState;
    this.ffaaLayoutAddressType = ffaaLayoutAddressType;
    this.ffaaPbLoading = ffaaPbLoading;
    this.ffaaRbHome = ffaaRbHome;
    this.ffaaRbOthers = ffaaRbOthers;
    this.ffaaRbWork = ffaaRbWork;
    this.ffaaRgAddressType = ffaaRgAddressType;
    this.ffaaSvAddressContainer = ffaaSvAddressContainer;
    this.ffaaTilAddressType = ffaaTilAddressType;
    this.ffaaTilArea = ffaaTilArea;
    this.ffaaTilCity = ffaaTilCity;
    this.ffaaTilFlat = ffaaTilFlat;
    this.ffaaTilLandmark = ffaaTilLandmark;
    this.ffaaTilMobile = ffaaTilMobile;
    this.ffaaTilName = ffaaTilName;
    this.ffaaTilPincode = ffaaTilPincode;
    this.ffaaTilState = ffaaTilState;
    this.ffaaTvSaveConfirmOrder = ffaaTvSaveConfirmOrder;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For use with no parent: passing null and false means the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentFlashAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so it returns the new root rather than the parent, then
   * adds the root by hand when asked; the parent is still passed so its layout params apply.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentFlashAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flash_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in field order and builds the binding only when
   * all are found; a rootView that is not a FrameLayout passes the lookups but throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentFlashAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set; success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Example: if checkBox and ffaaEtAddressType are found but ffaaEtArea is not, id holds
      // R.id.ffaaEtArea when the break fires, and the message names that id even if later views
      // are also missing.
      id = R.id.checkBox;
      AjioCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ffaaEtAddressType;
      AjioEditText ffaaEtAddressType = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtAddressType == null) {
        break missingId;
      }

      id = R.id.ffaaEtArea;
      AjioEditText ffaaEtArea = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtArea == null) {
        break missingId;
      }

      id = R.id.ffaaEtCity;
      AjioEditText ffaaEtCity = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtCity == null) {
        break missingId;
      }

      id = R.id.ffaaEtFlat;
      AjioEditText ffaaEtFlat = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtFlat == null) {
        break missingId;
      }

      id = R.id.ffaaEtLandmark;
      AjioEditText ffaaEtLandmark = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtLandmark == null) {
        break missingId;
      }

      id = R.id.ffaaEtMobile;
      AjioEditText ffaaEtMobile = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtMobile == null) {
        break missingId;
      }

      id = R.id.ffaaEtName;
      AjioEditText ffaaEtName = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtName == null) {
        break missingId;
      }

      id = R.id.ffaaEtPincode;
      AjioEditText ffaaEtPincode = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtPincode == null) {
        break missingId;
      }

      id = R.id.ffaaEtState;
      AjioEditText ffaaEtState = ViewBindings.findChildViewById(rootView, id);
      if (ffaaEtState == null) {
        break missingId;
      }

      id = R.id.ffaaLayoutAddressType;
      LinearLayout ffaaLayoutAddressType = ViewBindings.findChildViewById(rootView, id);
      if (ffaaLayoutAddressType == null) {
        break missingId;
      }

      id = R.id.ffaaPbLoading;
      AjioProgressView ffaaPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ffaaPbLoading == null) {
        break missingId;
      }

      id = R.id.ffaaRbHome;
      AjioRadioButton ffaaRbHome = ViewBindings.findChildViewById(rootView, id);
      if (ffaaRbHome == null) {
        break missingId;
      }

      id = R.id.ffaaRbOthers;
      AjioRadioButton ffaaRbOthers = ViewBindings.findChildViewById(rootView, id);
      if (ffaaRbOthers == null) {
        break missingId;
      }

      id = R.id.ffaaRbWork;
      AjioRadioButton ffaaRbWork = ViewBindings.findChildViewById(rootView, id);
      if (ffaaRbWork == null) {
        break missingId;
      }

      id = R.id.ffaaRgAddressType;
      RadioGroup ffaaRgAddressType = ViewBindings.findChildViewById(rootView, id);
      if (ffaaRgAddressType == null) {
        break missingId;
      }

      id = R.id.ffaaSvAddressContainer;
      ScrollView ffaaSvAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (ffaaSvAddressContainer == null) {
        break missingId;
      }

      id = R.id.ffaaTilAddressType;
      TextInputLayout ffaaTilAddressType = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilAddressType == null) {
        break missingId;
      }

      id = R.id.ffaaTilArea;
      TextInputLayout ffaaTilArea = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilArea == null) {
        break missingId;
      }

      id = R.id.ffaaTilCity;
      TextInputLayout ffaaTilCity = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilCity == null) {
        break missingId;
      }

      id = R.id.ffaaTilFlat;
      TextInputLayout ffaaTilFlat = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilFlat == null) {
        break missingId;
      }

      id = R.id.ffaaTilLandmark;
      TextInputLayout ffaaTilLandmark = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilLandmark == null) {
        break missingId;
      }

      id = R.id.ffaaTilMobile;
      TextInputLayout ffaaTilMobile = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilMobile == null) {
        break missingId;
      }

      id = R.id.ffaaTilName;
      TextInputLayout ffaaTilName = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilName == null) {
        break missingId;
      }

      id = R.id.ffaaTilPincode;
      TextInputLayout ffaaTilPincode = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilPincode == null) {
        break missingId;
      }

      id = R.id.ffaaTilState;
      TextInputLayout ffaaTilState = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTilState == null) {
        break missingId;
      }

      id = R.id.ffaaTvSaveConfirmOrder;
      AjioTextView ffaaTvSaveConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (ffaaTvSaveConfirmOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have succeeded, so every constructor argument
      // is non-null.
      return new FragmentFlashAddAddressBinding((FrameLayout) rootView, checkBox, ffaaEtAddressType,
          ffaaEtArea, ffaaEtCity, ffaaEtFlat, ffaaEtLandmark, ffaaEtMobile, ffaaEtName,
          ffaaEtPincode, ffaaEtState, ffaaLayoutAddressType, ffaaPbLoading, ffaaRbHome,
          ffaaRbOthers, ffaaRbWork, ffaaRgAddressType, ffaaSvAddressContainer, ffaaTilAddressType,
          ffaaTilArea, ffaaTilCity, ffaaTilFlat, ffaaTilLandmark, ffaaTilMobile, ffaaTilName,
          ffaaTilPincode, ffaaTilState, ffaaTvSaveConfirmOrder);
    }
    // Converts the numeric id into its package:type/name resource name for the message;
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a checked exception, so callers are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
