/*
 * Gives typed, non-null references to the twenty-eight child views and the FrameLayout root of the
 * text translate layout, among them an EditText, a RecyclerView and a MyTitleBar. inflate creates
 * the layout detached, attaches it to a parent when asked, and then calls bind. bind resolves
 * every id in field order inside one labelled block: all of them must be found before the private
 * constructor runs, and the first missing one ends the call with a NullPointerException naming it.
 */
package com.evrelin.feature.translate.databinding;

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
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.translate.R;

/**
 * View binding of layout activity_translate_text.xml (written in the form of the generated ones).
 */
public final class ActivityTranslateTextBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot; bind casts it to FrameLayout, which
   * gives this field its type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor. Its declared type must match the
   * view in the layout, because bind assigns each lookup result to a variable of that type.
   */
  @NonNull
  public final LinearLayout clAfter;

  @NonNull
  public final LinearLayout clConvert;

  @NonNull
  public final LinearLayout clFail;

  @NonNull
  public final LinearLayout clList;

  /**
   * clRecord is a FrameLayout, unlike the other cl-prefixed views, which are LinearLayouts; the
   * layout must keep that type for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout clRecord;

  @NonNull
  public final LinearLayout clRecording;

  /**
   * The one EditText in this binding.
   */
  @NonNull
  public final EditText etBefore;

  @NonNull
  public final ImageView ivAfterCopy;

  @NonNull
  public final ImageView ivAfterPlay;

  @NonNull
  public final ImageView ivBeforeClear;

  @NonNull
  public final ImageView ivBeforeCopy;

  @NonNull
  public final ImageView ivBeforePlay;

  @NonNull
  public final ImageView ivBeforeRecord;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivFailClose;

  @NonNull
  public final ImageView ivRecordClose;

  @NonNull
  public final LinearLayout llClearList;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * A RecyclerView; this binding does not set its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * MyTitleBar is a view class from com.evrelin.commonui and is bound like the platform views.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailTip;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRecordEnd;

  @NonNull
  public final TextView tvRecordTip1;

  /**
   * The field keeps the spelling of its id, and bind looks it up as R.id.tv_righ, so the layout
   * must declare exactly that id.
   */
  @NonNull
  public final TextView tvRigh;

  /**
   * Private: the twenty-nine arguments are the root plus the views bind has already found, and the
   * body only stores them.
   */
  private ActivityTranslateTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clAfter, @NonNull LinearLayout clConvert, @NonNull LinearLayout clFail, @NonNull LinearLayout clList, @NonNull FrameLayout clRecord, @NonNull LinearLayout clRecording, @NonNull EditText etBefore, @NonNull ImageView ivAfterCopy, @NonNull ImageView ivAfterPlay, @NonNull ImageView ivBeforeClear, @NonNull ImageView ivBeforeCopy, @NonNull ImageView ivBeforePlay, @NonNull ImageView ivBeforeRecord, @NonNull ImageView ivExchange, @NonNull ImageView ivFailClose, @NonNull ImageView ivRecordClose, @NonNull LinearLayout llClearList, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull RecyclerView rvList, @NonNull MyTitleBar titleBar, @NonNull TextView tvAfter, @NonNull TextView tvFail, @NonNull TextView tvFailTip, @NonNull TextView tvLeft, @NonNull TextView tvRecordEnd, @NonNull TextView tvRecordTip1, @NonNull TextView tvRigh) {
    this.rootView = rootView;
    this.clAfter = clAfter;
    this.clConvert = clConvert;
    this.clFail = clFail;
    this.clList = clList;
    this.clRecord = clRecord;
    this.clRecording = clRecording;
    this.etBefore = etBefore;
    this.ivAfterCopy = ivAfterCopy;
    this.ivAfterPlay = ivAfterPlay;
    this.ivBeforeClear = ivBeforeClear;
    this.ivBeforeCopy = ivBeforeCopy;
    this.ivBeforePlay = ivBeforePlay;
    this.ivBeforeRecord = ivBeforeRecord;
    this.ivExchange = ivExchange;
    this.ivFailClose = ivFailClose;
    this.ivRecordClose = ivRecordClose;
    this.llClearList = llClearList;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAfter = tvAfter;
    this.tvFail = tvFail;
    this.tvFailTip = tvFailTip;
    this.tvLeft = tvLeft;
    this.tvRecordEnd = tvRecordEnd;
    this.tvRecordTip1 = tvRecordTip1;
    this.tvRigh = tvRigh;
  }

  /**
   * Returns the FrameLayout passed to the constructor, unchanged between calls.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has only the layout params
    // its XML gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the parent, when not null, only
    // provides layout params for the new root.
    View root = inflater.inflate(R.layout.activity_translate_text, parent, false);
    if (attachToParent) {
      // The root is added by hand before binding, so a missing view throws after the parent has
      // already received it.
      parent.addView(root);
    }
    // bind does every lookup; inflate adds none of its own.
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found,
    // skipping the return and reaching the throw.
    missingId: {
      // Lookups follow field order, so with several ids missing only the first in this order is
      // reported.
      id = R.id.cl_after;
      LinearLayout clAfter = ViewBindings.findChildViewById(rootView, id);
      if (clAfter == null) {
        break missingId;
      }

      id = R.id.cl_convert;
      LinearLayout clConvert = ViewBindings.findChildViewById(rootView, id);
      if (clConvert == null) {
        break missingId;
      }

      id = R.id.cl_fail;
      LinearLayout clFail = ViewBindings.findChildViewById(rootView, id);
      if (clFail == null) {
        break missingId;
      }

      id = R.id.cl_list;
      LinearLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_record;
      // The generic lookup result is assigned to a FrameLayout variable, so a view of another
      // class under cl_record throws ClassCastException here rather than returning null.
      FrameLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      LinearLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.et_before;
      // An EditText is expected under et_before; a plain TextView found there fails the same way
      // at this assignment.
      EditText etBefore = ViewBindings.findChildViewById(rootView, id);
      if (etBefore == null) {
        break missingId;
      }

      id = R.id.iv_after_copy;
      ImageView ivAfterCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterCopy == null) {
        break missingId;
      }

      id = R.id.iv_after_play;
      ImageView ivAfterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterPlay == null) {
        break missingId;
      }

      id = R.id.iv_before_clear;
      ImageView ivBeforeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeClear == null) {
        break missingId;
      }

      id = R.id.iv_before_copy;
      ImageView ivBeforeCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeCopy == null) {
        break missingId;
      }

      id = R.id.iv_before_play;
      ImageView ivBeforePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforePlay == null) {
        break missingId;
      }

      id = R.id.iv_before_record;
      ImageView ivBeforeRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeRecord == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_fail_close;
      ImageView ivFailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFailClose == null) {
        break missingId;
      }

      id = R.id.iv_record_close;
      ImageView ivRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordClose == null) {
        break missingId;
      }

      id = R.id.ll_clear_list;
      LinearLayout llClearList = ViewBindings.findChildViewById(rootView, id);
      if (llClearList == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Only presence and type are checked here; no adapter or layout manager is set.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The custom title bar must appear under title_bar like any other view, or the whole bind
      // fails.
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      TextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_record_end;
      TextView tvRecordEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEnd == null) {
        break missingId;
      }

      id = R.id.tv_record_tip1;
      TextView tvRecordTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip1 == null) {
        break missingId;
      }

      id = R.id.tv_righ;
      TextView tvRigh = ViewBindings.findChildViewById(rootView, id);
      if (tvRigh == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have found a view; the cast of the root to
      // FrameLayout is the last check and throws ClassCastException if the root is another type.
      return new ActivityTranslateTextBinding((FrameLayout) rootView, clAfter, clConvert, clFail, clList, clRecord, clRecording, etBefore, ivAfterCopy, ivAfterPlay, ivBeforeClear, ivBeforeCopy, ivBeforePlay, ivBeforeRecord, ivExchange, ivFailClose, ivRecordClose, llClearList, llLeft, llRight, rvList, titleBar, tvAfter, tvFail, tvFailTip, tvLeft, tvRecordEnd, tvRecordTip1, tvRigh);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tv_fail_tip gives a message ending in id/tv_fail_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
