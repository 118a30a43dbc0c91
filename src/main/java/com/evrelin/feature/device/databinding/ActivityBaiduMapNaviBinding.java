/*
 * Wraps an inflated activity_baidu_map_navi tree in one object holding its root FrameLayout,
 * fifteen plain child views and three nested bindings for the route tabs. Both inflate overloads
 * end in bind. bind looks up every id in field order, passes each route-tab view to
 * ItemBaiduNaviRouteTabBinding.bind, and only then calls the private constructor. If any id is
 * absent, bind throws a NullPointerException naming it. All fields are final and set once.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.evrelin.feature.device.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds activity_baidu_map_navi: the navigation planner: the map, the start/destination panel with the travel-mode tabs, the search list, and the route list with the start button.
 */
public final class ActivityBaiduMapNaviBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  /**
   * It is typed as plain View, so only View methods such as visibility are available on it without
   * a cast.
   */
  @NonNull
  public final View grayBg;

  @NonNull
  public final LinearLayout routeLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView routeAddIv;

  @NonNull
  public final EditText routeStartEdt;

  @NonNull
  public final ImageView routeEndIv;

  @NonNull
  public final EditText routeEndEdt;

  @NonNull
  public final ImageView turnIv;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout startNaviLayout;

  @NonNull
  public final LinearLayout routeListLayout;

  /**
   * This holds the nested binding that bind built from the view with id route_tab_layout1, not
   * that view itself. The next two fields work the same way.
   */
  @NonNull
  public final ItemBaiduNaviRouteTabBinding routeTabLayout1;

  @NonNull
  public final ItemBaiduNaviRouteTabBinding routeTabLayout2;

  @NonNull
  public final ItemBaiduNaviRouteTabBinding routeTabLayout3;

  @NonNull
  public final TextView startNavi;

  /**
   * Only bind calls this. The three route-tab arguments are bindings already built from views
   * found non-null, and the argument order matches the field order.
   */
  private ActivityBaiduMapNaviBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView, @NonNull View grayBg, @NonNull LinearLayout routeLayout, @NonNull ImageView back, @NonNull ImageView routeAddIv, @NonNull EditText routeStartEdt, @NonNull ImageView routeEndIv, @NonNull EditText routeEndEdt, @NonNull ImageView turnIv, @NonNull CommonTabLayout tabLayout, @NonNull LinearLayout recyclerViewLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout startNaviLayout, @NonNull LinearLayout routeListLayout, @NonNull ItemBaiduNaviRouteTabBinding routeTabLayout1, @NonNull ItemBaiduNaviRouteTabBinding routeTabLayout2, @NonNull ItemBaiduNaviRouteTabBinding routeTabLayout3, @NonNull TextView startNavi) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.grayBg = grayBg;
    this.routeLayout = routeLayout;
    this.back = back;
    this.routeAddIv = routeAddIv;
    this.routeStartEdt = routeStartEdt;
    this.routeEndIv = routeEndIv;
    this.routeEndEdt = routeEndEdt;
    this.turnIv = turnIv;
    this.tabLayout = tabLayout;
    this.recyclerViewLayout = recyclerViewLayout;
    this.recyclerView = recyclerView;
    this.startNaviLayout = startNaviLayout;
    this.routeListLayout = routeListLayout;
    this.routeTabLayout1 = routeTabLayout1;
    this.routeTabLayout2 = routeTabLayout2;
    this.routeTabLayout3 = routeTabLayout3;
    this.startNavi = startNavi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but never attaches, so it can build layout parameters suited to
    // parent's type. Attaching is done afterwards by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_baidu_map_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failure there leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapNaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // map_view is looked up first. When it is absent, it is the id named in the exception even
      // if later views are missing too.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.gray_bg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.route_layout;
      LinearLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.route_add_iv;
      ImageView routeAddIv = ViewBindings.findChildViewById(rootView, id);
      if (routeAddIv == null) {
        break missingId;
      }

      id = R.id.route_start_edt;
      EditText routeStartEdt = ViewBindings.findChildViewById(rootView, id);
      if (routeStartEdt == null) {
        break missingId;
      }

      id = R.id.route_end_iv;
      ImageView routeEndIv = ViewBindings.findChildViewById(rootView, id);
      if (routeEndIv == null) {
        break missingId;
      }

      id = R.id.route_end_edt;
      EditText routeEndEdt = ViewBindings.findChildViewById(rootView, id);
      if (routeEndEdt == null) {
        break missingId;
      }

      id = R.id.turn_iv;
      ImageView turnIv = ViewBindings.findChildViewById(rootView, id);
      if (turnIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_layout;
      LinearLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_navi_layout;
      LinearLayout startNaviLayout = ViewBindings.findChildViewById(rootView, id);
      if (startNaviLayout == null) {
        break missingId;
      }

      id = R.id.route_list_layout;
      LinearLayout routeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeListLayout == null) {
        break missingId;
      }

      id = R.id.route_tab_layout1;
      // The included tab is first fetched as a plain View and checked for null, so
      // ItemBaiduNaviRouteTabBinding.bind is only given a non-null view. An exception thrown
      // inside that call propagates as it is and does not pass through missingId.
      View routeTabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLayout1 == null) {
        break missingId;
      }
      ItemBaiduNaviRouteTabBinding binding_routeTabLayout1 = ItemBaiduNaviRouteTabBinding.bind(routeTabLayout1);

      id = R.id.route_tab_layout2;
      View routeTabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLayout2 == null) {
        break missingId;
      }
      ItemBaiduNaviRouteTabBinding binding_routeTabLayout2 = ItemBaiduNaviRouteTabBinding.bind(routeTabLayout2);

      // The third tab follows the same find, check and bind steps. A missing route_tab_layout3 is
      // reported even when tabs 1 and 2 were already found and bound.
      id = R.id.route_tab_layout3;
      View routeTabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLayout3 == null) {
        break missingId;
      }
      ItemBaiduNaviRouteTabBinding binding_routeTabLayout3 = ItemBaiduNaviRouteTabBinding.bind(routeTabLayout3);

      id = R.id.start_navi;
      TextView startNavi = ViewBindings.findChildViewById(rootView, id);
      if (startNavi == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A view of another type that still
      // contains every id fails here with a ClassCastException.
      return new ActivityBaiduMapNaviBinding((FrameLayout) rootView, mapView, grayBg, routeLayout, back, routeAddIv, routeStartEdt, routeEndIv, routeEndEdt, turnIv, tabLayout, recyclerViewLayout, recyclerView, startNaviLayout, routeListLayout, binding_routeTabLayout1, binding_routeTabLayout2, binding_routeTabLayout3, startNavi);
    }
    // id still holds the last id assigned before the break, which is the first missing view in
    // lookup order. getResourceName gives that id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
