/*
 * Holds typed references to the views of the dialog_attachment_image layout. inflate builds the
 * view tree and hands its root to bind, which looks up the image child by ID and wraps both in a
 * binding. previewImage and the root are the same object, because the root view itself is cast to
 * fill both fields.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class DialogAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final LinearLayout previewImage;

  private DialogAttachmentImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentImage, @NonNull LinearLayout previewImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always done in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      // There is no lookup here: previewImage is the root view itself, so both fields point to one
      // LinearLayout.
      LinearLayout previewImage = (LinearLayout) rootView;

      return new DialogAttachmentImageBinding((LinearLayout) rootView, attachmentImage,
          previewImage);
    }
    // This is reached only by the break, when id still holds the ID whose lookup failed; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
