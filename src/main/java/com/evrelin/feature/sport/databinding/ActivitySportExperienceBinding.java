/*
 * Finds the workout-feeling screen's close button, four face images with their four containers,
 * and two texts under a LinearLayout root, and exposes them as typed fields. inflate produces the
 * layout and calls bind. bind checks the ids in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first id absent.
 */
package com.evrelin.feature.sport.databinding;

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

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_experience. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportExperienceActivity: how the finished workout felt, one of four faces.
 */
@SuppressWarnings("all")
public final class ActivitySportExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The faces are numbered fields rather than a list, so adding a fifth face needs a new id, a
   * field, a constructor parameter and a lookup block.
   */
  @NonNull
  public final ImageView runFeelIv1;

  @NonNull
  public final ImageView runFeelIv2;

  @NonNull
  public final ImageView runFeelIv3;

  @NonNull
  public final ImageView runFeelIv4;

  @NonNull
  public final LinearLayout runFeelLayout1;

  @NonNull
  public final LinearLayout runFeelLayout2;

  @NonNull
  public final LinearLayout runFeelLayout3;

  @NonNull
  public final LinearLayout runFeelLayout4;

  @NonNull
  public final TextView sportCount;

  @NonNull
  public final TextView sportType;

  /**
   * The parameter order must match the call in bind, where arguments of the same view type sit
   * next to each other and a swap would still compile.
   */
  private ActivitySportExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView runFeelIv1, @NonNull ImageView runFeelIv2, @NonNull ImageView runFeelIv3, @NonNull ImageView runFeelIv4, @NonNull LinearLayout runFeelLayout1, @NonNull LinearLayout runFeelLayout2, @NonNull LinearLayout runFeelLayout3, @NonNull LinearLayout runFeelLayout4, @NonNull TextView sportCount, @NonNull TextView sportType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.runFeelIv1 = runFeelIv1;
    this.runFeelIv2 = runFeelIv2;
    this.runFeelIv3 = runFeelIv3;
    this.runFeelIv4 = runFeelIv4;
    this.runFeelLayout1 = runFeelLayout1;
    this.runFeelLayout2 = runFeelLayout2;
    this.runFeelLayout3 = runFeelLayout3;
    this.runFeelLayout4 = runFeelLayout4;
    this.sportCount = sportCount;
    this.sportType = sportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves LayoutInflater nothing to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return is the layout's own root for bind. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sport_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportExperienceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Lookups run in the sequence below, starting with iv_close, so when several ids are absent
      // the one reported is the earliest of them here.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.run_feel_iv1;
      // The generic lookup casts to ImageView at the assignment, so a different view class under
      // run_feel_iv1 throws ClassCastException rather than taking the break.
      ImageView runFeelIv1 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv1 == null) {
        break missingId;
      }

      id = R.id.run_feel_iv2;
      ImageView runFeelIv2 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv2 == null) {
        break missingId;
      }

      id = R.id.run_feel_iv3;
      ImageView runFeelIv3 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv3 == null) {
        break missingId;
      }

      id = R.id.run_feel_iv4;
      ImageView runFeelIv4 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv4 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout1;
      LinearLayout runFeelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout1 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout2;
      LinearLayout runFeelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout2 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout3;
      LinearLayout runFeelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout3 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout4;
      LinearLayout runFeelLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout4 == null) {
        break missingId;
      }

      id = R.id.sport_count;
      TextView sportCount = ViewBindings.findChildViewById(rootView, id);
      if (sportCount == null) {
        break missingId;
      }

      id = R.id.sport_type;
      TextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. Throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivitySportExperienceBinding((LinearLayout) rootView, ivClose, runFeelIv1, runFeelIv2, runFeelIv3, runFeelIv4, runFeelLayout1, runFeelLayout2, runFeelLayout3, runFeelLayout4, sportCount, sportType);
    }
    // getResourceName yields the package:type/entry form for the message, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
