/*
 * Binds a call-me language row, a LinearLayout holding one text view, to a typed holder. Both
 * inflate overloads end in bind, which looks up the text view and either returns the holder or
 * throws a NullPointerException naming the absent id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class CallMeLangRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView langTv;

  private CallMeLangRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView langTv) {
    this.rootView = rootView;
    this.langTv = langTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMeLangRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMeLangRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here, because attaching waits for the
    // check below; a true flag needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.call_me_lang_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMeLangRowViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.lang_tv;
      AjioTextView langTv = ViewBindings.findChildViewById(rootView, id);
      if (langTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException before a
      // holder exists.
      return new CallMeLangRowViewBinding((LinearLayout) rootView, langTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
