/*
 * Gives typed access to the base dialog's title, left and right buttons, and the FrameLayout
 * content area into which other views can be placed. Callers either go through inflate, which
 * delegates to bind, or call bind on an already inflated view. Either way all four children are
 * looked up before the constructor runs, so a partly filled binding is never returned.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code dialog_base_common.xml}.
 *
 * BaseCommonDialog: the title, the content area and the left / right buttons.
 */
public final class DialogBaseCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * commonContentArea is a FrameLayout, so views added to it stack on top of one another unless
   * they set their own gravity or margins.
   */
  @NonNull
  public final FrameLayout commonContentArea;

  @NonNull
  public final TextView tvCommonLeft;

  @NonNull
  public final TextView tvCommonRight;

  @NonNull
  public final TextView tvCommonTitle;

  private DialogBaseCommonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonContentArea, @NonNull TextView tvCommonLeft,
      @NonNull TextView tvCommonRight, @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.commonContentArea = commonContentArea;
    this.tvCommonLeft = tvCommonLeft;
    this.tvCommonRight = tvCommonRight;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false resolves the root's layout params from parent;
    // the explicit addView then attaches the view only when asked.
    View root = inflater.inflate(R.layout.dialog_base_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order common_content_area, tv_common_left, tv_common_right,
      // tv_common_title, and the first null breaks out with id still naming that view.
      id = R.id.common_content_area;
      FrameLayout commonContentArea = ViewBindings.findChildViewById(rootView, id);
      if (commonContentArea == null) {
        break missingId;
      }

      id = R.id.tv_common_left;
      TextView tvCommonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonLeft == null) {
        break missingId;
      }

      id = R.id.tv_common_right;
      TextView tvCommonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonRight == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      return new DialogBaseCommonBinding((LinearLayout) rootView, commonContentArea, tvCommonLeft,
          tvCommonRight, tvCommonTitle);
    }
    // This line is reached only through a break, so id is one of the four IDs above, and the null
    // view becomes a NullPointerException carrying its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
