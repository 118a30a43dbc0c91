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
 * Binding for R.layout.layout_sport_list_title. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportListTitleAdapter: the header of the history list with the totals of the category.
 */
@SuppressWarnings("all")
public final class LayoutSportListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTypeData;

  @NonNull
  public final TextView allTypeData1Tv;

  @NonNull
  public final TextView allTypeData1Unit;

  @NonNull
  public final TextView allTypeData2Tv;

  @NonNull
  public final TextView allTypeData2Unit;

  @NonNull
  public final LinearLayout allTypeData3Layout;

  @NonNull
  public final TextView allTypeData3Tv;

  @NonNull
  public final TextView allTypeData3Unit;

  @NonNull
  public final TextView allTypeDataUnit;

  @NonNull
  public final TextView allTypeTv;

  private LayoutSportListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView allTypeData, @NonNull TextView allTypeData1Tv, @NonNull TextView allTypeData1Unit, @NonNull TextView allTypeData2Tv, @NonNull TextView allTypeData2Unit, @NonNull LinearLayout allTypeData3Layout, @NonNull TextView allTypeData3Tv, @NonNull TextView allTypeData3Unit, @NonNull TextView allTypeDataUnit, @NonNull TextView allTypeTv) {
    this.rootView = rootView;
    this.allTypeData = allTypeData;
    this.allTypeData1Tv = allTypeData1Tv;
    this.allTypeData1Unit = allTypeData1Unit;
    this.allTypeData2Tv = allTypeData2Tv;
    this.allTypeData2Unit = allTypeData2Unit;
    this.allTypeData3Layout = allTypeData3Layout;
    this.allTypeData3Tv = allTypeData3Tv;
    this.allTypeData3Unit = allTypeData3Unit;
    this.allTypeDataUnit = allTypeDataUnit;
    this.allTypeTv = allTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sport_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportListTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.all_type_data;
      TextView allTypeData = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData == null) {
        break missingId;
      }

      id = R.id.all_type_data1_tv;
      TextView allTypeData1Tv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData1Tv == null) {
        break missingId;
      }

      id = R.id.all_type_data1_unit;
      TextView allTypeData1Unit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData1Unit == null) {
        break missingId;
      }

      id = R.id.all_type_data2_tv;
      TextView allTypeData2Tv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData2Tv == null) {
        break missingId;
      }

      id = R.id.all_type_data2_unit;
      TextView allTypeData2Unit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData2Unit == null) {
        break missingId;
      }

      id = R.id.all_type_data3_layout;
      LinearLayout allTypeData3Layout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData3Layout == null) {
        break missingId;
      }

      id = R.id.all_type_data3_tv;
      TextView allTypeData3Tv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData3Tv == null) {
        break missingId;
      }

      id = R.id.all_type_data3_unit;
      TextView allTypeData3Unit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData3Unit == null) {
        break missingId;
      }

      id = R.id.all_type_data_unit;
      TextView allTypeDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataUnit == null) {
        break missingId;
      }

      id = R.id.all_type_tv;
      TextView allTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeTv == null) {
        break missingId;
      }

      return new LayoutSportListTitleBinding((LinearLayout) rootView, allTypeData, allTypeData1Tv, allTypeData1Unit, allTypeData2Tv, allTypeData2Unit, allTypeData3Layout, allTypeData3Tv, allTypeData3Unit, allTypeDataUnit, allTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
