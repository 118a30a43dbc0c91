/*
 * Holds typed references to the root LinearLayout of activity_usergrade and its five required
 * children: an image, a progress bar, a RecyclerView, a MyTitleBar and a tip TextView. Both
 * inflate overloads end in bind, and bind can also take a root that is already inflated. bind
 * resolves every child before it builds the object, so a returned binding never holds a null view.
 * The first id that cannot be found ends the call with a NullPointerException that names that id.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

/**
 * View binding of layout activity_usergrade.xml (written in the form of the generated ones).
 */
public final class ActivityUsergradeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed its null
   * checks.
   */
  private ActivityUsergradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView, @NonNull MyTitleBar titleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsergradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsergradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it, and attaching is done
    // by the next step; with attachToParent true the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_usergrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsergradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup breaks out of the block, id still
      // holds the id that failed; e.g. with tv_tip absent, the four earlier lookups succeed and
      // the message names tv_tip.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityUsergradeBinding((LinearLayout) rootView, ivImage, progressbar, recyclerView, titleBar, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
