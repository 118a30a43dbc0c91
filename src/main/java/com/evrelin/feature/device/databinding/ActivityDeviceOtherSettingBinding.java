/*
 * Maps the activity_device_other_setting view tree onto typed fields: the root LinearLayout and 25
 * descendants, made of LinearLayout containers, four Switch toggles, TextViews and the title bar.
 * The inflate overloads create the tree and pass it to bind. bind resolves the 25 ids one after
 * another and then either hands them all to the private constructor or stops at the first missing
 * one and throws. Each field name is its id converted to camel case, so a field can be traced back
 * to its layout id by reversing that rule.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_device_other_setting, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityDeviceOtherSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every field here, changeLanguageTv is final and set once by the constructor, so a
     * freshly inflated tree needs a new binding object.
     */
    @NonNull
    public final TextView changeLanguageTv;

    /**
     * The id cl_short_video must resolve to a LinearLayout or a subclass of it. Any other class
     * fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final LinearLayout clShortVideo;

    @NonNull
    public final LinearLayout dndModeLayout;

    @NonNull
    public final LinearLayout hrWarningLayout;

    @NonNull
    public final LinearLayout llIntervalWakeUp;

    @NonNull
    public final LinearLayout llLanguage;

    @NonNull
    public final LinearLayout llLanguageView;

    @NonNull
    public final LinearLayout llMotionRecognition;

    @NonNull
    public final LinearLayout llPointMeasurement;

    @NonNull
    public final LinearLayout llSwitchTime;

    @NonNull
    public final LinearLayout llUnit;

    /**
     * The four toggles are typed android.widget.Switch. The layout must use that class or a
     * subclass for m_switch, m_switch12_h, m_switch_measur and m_switch_sports_identify.
     */
    @NonNull
    public final Switch mSwitch;

    /**
     * This field is bound from m_switch12_h; the camel-case rule joins 12 and h into 12H.
     */
    @NonNull
    public final Switch mSwitch12H;

    @NonNull
    public final Switch mSwitchMeasur;

    @NonNull
    public final Switch mSwitchSportsIdentify;

    /**
     * bind only finds the title bar; nothing in this class configures it.
     */
    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final LinearLayout physicalTrainingLayout;

    @NonNull
    public final LinearLayout sleepModeLayout;

    @NonNull
    public final LinearLayout timeToWashLayout;

    @NonNull
    public final TextView tvIntervalwakeUp;

    @NonNull
    public final TextView tvMotionRecognitionHint;

    @NonNull
    public final TextView tvSetUnit;

    @NonNull
    public final TextView tvShortVideoNum;

    @NonNull
    public final TextView tvSwitchTimeHint;

    @NonNull
    public final TextView tvVideoHint;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * all 25 views. The parameters follow the same order as the lookups.
     */
    private ActivityDeviceOtherSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView changeLanguageTv, @NonNull LinearLayout clShortVideo, @NonNull LinearLayout dndModeLayout, @NonNull LinearLayout hrWarningLayout, @NonNull LinearLayout llIntervalWakeUp, @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLanguageView, @NonNull LinearLayout llMotionRecognition, @NonNull LinearLayout llPointMeasurement, @NonNull LinearLayout llSwitchTime, @NonNull LinearLayout llUnit, @NonNull Switch mSwitch, @NonNull Switch mSwitch12H, @NonNull Switch mSwitchMeasur, @NonNull Switch mSwitchSportsIdentify, @NonNull MyTitleBar mTopBar, @NonNull LinearLayout physicalTrainingLayout, @NonNull LinearLayout sleepModeLayout, @NonNull LinearLayout timeToWashLayout, @NonNull TextView tvIntervalwakeUp, @NonNull TextView tvMotionRecognitionHint, @NonNull TextView tvSetUnit, @NonNull TextView tvShortVideoNum, @NonNull TextView tvSwitchTimeHint, @NonNull TextView tvVideoHint) {
        this.rootView = rootView;
        this.changeLanguageTv = changeLanguageTv;
        this.clShortVideo = clShortVideo;
        this.dndModeLayout = dndModeLayout;
        this.hrWarningLayout = hrWarningLayout;
        this.llIntervalWakeUp = llIntervalWakeUp;
        this.llLanguage = llLanguage;
        this.llLanguageView = llLanguageView;
        this.llMotionRecognition = llMotionRecognition;
        this.llPointMeasurement = llPointMeasurement;
        this.llSwitchTime = llSwitchTime;
        this.llUnit = llUnit;
        this.mSwitch = mSwitch;
        this.mSwitch12H = mSwitch12H;
        this.mSwitchMeasur = mSwitchMeasur;
        this.mSwitchSportsIdentify = mSwitchSportsIdentify;
        this.mTopBar = mTopBar;
        this.physicalTrainingLayout = physicalTrainingLayout;
        this.sleepModeLayout = sleepModeLayout;
        this.timeToWashLayout = timeToWashLayout;
        this.tvIntervalwakeUp = tvIntervalwakeUp;
        this.tvMotionRecognitionHint = tvMotionRecognitionHint;
        this.tvSetUnit = tvSetUnit;
        this.tvShortVideoNum = tvShortVideoNum;
        this.tvSwitchTimeHint = tvSwitchTimeHint;
        this.tvVideoHint = tvVideoHint;
    }

    /**
     * getRoot returns LinearLayout instead of the View that ViewBinding declares, so callers can
     * use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root to a container or
        // pass it to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceOtherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root joins it solely
        // through the addView below, which throws NullPointerException if attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.activity_device_other_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceOtherSettingBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the throw with id left on the failed lookup. For
        // example, if ll_unit is missing, the first ten lookups succeed, id is R.id.ll_unit, and
        // the exception names ll_unit even when later ids are also missing.
        missingId: {
            // The lookups follow the order in which the fields are declared. Moving a lookup
            // changes which id is reported when several are absent.
            id = R.id.change_language_tv;
            TextView changeLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (changeLanguageTv == null) {
                break missingId;
            }

            id = R.id.cl_short_video;
            LinearLayout clShortVideo = ViewBindings.findChildViewById(rootView, id);
            if (clShortVideo == null) {
                break missingId;
            }

            id = R.id.dnd_mode_layout;
            LinearLayout dndModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dndModeLayout == null) {
                break missingId;
            }

            id = R.id.hr_warning_layout;
            LinearLayout hrWarningLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrWarningLayout == null) {
                break missingId;
            }

            id = R.id.ll_interval_wake_up;
            LinearLayout llIntervalWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalWakeUp == null) {
                break missingId;
            }

            id = R.id.ll_language;
            LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llLanguage == null) {
                break missingId;
            }

            id = R.id.ll_language_view;
            LinearLayout llLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (llLanguageView == null) {
                break missingId;
            }

            id = R.id.ll_motion_recognition;
            LinearLayout llMotionRecognition = ViewBindings.findChildViewById(rootView, id);
            if (llMotionRecognition == null) {
                break missingId;
            }

            id = R.id.ll_point_measurement;
            LinearLayout llPointMeasurement = ViewBindings.findChildViewById(rootView, id);
            if (llPointMeasurement == null) {
                break missingId;
            }

            id = R.id.ll_switch_time;
            LinearLayout llSwitchTime = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchTime == null) {
                break missingId;
            }

            id = R.id.ll_unit;
            LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
            if (llUnit == null) {
                break missingId;
            }

            // findChildViewById returns the view as the declared type. A view of the wrong class
            // under an id therefore throws ClassCastException at this assignment instead of
            // reaching the null check.
            id = R.id.m_switch;
            Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch == null) {
                break missingId;
            }

            id = R.id.m_switch12_h;
            Switch mSwitch12H = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch12H == null) {
                break missingId;
            }

            id = R.id.m_switch_measur;
            Switch mSwitchMeasur = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchMeasur == null) {
                break missingId;
            }

            id = R.id.m_switch_sports_identify;
            Switch mSwitchSportsIdentify = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchSportsIdentify == null) {
                break missingId;
            }

            // mTopBar keeps its camel-case id, so here the field name and the id name are
            // identical.
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.physical_training_layout;
            LinearLayout physicalTrainingLayout = ViewBindings.findChildViewById(rootView, id);
            if (physicalTrainingLayout == null) {
                break missingId;
            }

            id = R.id.sleep_mode_layout;
            LinearLayout sleepModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sleepModeLayout == null) {
                break missingId;
            }

            id = R.id.time_to_wash_layout;
            LinearLayout timeToWashLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeToWashLayout == null) {
                break missingId;
            }

            // tv_intervalwake_up becomes tvIntervalwakeUp, because only the letter after each
            // underscore is raised.
            id = R.id.tv_intervalwake_up;
            TextView tvIntervalwakeUp = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalwakeUp == null) {
                break missingId;
            }

            id = R.id.tv_motion_recognition_hint;
            TextView tvMotionRecognitionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvMotionRecognitionHint == null) {
                break missingId;
            }

            id = R.id.tv_set_unit;
            TextView tvSetUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSetUnit == null) {
                break missingId;
            }

            id = R.id.tv_short_video_num;
            TextView tvShortVideoNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShortVideoNum == null) {
                break missingId;
            }

            id = R.id.tv_switch_time_hint;
            TextView tvSwitchTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchTimeHint == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all 25 ids resolved.
            id = R.id.tv_video_hint;
            TextView tvVideoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoHint == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a root that is not a
            // LinearLayout shows up as ClassCastException, not as a missing-id error.
            return new ActivityDeviceOtherSettingBinding((LinearLayout) rootView, changeLanguageTv, clShortVideo, dndModeLayout, hrWarningLayout, llIntervalWakeUp, llLanguage, llLanguageView, llMotionRecognition, llPointMeasurement, llSwitchTime, llUnit, mSwitch, mSwitch12H, mSwitchMeasur, mSwitchSportsIdentify, mTopBar, physicalTrainingLayout, sleepModeLayout, timeToWashLayout, tvIntervalwakeUp, tvMotionRecognitionHint, tvSetUnit, tvShortVideoNum, tvSwitchTimeHint, tvVideoHint);
        }
        // getResourceName expands the stored id into the full package:id/name form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so any binding that exists has all 25 fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
