/*
 * Binds the temperature-unit layout: two LinearLayout containers, a title bar and the Celsius and
 * Fahrenheit texts, under a LinearLayoutCompat root. inflate hands the new tree to bind, which
 * requires all five children, throws with the name of the first missing id, and otherwise returns
 * them in final fields. Nothing here records which unit is selected.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_temperatureunit.xml}.
 *
 * TemperatureUnitActivity: a two-part switch (ll_to_change) of Celsius and Fahrenheit; tapping ll_temperature
 * toggles it.
 */
public final class ActivityTemperatureunitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ll_temperature and ll_to_change are separate containers; bind requires both, and neither is
   * checked to contain the text views.
   */
  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llToChange;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvFahrenheit;

  private ActivityTemperatureunitBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout llTemperature, @NonNull LinearLayout llToChange, @NonNull MyTitleBar topBar, @NonNull TextView tvCelsius, @NonNull TextView tvFahrenheit) {
    this.rootView = rootView;
    this.llTemperature = llTemperature;
    this.llToChange = llToChange;
    this.topBar = topBar;
    this.tvCelsius = tvCelsius;
    this.tvFahrenheit = tvFahrenheit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureunitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temperatureunit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureunitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is ll_temperature, ll_to_change, topBar, tv_celsius, tv_fahrenheit; with
      // tv_celsius and ll_to_change both missing, ll_to_change is reported.
      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.ll_to_change;
      LinearLayout llToChange = ViewBindings.findChildViewById(rootView, id);
      if (llToChange == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_celsius;
      // A tv_celsius that is not a TextView throws ClassCastException here instead of the
      // missing-view error.
      TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tv_fahrenheit;
      TextView tvFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (tvFahrenheit == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root element to be a LinearLayoutCompat.
      return new ActivityTemperatureunitBinding((LinearLayoutCompat) rootView, llTemperature, llToChange, topBar, tvCelsius, tvFahrenheit);
    }
    // id is the lookup that broke out, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
