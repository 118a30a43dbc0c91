/*
 * Gives typed access to the fragment_home_page layout: a SmartRefreshLayout, a
 * NestedStatusScrollView, a top RelativeLayout, a RecyclerView, several TextViews, an image view,
 * a notify view and an included sport section. inflate builds the tree and passes its root to
 * bind. bind checks ten ids in field order and throws on the first one that is missing. Otherwise
 * it passes every view to the private constructor, with ll_sport wrapped first in a
 * LayoutSportBinding.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.expand.NestedStatusScrollView;
import com.evrelin.commonui.view.CommonNotifyView;
import com.evrelin.fit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuMore;

  /**
   * A nested binding for the included sport layout, not a view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutSportBinding llSport;

  @NonNull
  public final NestedStatusScrollView mNestedScrollView;

  @NonNull
  public final CommonNotifyView notifyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSportRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all ten views, and no field is null.
   */
  private FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuMore,
      @NonNull LayoutSportBinding llSport, @NonNull NestedStatusScrollView mNestedScrollView,
      @NonNull CommonNotifyView notifyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvData, @NonNull TextView tvData,
      @NonNull TextView tvSportRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMenuMore = ivMenuMore;
    this.llSport = llSport;
    this.mNestedScrollView = mNestedScrollView;
    this.notifyView = notifyView;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvData = rvData;
    this.tvData = tvData;
    this.tvSportRecord = tvSportRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the first absent view; the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_menu_more;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      // Looked up as a plain View, because only the include's root is needed here;
      // LayoutSportBinding.bind resolves its children.
      View llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing ll_sport is reported by this method rather
      // than reaching the nested bind as null.
      LayoutSportBinding binding_llSport = LayoutSportBinding.bind(llSport);

      id = R.id.mNestedScrollView;
      NestedStatusScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notify_view;
      CommonNotifyView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_sport_record;
      TextView tvSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the arguments must follow the constructor's
      // parameter order.
      return new FragmentHomePageBinding((LinearLayout) rootView, ivMenuMore, binding_llSport,
          mNestedScrollView, notifyView, refreshLayout, rlTop, rvData, tvData, tvSportRecord,
          tvTitle);
    }
    // For example, if refresh_layout is absent, the four lookups before it succeeded and the
    // message carries refresh_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
