/*
 * Gives typed access to the root LinearLayout and seven child views of the
 * activity_collect_details layout. Callers reach it through either inflate overload or through
 * bind directly. bind resolves every id in turn and returns only once all seven were found;
 * otherwise it throws with the name of the first absent one.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout activity_collect_details.xml (written in the form of the generated ones).
 */
public final class ActivityCollectDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final CardView cvNoteType;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNoteRemind;

  @NonNull
  public final TextView tvNoteType;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Reached only through bind, so every field is non-null by construction.
   */
  private ActivityCollectDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy, @NonNull CardView cvNoteType, @NonNull MyTitleBar titleBar, @NonNull TextView tvAnswer, @NonNull TextView tvNoteRemind, @NonNull TextView tvNoteType, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.cvNoteType = cvNoteType;
    this.titleBar = titleBar;
    this.tvAnswer = tvAnswer;
    this.tvNoteRemind = tvNoteRemind;
    this.tvNoteType = tvNoteType;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters and is not attached yet, so the inflated
    // view itself, which bind needs, comes back rather than the parent.
    View root = inflater.inflate(R.layout.activity_collect_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below jumps past the return to the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.cv_note_type;
      CardView cvNoteType = ViewBindings.findChildViewById(rootView, id);
      if (cvNoteType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_note_remind;
      TextView tvNoteRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteRemind == null) {
        break missingId;
      }

      id = R.id.tv_note_type;
      TextView tvNoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteType == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityCollectDetailsBinding((LinearLayout) rootView, btnCopy, cvNoteType, titleBar, tvAnswer, tvNoteRemind, tvNoteType, tvQuestion);
    }
    // For example, a missing tv_answer puts its full resource name in the message; the exception
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
