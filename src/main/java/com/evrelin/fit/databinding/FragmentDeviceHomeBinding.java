/*
 * Holds typed references to the fragment_device_home layout: two CommonNotifyViews, several
 * ConstraintLayout rows, three RecyclerViews, text and image views, and an included status bar.
 * inflate builds the tree and hands its root to bind. bind looks up eighteen children by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Otherwise it
 * builds the binding through the private constructor. The included status bar is found as a plain
 * view and wrapped in its own StatusbarBinding, so its children are reached through that nested
 * object.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.databinding.StatusbarBinding;
import com.evrelin.commonui.view.CommonNotifyView;
import com.evrelin.fit.R;

public final class FragmentDeviceHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonNotifyView audioNotifyView;

  /**
   * Held as a plain View, so bind accepts a view of any class under device_info_divider.
   */
  @NonNull
  public final View deviceInfoDivider;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final ConstraintLayout deviceResetLayout;

  @NonNull
  public final ConstraintLayout deviceUpdateLayout;

  /**
   * Also a plain View; no narrower type is required for device_update_red_dot.
   */
  @NonNull
  public final View deviceUpdateRedDot;

  @NonNull
  public final AppCompatTextView deviceUpdateTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final CommonNotifyView notifyView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final RecyclerView rvFeatures;

  /**
   * A nested binding for the included status bar layout, not a view; its root and inner views are
   * reached through this object.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final ConstraintLayout totalDialLayout;

  @NonNull
  public final AppCompatTextView tvDelDevice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalDial;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeds; no field can
   * therefore be null.
   */
  private FragmentDeviceHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonNotifyView audioNotifyView, @NonNull View deviceInfoDivider,
      @NonNull ConstraintLayout deviceInfoLayout, @NonNull ConstraintLayout deviceResetLayout,
      @NonNull ConstraintLayout deviceUpdateLayout, @NonNull View deviceUpdateRedDot,
      @NonNull AppCompatTextView deviceUpdateTitle, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivMenu, @NonNull CommonNotifyView notifyView,
      @NonNull RecyclerView rvDevice, @NonNull RecyclerView rvDial,
      @NonNull RecyclerView rvFeatures, @NonNull StatusbarBinding statusBarLayout,
      @NonNull ConstraintLayout totalDialLayout, @NonNull AppCompatTextView tvDelDevice,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTotalDial) {
    this.rootView = rootView;
    this.audioNotifyView = audioNotifyView;
    this.deviceInfoDivider = deviceInfoDivider;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceResetLayout = deviceResetLayout;
    this.deviceUpdateLayout = deviceUpdateLayout;
    this.deviceUpdateRedDot = deviceUpdateRedDot;
    this.deviceUpdateTitle = deviceUpdateTitle;
    this.ivArrow = ivArrow;
    this.ivMenu = ivMenu;
    this.notifyView = notifyView;
    this.rvDevice = rvDevice;
    this.rvDial = rvDial;
    this.rvFeatures = rvFeatures;
    this.statusBarLayout = statusBarLayout;
    this.totalDialLayout = totalDialLayout;
    this.tvDelDevice = tvDelDevice;
    this.tvTitle = tvTitle;
    this.tvTotalDial = tvTotalDial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout parameters and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves id naming the
    // first missing view; later lookups are skipped.
    missingId: {
      id = R.id.audio_notify_view;
      CommonNotifyView audioNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (audioNotifyView == null) {
        break missingId;
      }

      id = R.id.device_info_divider;
      View deviceInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDivider == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      ConstraintLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_reset_layout;
      ConstraintLayout deviceResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceResetLayout == null) {
        break missingId;
      }

      id = R.id.device_update_layout;
      ConstraintLayout deviceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateLayout == null) {
        break missingId;
      }

      id = R.id.device_update_red_dot;
      View deviceUpdateRedDot = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateRedDot == null) {
        break missingId;
      }

      id = R.id.device_update_title;
      AppCompatTextView deviceUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.notify_view;
      CommonNotifyView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Found as a generic View, because only the include's root is located here;
      // StatusbarBinding.bind resolves the views inside it.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so an absent status_bar_layout is reported by this
      // method's message.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.total_dial_layout;
      ConstraintLayout totalDialLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDialLayout == null) {
        break missingId;
      }

      id = R.id.tv_del_device;
      AppCompatTextView tvDelDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_dial;
      TextView tvTotalDial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDial == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the arguments must follow the
      // constructor's parameter order, or views would land in the wrong fields.
      return new FragmentDeviceHomeBinding((LinearLayoutCompat) rootView, audioNotifyView,
          deviceInfoDivider, deviceInfoLayout, deviceResetLayout, deviceUpdateLayout,
          deviceUpdateRedDot, deviceUpdateTitle, ivArrow, ivMenu, notifyView, rvDevice, rvDial,
          rvFeatures, binding_statusBarLayout, totalDialLayout, tvDelDevice, tvTitle, tvTotalDial);
    }
    // id still holds the failing lookup; for example, if rv_dial is absent, the eleven lookups
    // before it succeeded and the message carries rv_dial's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
