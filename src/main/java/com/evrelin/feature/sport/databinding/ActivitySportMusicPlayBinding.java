/*
 * Gives typed access to a layout whose only referenced view is its LinearLayout root, so bind
 * performs no child lookups and only checks and casts that root.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_music_play. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportMusicPlayActivity: the music page shown during a workout.
 */
@SuppressWarnings("all")
public final class ActivitySportMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySportMusicPlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, because attaching would make inflate return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_sport_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMusicPlayBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check, a null rootView would
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivitySportMusicPlayBinding((LinearLayout) rootView);
  }
}
