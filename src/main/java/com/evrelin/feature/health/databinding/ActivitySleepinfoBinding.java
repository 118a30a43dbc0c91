/*
 * Binds the sleep information screen: a title bar, hour and minute values with their unit labels,
 * a status and description text, an info container and a RecyclerView. bind looks up nine children
 * by id in a fixed order and throws, naming the first missing one. Otherwise it passes all nine
 * with the root to the private constructor. The inflate overloads inflate the layout and go
 * through bind, so an instance always holds non-null views.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivitySleepinfoBinding implements ViewBinding {
  /**
   * Typed as the framework LinearLayout, not LinearLayoutCompat, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatTextView hour;

  @NonNull
  public final AppCompatTextView hourUnit;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView minute;

  @NonNull
  public final AppCompatTextView minuteUnit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView status;

  private ActivitySleepinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull AppCompatTextView hour, @NonNull AppCompatTextView hourUnit,
      @NonNull LinearLayoutCompat infoLayout, @NonNull MyTitleBar mTopBar,
      @NonNull AppCompatTextView minute, @NonNull AppCompatTextView minuteUnit,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.desc = desc;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.infoLayout = infoLayout;
    this.mTopBar = mTopBar;
    this.minute = minute;
    this.minuteUnit = minuteUnit;
    this.recyclerView = recyclerView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the layout
    // root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_sleepinfo, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepinfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Lookup follows the order below; for example, a layout lacking both hour_unit and status
    // reports hour_unit.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hour;
      AppCompatTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      AppCompatTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.minute;
      AppCompatTextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_unit;
      AppCompatTextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // even when all nine children exist.
      return new ActivitySleepinfoBinding((LinearLayout) rootView, desc, hour, hourUnit, infoLayout,
          mTopBar, minute, minuteUnit, recyclerView, status);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
