/*
 * Binds the children of the item_cc_attachment layout to typed fields, so callers reach each view
 * without repeated lookups. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up seventeen children by id and builds the binding only when
 * every one is found; otherwise it throws, naming the id it failed on. getRoot then returns the
 * RelativeLayout that bind was given.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;

public final class ItemCcAttachmentBinding implements ViewBinding {

  @NonNull public final TextView characterLimit;

  @NonNull public final TextView mandatoryTxt;

  @NonNull public final ImageView rowCcAttachAttachment;

  @NonNull public final ImageView rowCcAttachAttachmentSample;

  @NonNull public final TextView rowCcAttachAttachmentText;

  @NonNull public final TextView rowCcAttachCmntOptional;

  @NonNull public final EditText rowCcAttachComment;

  @NonNull public final TextView rowCcAttachCommentRead;

  @NonNull public final TextView rowCcAttachCommentTitle;

  @NonNull public final LinearLayout rowCcAttachDelete;

  @NonNull public final TextView rowCcAttachOptional;

  /**
   * Found by bind among the root's descendants rather than the root itself, so it is a distinct
   * view from rootView even though both are RelativeLayouts.
   */
  @NonNull public final RelativeLayout rowCcAttachParent;

  @NonNull public final LinearLayout rowCcAttachSub;

  @NonNull public final TextView rowCcAttachText;

  @NonNull public final TextView rowCcAttachUpload;

  @NonNull public final AjioButton rowCcSubmitBtn;

  @NonNull public final LinearLayout rowCcWriteContainer;

  /**
   * The view passed to bind, cast to RelativeLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Private, so bind is the only way in; it is reached only after all seventeen lookups succeed,
   * which is what makes every NonNull field hold a real view.
   */
  private ItemCcAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView characterLimit, @NonNull TextView mandatoryTxt,
      @NonNull ImageView rowCcAttachAttachment, @NonNull ImageView rowCcAttachAttachmentSample,
      @NonNull TextView rowCcAttachAttachmentText, @NonNull TextView rowCcAttachCmntOptional,
      @NonNull EditText rowCcAttachComment, @NonNull TextView rowCcAttachCommentRead,
      @NonNull TextView rowCcAttachCommentTitle, @NonNull LinearLayout rowCcAttachDelete,
      @NonNull TextView rowCcAttachOptional, @NonNull RelativeLayout rowCcAttachParent,
      @NonNull LinearLayout rowCcAttachSub, @NonNull TextView rowCcAttachText,
      @NonNull TextView rowCcAttachUpload, @NonNull AjioButton rowCcSubmitBtn,
      @NonNull LinearLayout rowCcWriteContainer) {
    this.rootView = rootView;
    this.characterLimit = characterLimit;
    this.mandatoryTxt = mandatoryTxt;
    this.rowCcAttachAttachment = rowCcAttachAttachment;
    this.rowCcAttachAttachmentSample = rowCcAttachAttachmentSample;
    this.rowCcAttachAttachmentText = rowCcAttachAttachmentText;
    this.rowCcAttachCmntOptional = rowCcAttachCmntOptional;
    this.rowCcAttachComment = rowCcAttachComment;
    this.rowCcAttachCommentRead = rowCcAttachCommentRead;
    this.rowCcAttachCommentTitle = rowCcAttachCommentTitle;
    this.rowCcAttachDelete = rowCcAttachDelete;
    this.rowCcAttachOptional = rowCcAttachOptional;
    this.rowCcAttachParent = rowCcAttachParent;
    this.rowCcAttachSub = rowCcAttachSub;
    this.rowCcAttachText = rowCcAttachText;
    this.rowCcAttachUpload = rowCcAttachUpload;
    this.rowCcSubmitBtn = rowCcSubmitBtn;
    this.rowCcWriteContainer = rowCcWriteContainer;
  }

  /**
   * Returns exactly the view bind received, so a caller adding it to a container or using it as an
   * item view gets the layout's own root, never a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params derived from any
   * container and is left unattached.
   */
  @NonNull
  public static ItemCcAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.item_cc_attachment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of item_cc_attachment or another tree that has all these ids beneath
   * it, and must itself be a RelativeLayout for the cast when the binding is built.
   */
  @NonNull
  public static ItemCcAttachmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    // A labelled block rather than nested ifs: any break jumps past the return to the throw, with
    // id still set to the lookup that just failed.
    missingId: {
      id = R.id.character_limit;
      // The result type is inferred from the local variable, so a view whose class does not match
      // the declared type fails here with a ClassCastException rather than reaching the
      // missing-view path.
      TextView characterLimit = ViewBindings.findChildViewById(rootView, id);
      if (characterLimit == null) {
        break missingId;
      }

      id = R.id.mandatory_txt;
      TextView mandatoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryTxt == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_attachment;
      ImageView rowCcAttachAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachAttachment == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_attachment_sample;
      ImageView rowCcAttachAttachmentSample = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachAttachmentSample == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_attachment_text;
      TextView rowCcAttachAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachAttachmentText == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_cmnt_optional;
      TextView rowCcAttachCmntOptional = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachCmntOptional == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_comment;
      EditText rowCcAttachComment = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachComment == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_comment_read;
      TextView rowCcAttachCommentRead = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachCommentRead == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_comment_title;
      TextView rowCcAttachCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachCommentTitle == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_delete;
      LinearLayout rowCcAttachDelete = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachDelete == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_optional;
      TextView rowCcAttachOptional = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachOptional == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_parent;
      RelativeLayout rowCcAttachParent = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachParent == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_sub;
      LinearLayout rowCcAttachSub = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachSub == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_text;
      TextView rowCcAttachText = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachText == null) {
        break missingId;
      }

      id = R.id.row_cc_attach_upload;
      TextView rowCcAttachUpload = ViewBindings.findChildViewById(rootView, id);
      if (rowCcAttachUpload == null) {
        break missingId;
      }

      id = R.id.row_cc_submit_btn;
      AjioButton rowCcSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (rowCcSubmitBtn == null) {
        break missingId;
      }

      id = R.id.row_cc_write_container;
      LinearLayout rowCcWriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowCcWriteContainer == null) {
        break missingId;
      }

      // The cast is reached only after every child was found, so a root of the wrong class is
      // reported as a ClassCastException, not as a missing view.
      return new ItemCcAttachmentBinding((RelativeLayout) rootView, characterLimit, mandatoryTxt,
          rowCcAttachAttachment, rowCcAttachAttachmentSample, rowCcAttachAttachmentText,
          rowCcAttachCmntOptional, rowCcAttachComment, rowCcAttachCommentRead,
          rowCcAttachCommentTitle, rowCcAttachDelete, rowCcAttachOptional, rowCcAttachParent,
          rowCcAttachSub, rowCcAttachText, rowCcAttachUpload, rowCcSubmitBtn, rowCcWriteContainer);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message is
    // readable. For example, if mandatoryTxt is absent, id is R.id.mandatory_txt here and the
    // message names mandatory_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type as from an
    // unchecked null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
