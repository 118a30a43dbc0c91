package com.evrelin.feature.device.databinding;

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

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.layout_customize_bitmap. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * Custom dial: the background pictures to pick from, with how many are picked.
 */
@SuppressWarnings("all")
public final class LayoutCustomizeBitmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvSelectBgNum;

  private LayoutCustomizeBitmapBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImg, @NonNull TextView tvSelectBgNum) {
    this.rootView = rootView;
    this.rvImg = rvImg;
    this.tvSelectBgNum = tvSelectBgNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customize_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeBitmapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_select_bg_num;
      TextView tvSelectBgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBgNum == null) {
        break missingId;
      }

      return new LayoutCustomizeBitmapBinding((LinearLayout) rootView, rvImg, tvSelectBgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
