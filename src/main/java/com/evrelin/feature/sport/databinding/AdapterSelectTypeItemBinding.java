/*
 * Gives typed access to a list item layout: a LinearLayout root holding a plain View, an ImageView
 * and a TextView. inflate hands the new tree to bind, which finds the three children by id and
 * throws on the first one missing.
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
 * Binding for R.layout.adapter_select_type_item. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SelectTypeAdapter: a sport category to pick.
 */
@SuppressWarnings("all")
public final class AdapterSelectTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final TextView typeTv;

  private AdapterSelectTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull ImageView typeIv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.line = line;
    this.typeIv = typeIv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from inflation, so the three-argument overload
    // is needed where those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_select_type_item, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater so that bind receives the layout root.
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // line is checked first, so an item missing every child reports line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a root other than a LinearLayout throws
      // ClassCastException.
      return new AdapterSelectTypeItemBinding((LinearLayout) rootView, line, typeIv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
