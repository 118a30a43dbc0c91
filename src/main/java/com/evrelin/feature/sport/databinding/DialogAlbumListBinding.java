/*
 * Gives typed access to the album list dialog's two views, a RecyclerView and a TextView, under a
 * LinearLayout root. inflate inflates the layout and delegates to bind, which finds both views or
 * throws, so a returned binding is always complete.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.dialog_album_list. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * AlbumListDialog: the featured play lists to choose workout music from.
 */
@SuppressWarnings("all")
public final class DialogAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final TextView tvFeaturedPlaylist;

  private DialogAlbumListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSongList, @NonNull TextView tvFeaturedPlaylist) {
    this.rootView = rootView;
    this.rvSongList = rvSongList;
    this.tvFeaturedPlaylist = tvFeaturedPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the inflated
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_album_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Looked up first, so when both views are missing the exception names rv_song_list.
      id = R.id.rv_song_list;
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      id = R.id.tv_featured_playlist;
      TextView tvFeaturedPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedPlaylist == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogAlbumListBinding((LinearLayout) rootView, rvSongList, tvFeaturedPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
