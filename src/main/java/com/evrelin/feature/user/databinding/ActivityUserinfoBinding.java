/*
 * Holds typed references to the root LinearLayout of activity_userinfo and fifteen required
 * children: one ImageView, seven LinearLayout rows, a MyTitleBar and six TextViews. Callers get an
 * instance from inflate, which inflates the layout and then delegates to bind, or from bind on a
 * root that is already inflated. bind looks up the children one by one in a fixed order and builds
 * the binding only when all fifteen are found. The first missing id stops it and raises a
 * NullPointerException naming that id. Because each field is final and set once, a binding keeps
 * pointing at the same view tree for as long as it lives.
 */
package com.evrelin.feature.user.databinding;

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

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code activity_userinfo.xml}.
 *
 * UserInfoActivity: a row each for the avatar, nickname, gender, birthday, height, weight and step goal,
 * showing the current value.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it typed as LinearLayout, which is why bind casts the view
   * it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The seven ll fields are row containers, held as their own fields apart from the ImageView and
   * TextViews below, so a whole row and the view showing its value can be reached independently.
   */
  @NonNull
  public final LinearLayout llAims;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * The six tv fields are plain TextViews, found by id in bind like the rows; nothing in this
   * class sets their text.
   */
  @NonNull
  public final TextView tvBirthdayStr;

  @NonNull
  public final TextView tvGoalNum;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only way to get an instance, and no instance is built with a view
   * missing.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull LinearLayout llAims, @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llHeight, @NonNull LinearLayout llNickName, @NonNull LinearLayout llSex, @NonNull LinearLayout llWeight, @NonNull MyTitleBar mTopBar, @NonNull TextView tvBirthdayStr, @NonNull TextView tvGoalNum, @NonNull TextView tvHeight, @NonNull TextView tvNickName, @NonNull TextView tvSex, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAims = llAims;
    this.llAvatar = llAvatar;
    this.llBirthday = llBirthday;
    this.llHeight = llHeight;
    this.llNickName = llNickName;
    this.llSex = llSex;
    this.llWeight = llWeight;
    this.mTopBar = mTopBar;
    this.tvBirthdayStr = tvBirthdayStr;
    this.tvGoalNum = tvGoalNum;
    this.tvHeight = tvHeight;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is left
    // unattached, which fits a root passed straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is inflated unattached and added
    // by hand below, so a true flag with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The fifteen lookups run in the order below and stop at the first miss, and the views found
      // before it are dropped; e.g. with ll_sex absent, the first six lookups succeed, the seventh
      // breaks out and the exception names ll_sex.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_aims;
      LinearLayout llAims = ViewBindings.findChildViewById(rootView, id);
      if (llAims == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday_str;
      TextView tvBirthdayStr = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayStr == null) {
        break missingId;
      }

      id = R.id.tv_goal_num;
      TextView tvGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNum == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups returned a view; a root that is not a LinearLayout
      // fails this cast with a ClassCastException.
      return new ActivityUserinfoBinding((LinearLayout) rootView, ivAvatar, llAims, llAvatar, llBirthday, llHeight, llNickName, llSex, llWeight, mTopBar, tvBirthdayStr, tvGoalNum, tvHeight, tvNickName, tvSex, tvWeight);
    }
    // Runs only after a break, with id holding the failed id; getResourceName gives its
    // package:type/entry form, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
