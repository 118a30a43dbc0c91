/*
 * Wraps a footer layout whose LinearLayout root holds one required TextView, clear. inflate
 * inflates the layout unattached, adds it to parent only when asked, then hands it to bind. bind
 * finds clear and either builds the binding or throws.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binds item_baidu_navi_footer_view: the footer under the search history with the clear button.
 */
public final class ItemBaiduNaviFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  private ItemBaiduNaviFooterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView clear) {
    this.rootView = rootView;
    this.clear = clear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduNaviFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduNaviFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baidu_navi_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduNaviFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that after the break it still holds the id that was not
    // found; with a single lookup that is always clear.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a root of another class throws ClassCastException even
      // though clear was found.
      return new ItemBaiduNaviFooterViewBinding((LinearLayout) rootView, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
