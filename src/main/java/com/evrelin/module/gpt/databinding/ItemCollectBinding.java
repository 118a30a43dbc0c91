/*
 * Binds item_collect: eight required children of a LinearLayout root, namely a CheckBox, a plain
 * View, two LinearLayouts and four TextViews. inflate inflates the layout and hands its root to
 * bind, and bind can also be called on a view inflated some other way. bind resolves the ids one
 * after another and builds the binding only if all eight resolve. Otherwise it throws with the
 * name of the first missing id, so a returned binding never holds a null field.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout item_collect.xml (written in the form of the generated ones).
 */
public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Typed as a plain View even though its name starts with iv, so ImageView methods are not
   * available through this field.
   */
  @NonNull
  public final View ivColor;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvNoteAnswer;

  @NonNull
  public final TextView tvNoteQuestion;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvType;

  /**
   * The four TextView arguments could be swapped without a compile error, so the parameter order
   * must match the call in bind exactly.
   */
  private ItemCollectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect, @NonNull View ivColor, @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare, @NonNull TextView tvNoteAnswer, @NonNull TextView tvNoteQuestion, @NonNull TextView tvRemind, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivColor = ivColor;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.tvNoteAnswer = tvNoteAnswer;
    this.tvNoteQuestion = tvNoteQuestion;
    this.tvRemind = tvRemind;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent only supplies layout params. addView attaches
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks start at cb_select and stop at the first absent view. If cb_select, iv_color and
    // ll_delete exist but ll_share does not, id equals R.id.ll_share on exit and none of the
    // TextViews is searched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_color;
      View ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_note_answer;
      TextView tvNoteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteAnswer == null) {
        break missingId;
      }

      id = R.id.tv_note_question;
      TextView tvNoteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteQuestion == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ItemCollectBinding((LinearLayout) rootView, cbSelect, ivColor, llDelete, llShare, tvNoteAnswer, tvNoteQuestion, tvRemind, tvType);
    }
    // Only reached through a break. The message contains the resource name for whichever id failed
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
