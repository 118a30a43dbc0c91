/*
 * Wraps the item_album_list layout, a LinearLayout holding one ImageView and three TextViews. Both
 * inflate overloads lead into bind, which resolves the four ids in order and stops at the first
 * one not found. A binding is built only when all four views exist, and it keeps no other state.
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
 * Binding for R.layout.item_album_list. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * AlbumListAdapter: a play list: cover, name, number of songs, and use/cancel.
 */
@SuppressWarnings("all")
public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeaturedPlaylist;

  @NonNull
  public final TextView tvFeaturedPlayContent;

  @NonNull
  public final TextView tvSate;

  @NonNull
  public final TextView tvSongNum;

  /**
   * Called only from bind, so every argument has already been checked for null.
   */
  private ItemAlbumListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeaturedPlaylist, @NonNull TextView tvFeaturedPlayContent, @NonNull TextView tvSate, @NonNull TextView tvSongNum) {
    this.rootView = rootView;
    this.ivFeaturedPlaylist = ivFeaturedPlaylist;
    this.tvFeaturedPlayContent = tvFeaturedPlayContent;
    this.tvSate = tvSate;
    this.tvSongNum = tvSongNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so the value passed
    // to bind is the inflated root, not the parent; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // The lookup order sets the reported id: with iv_featured_playlist and tv_song_num both
      // absent, the message names iv_featured_playlist.
      id = R.id.iv_featured_playlist;
      ImageView ivFeaturedPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_featured_play_content;
      TextView tvFeaturedPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedPlayContent == null) {
        break missingId;
      }

      id = R.id.tv_sate;
      TextView tvSate = ViewBindings.findChildViewById(rootView, id);
      if (tvSate == null) {
        break missingId;
      }

      id = R.id.tv_song_num;
      TextView tvSongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSongNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemAlbumListBinding((LinearLayout) rootView, ivFeaturedPlaylist, tvFeaturedPlayContent, tvSate, tvSongNum);
    }
    // Only a break reaches here, with id still set to the constant that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
