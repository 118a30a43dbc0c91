/*
 * Wraps one inflated LinearLayout tree and keeps direct references to its four required children:
 * two text buttons, a list and a header text. Both inflate overloads build the tree and pass it to
 * bind, which looks up each child by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code dialog_heart_remind_set.xml}.
 *
 * HeartRemindSetDialogFragment: title, the list of thresholds, cancel and OK.
 */
public final class DialogHeartRemindSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHrWarRemind;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the four
   * children is null.
   */
  private DialogHeartRemindSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull RecyclerView recyclerView, @NonNull TextView tvHrWarRemind) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.recyclerView = recyclerView;
    this.tvHrWarRemind = tvHrWarRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartRemindSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartRemindSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build layout parameters without attaching the
    // view; attaching happens below only on request, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_heart_remind_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartRemindSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view; for example, if btn_cancel is found but btnOk is not, the message names btnOk and the
    // later two lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hr_war_remind;
      TextView tvHrWarRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvHrWarRemind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new DialogHeartRemindSetBinding((LinearLayout) rootView, btnCancel, btnOk, recyclerView, tvHrWarRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
