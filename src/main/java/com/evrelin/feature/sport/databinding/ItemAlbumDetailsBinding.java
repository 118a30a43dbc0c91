/*
 * Wraps the item_album_details layout, a LinearLayout root with three TextViews. inflate creates
 * the view tree and bind checks each child id in turn. bind throws on the first absent child, or
 * else builds the binding from the references it found.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.item_album_details. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * AlbumDetailsAdapter: one song of an album: number, name, length.
 */
@SuppressWarnings("all")
public final class ItemAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSongDuration;

  @NonNull
  public final TextView tvSongName;

  /**
   * Private, so bind is the only place an instance can be made.
   */
  private ItemAlbumDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum, @NonNull TextView tvSongDuration, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvSongDuration = tvSongDuration;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below, so bind
    // always gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Checked first: if tv_num and tv_song_name were both missing, the error would name tv_num.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_song_duration;
      TextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; otherwise ClassCastException is thrown
      // once all three lookups have passed.
      return new ItemAlbumDetailsBinding((LinearLayout) rootView, tvNum, tvSongDuration, tvSongName);
    }
    // Turns the failing int id back into its name so the exception text says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
