package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_loggoff.xml}.
 *
 * LogoffActivity: the title bar and the button that goes on to confirm deleting the account with a code.
 */
public final class ActivityLoggoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final MyTitleBar viewAab;

  private ActivityLoggoffBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnRemove, @NonNull MyTitleBar viewAab) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.viewAab = viewAab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loggoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggoffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.view_aab;
      MyTitleBar viewAab = ViewBindings.findChildViewById(rootView, id);
      if (viewAab == null) {
        break missingId;
      }

      return new ActivityLoggoffBinding((LinearLayoutCompat) rootView, btnRemove, viewAab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
