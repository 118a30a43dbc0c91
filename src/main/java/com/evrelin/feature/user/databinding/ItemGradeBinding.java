/*
 * Holds typed references to the root LinearLayout of item_grade and its four required children: an
 * ImageView and three TextViews. Both inflate overloads end in bind, which resolves each child by
 * id in a fixed order. A binding is built only when all four are found; the first missing id ends
 * the call with a NullPointerException that names it.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.feature.user.R;

/**
 * View binding of layout item_grade.xml (written in the form of the generated ones).
 */
public final class ItemGradeBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRights;

  /**
   * Private, so every instance comes out of bind's checks with no null view.
   */
  private ItemGradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGrade, @NonNull TextView tvExperience, @NonNull TextView tvLevel, @NonNull TextView tvRights) {
    this.rootView = rootView;
    this.ivGrade = ivGrade;
    this.tvExperience = tvExperience;
    this.tvLevel = tvLevel;
    this.tvRights = tvRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root takes layout params from the parent but is
    // left for the caller to add; with true, addView is called here and the parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; e.g.
      // with tv_level absent, iv_grade and tv_experience are found, and the exception names
      // tv_level.
      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      return new ItemGradeBinding((LinearLayout) rootView, ivGrade, tvExperience, tvLevel, tvRights);
    }
    // Reached only through a break; the message carries the package:type/entry name of the missing
    // id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
