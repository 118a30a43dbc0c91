/*
 * Binds item_selectcountry, the country row whose views SelectCountryAdapter fills: tvTitleName
 * shows the letter group, ivFlag and tvCountryName the country, ivSelect the check mark. The
 * adapter hands ItemSelectcountryBinding::inflate to its base class, and inflate passes the new
 * root to bind, which finds all four children or throws.
 */
package com.evrelin.fit.databinding;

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

import com.evrelin.fit.R;

/**
 * Binds item_selectcountry: a country row with its letter header, flag, name and selection mark.
 */
public final class ItemSelectcountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Only bind calls this, with four views it has already found.
   */
  private ItemSelectcountryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleName, @NonNull ImageView ivFlag, @NonNull TextView tvCountryName, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
    this.ivFlag = ivFlag;
    this.tvCountryName = tvCountryName;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectcountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectcountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_selectcountry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectcountryBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first null breaks out with id still set to it; for a row
    // missing iv_flag, the message names iv_flag although tv_title_name was found.
    int id;
    missingId: {
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new ItemSelectcountryBinding((LinearLayout) rootView, tvTitleName, ivFlag, tvCountryName, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
