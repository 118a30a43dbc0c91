/*
 * Gives typed access to the fragment_sleep_music_entrance layout, which holds three lists and
 * three text views. The inflate overloads create the tree and call bind. bind looks up the six
 * children by id in a fixed order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

public final class FragmentSleepMusicEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView01;

  @NonNull
  public final RecyclerView recyclerView02;

  @NonNull
  public final RecyclerView recyclerView03;

  @NonNull
  public final AppCompatTextView tvCollectMore;

  @NonNull
  public final AppCompatTextView tvMore02;

  @NonNull
  public final AppCompatTextView tvMore03;

  private FragmentSleepMusicEntranceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView01, @NonNull RecyclerView recyclerView02,
      @NonNull RecyclerView recyclerView03, @NonNull AppCompatTextView tvCollectMore,
      @NonNull AppCompatTextView tvMore02, @NonNull AppCompatTextView tvMore03) {
    this.rootView = rootView;
    this.recyclerView01 = recyclerView01;
    this.recyclerView02 = recyclerView02;
    this.recyclerView03 = recyclerView03;
    this.tvCollectMore = tvCollectMore;
    this.tvMore02 = tvMore02;
    this.tvMore03 = tvMore03;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMusicEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMusicEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root correct layout parameters without attaching it.
    // The returned view stays the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_sleep_music_entrance, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMusicEntranceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup first stores its id, so a break leaves id on the view that was not found. For
    // example, if recyclerView03 is missing, the first two lists were found, the text lookups
    // never run, and the message names recyclerView03.
    missingId: {
      id = R.id.recyclerView01;
      RecyclerView recyclerView01 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView01 == null) {
        break missingId;
      }

      id = R.id.recyclerView02;
      RecyclerView recyclerView02 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView02 == null) {
        break missingId;
      }

      id = R.id.recyclerView03;
      RecyclerView recyclerView03 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView03 == null) {
        break missingId;
      }

      id = R.id.tvCollectMore;
      // The found view is cast to AppCompatTextView, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-view message.
      AppCompatTextView tvCollectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMore == null) {
        break missingId;
      }

      id = R.id.tvMore02;
      AppCompatTextView tvMore02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore02 == null) {
        break missingId;
      }

      id = R.id.tvMore03;
      AppCompatTextView tvMore03 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore03 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's top element must be that type.
      return new FragmentSleepMusicEntranceBinding((LinearLayoutCompat) rootView, recyclerView01,
          recyclerView02, recyclerView03, tvCollectMore, tvMore02, tvMore03);
    }
    // The readable resource name is built only on failure and is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
