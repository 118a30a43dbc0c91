/*
 * Binds the activity_breathe_share layout: a title bar, a scroll view, icon, name and content
 * images, a share row, and an included item layout exposed as its own ItemBreatheOtherBinding.
 * Both inflate overloads end in bind, which resolves each child by id in a fixed order and only
 * then builds the instance through the private constructor. The included layout is found as a
 * plain View and at once handed to ItemBreatheOtherBinding.bind, so callers reach its children
 * through breatheReferenceLayout rather than the raw view. Any absent child stops binding with a
 * NullPointerException naming that id.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityBreatheShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the binding of the included layout, not the included View; the view itself is reachable
   * through that binding's own getRoot.
   */
  @NonNull
  public final ItemBreatheOtherBinding breatheReferenceLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTitleBar viewTitle;

  private ActivityBreatheShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemBreatheOtherBinding breatheReferenceLayout, @NonNull ImageView ivContent,
      @NonNull ShapeableImageView ivIcon, @NonNull LinearLayoutCompat llShare,
      @NonNull ScrollView scrollView, @NonNull TextView tvName,
      @NonNull MyTitleBar viewTitle) {
    this.rootView = rootView;
    this.breatheReferenceLayout = breatheReferenceLayout;
    this.ivContent = ivContent;
    this.ivIcon = ivIcon;
    this.llShare = llShare;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returned as LinearLayoutCompat rather than View, so no cast is needed at the call site.
    return rootView;
  }

  @NonNull
  public static ActivityBreatheShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_breathe_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.breathe_reference_layout;
      View breatheReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (breatheReferenceLayout == null) {
        break missingId;
      }
      // The nested bind runs before iv_content and the later ids are checked, so any exception it
      // raises surfaces ahead of a missing view further down this list.
      ItemBreatheOtherBinding binding_breatheReferenceLayout = ItemBreatheOtherBinding.bind(breatheReferenceLayout);

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_title;
      MyTitleBar viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens last; a root of another type throws
      // ClassCastException only after all seven children were found.
      return new ActivityBreatheShareBinding((LinearLayoutCompat) rootView,
          binding_breatheReferenceLayout, ivContent, ivIcon, llShare, scrollView, tvName, viewTitle);
    }
    // For instance, with both iv_icon and tv_name absent, id still holds R.id.iv_icon because the
    // block exits on the first miss, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
