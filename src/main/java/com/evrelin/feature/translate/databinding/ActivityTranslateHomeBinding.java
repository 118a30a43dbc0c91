/*
 * Gives typed access to the views of the translate home screen layout. The two inflate methods
 * build a fresh view tree from the layout, and bind looks up each required child of an existing
 * tree by id. Once every lookup succeeds, the private constructor stores the views as public final
 * fields and keeps the root behind getRoot. If a required child is missing, bind stops at the
 * first one and throws with that view's resource name. An instance only holds references into the
 * one tree it was bound to and does no other work.
 */
package com.evrelin.feature.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrelin.commonui.databinding.StatusbarBinding;
import com.evrelin.feature.translate.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is set from a
 * successful lookup and none is null.
 */
public final class ActivityTranslateHomeBinding implements ViewBinding {
  /**
   * Held privately and typed as ConstraintLayout because bind casts the root to that type. getRoot
   * is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConvert;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final FrameLayout clVoiceRecord;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LottieAnimationView ivConvert;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final AppCompatImageView ivFailClose;

  @NonNull
  public final LinearLayoutCompat llLanguage;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final LinearLayoutCompat llSpeak;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView rvTalk;

  /**
   * Holds a nested binding for the status bar rather than a plain View, so its children are
   * reached through this object's own fields.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFail;

  @NonNull
  public final AppCompatTextView tvFailTip;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRecordTip1;

  @NonNull
  public final AppCompatTextView tvRecordTip2;

  @NonNull
  public final TextView tvRigh;

  @NonNull
  public final TextView tvSpeakLeft;

  @NonNull
  public final TextView tvSpeakRight;

  @NonNull
  public final AppCompatTextView tvTrans;

  /**
   * Private, so a caller cannot supply its own views. The argument order must match the order of
   * the call at the end of bind, because many adjacent parameters share a type and a swap would
   * still compile.
   */
  private ActivityTranslateHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clConvert,
      @NonNull ConstraintLayout clFail, @NonNull ConstraintLayout clRecording,
      @NonNull FrameLayout clVoiceRecord, @NonNull FrameLayout flMask,
      @NonNull LottieAnimationView ivAnim, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivCancel,
      @NonNull LottieAnimationView ivConvert, @NonNull ImageView ivExchange,
      @NonNull AppCompatImageView ivFail, @NonNull AppCompatImageView ivFailClose,
      @NonNull LinearLayoutCompat llLanguage, @NonNull LinearLayoutCompat llLeft,
      @NonNull LinearLayoutCompat llRight, @NonNull LinearLayoutCompat llSpeak,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView rvTalk,
      @NonNull StatusbarBinding statusBarLayout, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvFail, @NonNull AppCompatTextView tvFailTip,
      @NonNull TextView tvLeft, @NonNull AppCompatTextView tvRecordTip1,
      @NonNull AppCompatTextView tvRecordTip2, @NonNull TextView tvRigh,
      @NonNull TextView tvSpeakLeft, @NonNull TextView tvSpeakRight,
      @NonNull AppCompatTextView tvTrans) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clConvert = clConvert;
    this.clFail = clFail;
    this.clRecording = clRecording;
    this.clVoiceRecord = clVoiceRecord;
    this.flMask = flMask;
    this.ivAnim = ivAnim;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivConvert = ivConvert;
    this.ivExchange = ivExchange;
    this.ivFail = ivFail;
    this.ivFailClose = ivFailClose;
    this.llLanguage = llLanguage;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llSpeak = llSpeak;
    this.llTitle = llTitle;
    this.rvTalk = rvTalk;
    this.statusBarLayout = statusBarLayout;
    this.tvCancel = tvCancel;
    this.tvFail = tvFail;
    this.tvFailTip = tvFailTip;
    this.tvLeft = tvLeft;
    this.tvRecordTip1 = tvRecordTip1;
    this.tvRecordTip2 = tvRecordTip2;
    this.tvRigh = tvRigh;
    this.tvSpeakLeft = tvSpeakLeft;
    this.tvSpeakRight = tvSpeakRight;
    this.tvTrans = tvTrans;
  }

  /**
   * Returns the same root View that bind received, now typed as ConstraintLayout. It is what an
   * activity or parent container shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params from a
   * container, which suits a root handed straight to an activity.
   */
  @NonNull
  public static ActivityTranslateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityTranslateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below. A non-null parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_translate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookups as any other, so a layout without a required id
    // fails here too.
    return bind(root);
  }

  /**
   * Expects a root View that is a ConstraintLayout and holds every required id among its
   * descendants. A missing id ends in a NullPointerException, and a root of another type ends in a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityTranslateHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Success returns from inside this labeled block. The statements after it are reached only
    // through a break, so they handle only the failure case.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it names exactly the view that
      // was not found. For example, if cl_cancel is found but cl_convert is not, id holds
      // R.id.cl_convert when control leaves the block.
      id = R.id.cl_cancel;
      // The search runs below rootView, and the result is typed by the variable it is assigned to.
      // A view that exists but has a different class would not be caught here.
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_convert;
      ConstraintLayout clConvert = ViewBindings.findChildViewById(rootView, id);
      if (clConvert == null) {
        break missingId;
      }

      id = R.id.cl_fail;
      ConstraintLayout clFail = ViewBindings.findChildViewById(rootView, id);
      if (clFail == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      ConstraintLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.cl_voice_record;
      FrameLayout clVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceRecord == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      LottieAnimationView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_fail_close;
      AppCompatImageView ivFailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFailClose == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayoutCompat llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayoutCompat llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_speak;
      LinearLayoutCompat llSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_talk;
      RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rvTalk == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // The included layout is found as a plain View and is only wrapped once it is known to
      // exist. The null check must therefore come before the nested bind call.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups, so the views checked before it are
      // already found when it runs, and the views after it are not yet checked.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      AppCompatTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      AppCompatTextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_record_tip1;
      AppCompatTextView tvRecordTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip1 == null) {
        break missingId;
      }

      id = R.id.tv_record_tip2;
      AppCompatTextView tvRecordTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip2 == null) {
        break missingId;
      }

      // The id and the field keep the layout's spelling, so renaming one without the other breaks
      // this lookup.
      id = R.id.tv_righ;
      TextView tvRigh = ViewBindings.findChildViewById(rootView, id);
      if (tvRigh == null) {
        break missingId;
      }

      id = R.id.tv_speak_left;
      TextView tvSpeakLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakLeft == null) {
        break missingId;
      }

      id = R.id.tv_speak_right;
      TextView tvSpeakRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakRight == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      AppCompatTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // The constructor is reached only after every lookup above has passed, so each argument is
      // non-null. The root is cast here, which is where a non-ConstraintLayout root fails.
      return new ActivityTranslateHomeBinding((ConstraintLayout) rootView, clCancel, clConvert,
          clFail, clRecording, clVoiceRecord, flMask, ivAnim, ivBack, ivCamera, ivCancel,
          ivConvert, ivExchange, ivFail, ivFailClose, llLanguage, llLeft, llRight, llSpeak, llTitle,
          rvTalk, binding_statusBarLayout, tvCancel, tvFail, tvFailTip, tvLeft, tvRecordTip1,
          tvRecordTip2, tvRigh, tvSpeakLeft, tvSpeakRight, tvTrans);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry so the message
    // is readable. If the failure was at cl_convert, the name ends with id/cl_convert.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name. Only the first missing view is
    // reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
