package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.item_sport_pace. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportPaceAdapter: one split: its number and pace over a bar as long as it took.
 */
@SuppressWarnings("all")
public final class ItemSportPaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final View viewPaceProcess;

  private ItemSportPaceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNumber, @NonNull TextView tvPace, @NonNull View viewPaceProcess) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvPace = tvPace;
    this.viewPaceProcess = viewPaceProcess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sport_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPaceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.view_pace_process;
      View viewPaceProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewPaceProcess == null) {
        break missingId;
      }

      return new ItemSportPaceBinding((FrameLayout) rootView, tvNumber, tvPace, viewPaceProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
