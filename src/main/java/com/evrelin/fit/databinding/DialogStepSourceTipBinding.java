/*
 * Gives typed access to the dialog_step_source_tip layout: a TextView with id desc, a RecyclerView
 * and a confirm TextView under a LinearLayout root. Both inflate overloads go through bind, which
 * requires all three ids to be present before the private constructor runs. A missing id ends in a
 * NullPointerException carrying its resource name.
 */
package com.evrelin.fit.databinding;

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

import com.evrelin.fit.R;

/**
 * Binds dialog_step_source_tip: the step-source list, the link to the step help page and the confirm button.
 */
public final class DialogStepSourceTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Nothing in this class sets an adapter on it; that is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnConfirm;

  private DialogStepSourceTipBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull RecyclerView recyclerView, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.desc = desc;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepSourceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepSourceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_step_source_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepSourceTipBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the first view not found; if recyclerView is absent, btn_confirm is
    // never searched.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogStepSourceTipBinding((LinearLayout) rootView, desc, recyclerView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
