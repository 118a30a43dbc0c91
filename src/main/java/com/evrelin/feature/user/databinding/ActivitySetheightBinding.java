/*
 * Gives typed access to the eight views of the activity_setheight layout under a LinearLayout
 * root. The inflate methods feed the inflated root to bind, which looks up the eight ids in order
 * and stops at the first one absent. Otherwise it passes every view to the private constructor.
 * All fields are final and found non-null, so a returned binding needs no further null checks.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.RulerView;
import com.evrelin.feature.user.R;

public final class ActivitySetheightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnNext;

  /**
   * Same type as rulerWeight, so only the ids ruler_height and ruler_weight decide which view
   * lands in which field, and no type check could catch a swap.
   */
  @NonNull
  public final RulerView rulerHeight;

  @NonNull
  public final RulerView rulerWeight;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvWeight;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final TextView typeText;

  private ActivitySetheightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnNext, @NonNull RulerView rulerHeight,
      @NonNull RulerView rulerWeight, @NonNull MyTitleBar titleBar,
      @NonNull AppCompatTextView tvHeight, @NonNull AppCompatTextView tvWeight,
      @NonNull TextView typeDesc, @NonNull TextView typeText) {
    // Stores references only; it checks nothing and relies on bind having found each view.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rulerHeight = rulerHeight;
    this.rulerWeight = rulerWeight;
    this.titleBar = titleBar;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.typeDesc = typeDesc;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller then places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned root is this layout rather than parent, which inflate would
    // return when attaching. A non-null parent still guides the root's layout params.
    View root = inflater.inflate(R.layout.activity_setheight, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetheightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // With ruler_weight and tv_weight both absent, bind stops at ruler_weight, which comes first
    // below, and names only it.
    missingId: {
      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Each lookup's declared type is enforced on assignment, so a view under ruler_height that
      // is not a RulerView throws a ClassCastException.
      id = R.id.ruler_height;
      RulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      RulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, because the lookups above searched only its
      // descendants.
      return new ActivitySetheightBinding((LinearLayout) rootView, btnNext, rulerHeight, rulerWeight,
          titleBar, tvHeight, tvWeight, typeDesc, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
