/*
 * Wraps a layout whose top-level element is itself a RecyclerView, so bind performs no child
 * lookups. It only checks for null, casts the root, and stores that same object both as the root
 * and as the recyclerView field.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrelin.feature.health.R;

public final class FragmentVipPrivilegeListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentVipPrivilegeListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipPrivilegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_privilege_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPrivilegeListBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, this check is the only guard; a null argument throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView; getRoot and
    // recyclerView then return the same instance.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentVipPrivilegeListBinding((RecyclerView) rootView, recyclerView);
  }
}
