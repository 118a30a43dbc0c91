/*
 * Binds the activity_tiktok layout: one edit section and two flow sections, each wrapped in its
 * own nested binding. inflate creates the view tree and passes its root to bind. bind looks up
 * view_video_edit, view_video_style and view_video_time in that order, binds each one, and only
 * then builds the instance. The first ID that is not found ends the method with a
 * NullPointerException naming it.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout activity_tiktok.xml (written in the form of the generated ones).
 */
public final class ActivityTiktokBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGptEditBinding viewVideoEdit;

  @NonNull
  public final ViewGptFlowBinding viewVideoStyle;

  @NonNull
  public final ViewGptFlowBinding viewVideoTime;

  /**
   * Private, so only bind builds instances, once all three sections have been found.
   */
  private ActivityTiktokBinding(@NonNull LinearLayout rootView, @NonNull ViewGptEditBinding viewVideoEdit, @NonNull ViewGptFlowBinding viewVideoStyle, @NonNull ViewGptFlowBinding viewVideoTime) {
    this.rootView = rootView;
    this.viewVideoEdit = viewVideoEdit;
    this.viewVideoStyle = viewVideoStyle;
    this.viewVideoTime = viewVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than the parent. addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so when the block is left by break it names the view that was
    // absent.
    missingId: {
      id = R.id.view_video_edit;
      View viewVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoEdit == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewVideoEdit = ViewGptEditBinding.bind(viewVideoEdit);

      id = R.id.view_video_style;
      View viewVideoStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoStyle == null) {
        break missingId;
      }
      // The style and time sections share ViewGptFlowBinding, but each instance wraps only the
      // view under its own ID.
      ViewGptFlowBinding binding_viewVideoStyle = ViewGptFlowBinding.bind(viewVideoStyle);

      id = R.id.view_video_time;
      View viewVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTime == null) {
        break missingId;
      }
      ViewGptFlowBinding binding_viewVideoTime = ViewGptFlowBinding.bind(viewVideoTime);

      return new ActivityTiktokBinding((LinearLayout) rootView, binding_viewVideoEdit, binding_viewVideoStyle, binding_viewVideoTime);
    }
    // For example, if only view_video_time is absent, the first two sections bind normally and the
    // message names view_video_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
