/*
 * Binds the views of the blood glucose fragment layout to typed final fields, so callers reach
 * each child without looking it up again. Callers either use an inflate overload, which creates
 * the root and passes it to bind, or call bind on a root they inflated themselves. bind resolves
 * 32 child ids in a fixed order and stops at the first absent one with a NullPointerException
 * naming that id. An instance therefore exists only when every field is set, and nothing in it
 * changes after construction.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.feature.health.R;

/**
 * Instances come only from bind, through the private constructor. Each public field is its layout
 * id turned from snake case into camel case, so bs_value_max becomes bsValueMax. The ids chartView
 * and tvTime are already written that way and match their fields as they stand.
 */
public final class FragmentBloodGlucoseBinding implements ViewBinding {
    /**
     * Top view of the layout, the one inflate produced or bind received; it is reachable only
     * through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * bsLevel, bsLevelMax and bsLevelMin come from ids that differ only by a _max or _min suffix,
     * as do the bsTimeType, bsUnit and bsValue trios. bind looks up each trio in plain, max, min
     * order, and that order decides which id is reported when several are absent.
     */
    @NonNull
    public final TextView bsLevel;

    @NonNull
    public final TextView bsLevelMax;

    @NonNull
    public final TextView bsLevelMin;

    @NonNull
    public final TextView bsTimeType;

    @NonNull
    public final TextView bsTimeTypeMax;

    @NonNull
    public final TextView bsTimeTypeMin;

    @NonNull
    public final TextView bsUnit;

    @NonNull
    public final TextView bsUnitMax;

    @NonNull
    public final TextView bsUnitMin;

    @NonNull
    public final TextView bsValue;

    @NonNull
    public final TextView bsValueMax;

    @NonNull
    public final TextView bsValueMin;

    /**
     * Holds a nested binding, not a View. bind finds the card_bg_avg view and passes it to
     * ItemHealthPageCardBinding.bind, so code reaches this card through that binding's members.
     */
    @NonNull
    public final ItemHealthPageCardBinding cardBgAvg;

    @NonNull
    public final ItemHealthPageCardBinding cardBgRange;

    /**
     * Declared as IndicatorBarChart, not as a plain View, so the lookup in bind casts the found
     * view to this class.
     */
    @NonNull
    public final IndicatorBarChart chartView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ConstraintLayout layoutTags;

    @NonNull
    public final LinearLayout llTypeHigh;

    @NonNull
    public final LinearLayout llTypeLow;

    @NonNull
    public final LinearLayout llTypeNormal;

    @NonNull
    public final ConstraintLayout mutableValueLayout;

    /**
     * A LinearLayoutCompat separate from rootView, even though both have the same type; bind finds
     * it by the share_layout id among the root's children.
     */
    @NonNull
    public final LinearLayoutCompat shareLayout;

    @NonNull
    public final ConstraintLayout singleValueLayout;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitleDate;

    @NonNull
    public final View valueGapLine;

    @NonNull
    public final ConstraintLayout valueLayoutMax;

    @NonNull
    public final ConstraintLayout valueLayoutMin;

    @NonNull
    public final LinearLayout valueTypeLayout;

    @NonNull
    public final LinearLayout valueTypeLayoutMax;

    @NonNull
    public final LinearLayout valueTypeLayoutMin;

    private FragmentBloodGlucoseBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView bsLevel,
            @NonNull TextView bsLevelMax, @NonNull TextView bsLevelMin, @NonNull TextView bsTimeType,
            @NonNull TextView bsTimeTypeMax, @NonNull TextView bsTimeTypeMin, @NonNull TextView bsUnit,
            @NonNull TextView bsUnitMax, @NonNull TextView bsUnitMin, @NonNull TextView bsValue,
            @NonNull TextView bsValueMax, @NonNull TextView bsValueMin,
            @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
            @NonNull IndicatorBarChart chartView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull ConstraintLayout layoutTags, @NonNull LinearLayout llTypeHigh,
            @NonNull LinearLayout llTypeLow, @NonNull LinearLayout llTypeNormal,
            @NonNull ConstraintLayout mutableValueLayout, @NonNull LinearLayoutCompat shareLayout,
            @NonNull ConstraintLayout singleValueLayout, @NonNull TextView tvTime,
            @NonNull TextView tvTitleDate, @NonNull View valueGapLine,
            @NonNull ConstraintLayout valueLayoutMax, @NonNull ConstraintLayout valueLayoutMin,
            @NonNull LinearLayout valueTypeLayout, @NonNull LinearLayout valueTypeLayoutMax,
            @NonNull LinearLayout valueTypeLayoutMin) {
        this.rootView = rootView;
        this.bsLevel = bsLevel;
        this.bsLevelMax = bsLevelMax;
        this.bsLevelMin = bsLevelMin;
        this.bsTimeType = bsTimeType;
        this.bsTimeTypeMax = bsTimeTypeMax;
        this.bsTimeTypeMin = bsTimeTypeMin;
        this.bsUnit = bsUnit;
        this.bsUnitMax = bsUnitMax;
        this.bsUnitMin = bsUnitMin;
        this.bsValue = bsValue;
        this.bsValueMax = bsValueMax;
        this.bsValueMin = bsValueMin;
        this.cardBgAvg = cardBgAvg;
        this.cardBgRange = cardBgRange;
        this.chartView = chartView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.layoutTags = layoutTags;
        this.llTypeHigh = llTypeHigh;
        this.llTypeLow = llTypeLow;
        this.llTypeNormal = llTypeNormal;
        this.mutableValueLayout = mutableValueLayout;
        this.shareLayout = shareLayout;
        this.singleValueLayout = singleValueLayout;
        this.tvTime = tvTime;
        this.tvTitleDate = tvTitleDate;
        this.valueGapLine = valueGapLine;
        this.valueLayoutMax = valueLayoutMax;
        this.valueLayoutMin = valueLayoutMin;
        this.valueTypeLayout = valueTypeLayout;
        this.valueTypeLayoutMax = valueTypeLayoutMax;
        this.valueTypeLayoutMin = valueTypeLayoutMin;
    }

    /**
     * Returns the LinearLayoutCompat given to the constructor, which is the view inflate created
     * or the one passed to bind.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is attached nowhere and gets no layout params from a container.
     */
    @NonNull
    public static FragmentBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params for the inflated root, and attaching happens separately
     * below. If parent is null while attachToParent is true, parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when the caller wants attaching. With true, LayoutInflater
        // would return the parent rather than the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.fragment_blood_glucose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw here, and by then the root may already have been added
        // to parent.
        return bind(root);
    }

    /**
     * Builds the binding only if every child id is found, trying them in the order the fields are
     * declared.
     */
    @NonNull
    public static FragmentBloodGlucoseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labelled block gives every failed lookup one exit. A break jumps past the block with
        // id still set to the id that was not found, while full success returns from inside the
        // block. For example, if bs_level is found but bs_level_max is not, id holds
        // R.id.bs_level_max at the break and the message names bs_level_max.
        missingId: {
            id = R.id.bs_level;
            TextView bsLevel = ViewBindings.findChildViewById(rootView, id);
            if (bsLevel == null) {
                break missingId;
            }

            id = R.id.bs_level_max;
            TextView bsLevelMax = ViewBindings.findChildViewById(rootView, id);
            if (bsLevelMax == null) {
                break missingId;
            }

            id = R.id.bs_level_min;
            TextView bsLevelMin = ViewBindings.findChildViewById(rootView, id);
            if (bsLevelMin == null) {
                break missingId;
            }

            id = R.id.bs_time_type;
            TextView bsTimeType = ViewBindings.findChildViewById(rootView, id);
            if (bsTimeType == null) {
                break missingId;
            }

            id = R.id.bs_time_type_max;
            TextView bsTimeTypeMax = ViewBindings.findChildViewById(rootView, id);
            if (bsTimeTypeMax == null) {
                break missingId;
            }

            id = R.id.bs_time_type_min;
            TextView bsTimeTypeMin = ViewBindings.findChildViewById(rootView, id);
            if (bsTimeTypeMin == null) {
                break missingId;
            }

            id = R.id.bs_unit;
            TextView bsUnit = ViewBindings.findChildViewById(rootView, id);
            if (bsUnit == null) {
                break missingId;
            }

            id = R.id.bs_unit_max;
            TextView bsUnitMax = ViewBindings.findChildViewById(rootView, id);
            if (bsUnitMax == null) {
                break missingId;
            }

            id = R.id.bs_unit_min;
            TextView bsUnitMin = ViewBindings.findChildViewById(rootView, id);
            if (bsUnitMin == null) {
                break missingId;
            }

            id = R.id.bs_value;
            TextView bsValue = ViewBindings.findChildViewById(rootView, id);
            if (bsValue == null) {
                break missingId;
            }

            id = R.id.bs_value_max;
            TextView bsValueMax = ViewBindings.findChildViewById(rootView, id);
            if (bsValueMax == null) {
                break missingId;
            }

            id = R.id.bs_value_min;
            TextView bsValueMin = ViewBindings.findChildViewById(rootView, id);
            if (bsValueMin == null) {
                break missingId;
            }

            id = R.id.card_bg_avg;
            View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
            if (cardBgAvg == null) {
                break missingId;
            }
            // Runs only after the null check, so ItemHealthPageCardBinding.bind always receives a
            // found view. Its result, not the raw View, goes to the constructor.
            ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

            id = R.id.card_bg_range;
            View cardBgRange = ViewBindings.findChildViewById(rootView, id);
            if (cardBgRange == null) {
                break missingId;
            }
            ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

            id = R.id.chartView;
            // findChildViewById is generic, so the found view is cast to IndicatorBarChart at this
            // assignment. A view of another class under this id throws ClassCastException here,
            // not the missing-view exception.
            IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.layout_tags;
            ConstraintLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
            if (layoutTags == null) {
                break missingId;
            }

            id = R.id.ll_type_high;
            LinearLayout llTypeHigh = ViewBindings.findChildViewById(rootView, id);
            if (llTypeHigh == null) {
                break missingId;
            }

            id = R.id.ll_type_low;
            LinearLayout llTypeLow = ViewBindings.findChildViewById(rootView, id);
            if (llTypeLow == null) {
                break missingId;
            }

            id = R.id.ll_type_normal;
            LinearLayout llTypeNormal = ViewBindings.findChildViewById(rootView, id);
            if (llTypeNormal == null) {
                break missingId;
            }

            id = R.id.mutable_value_layout;
            ConstraintLayout mutableValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (mutableValueLayout == null) {
                break missingId;
            }

            id = R.id.share_layout;
            // Searching starts from the root's children, so this finds the inner share_layout view
            // and not rootView itself.
            LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.single_value_layout;
            ConstraintLayout singleValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleValueLayout == null) {
                break missingId;
            }

            // This id is camel case, unlike the neighbouring snake case ids, and it is used
            // exactly as written.
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_date;
            TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDate == null) {
                break missingId;
            }

            id = R.id.value_gap_line;
            View valueGapLine = ViewBindings.findChildViewById(rootView, id);
            if (valueGapLine == null) {
                break missingId;
            }

            id = R.id.value_layout_max;
            ConstraintLayout valueLayoutMax = ViewBindings.findChildViewById(rootView, id);
            if (valueLayoutMax == null) {
                break missingId;
            }

            id = R.id.value_layout_min;
            ConstraintLayout valueLayoutMin = ViewBindings.findChildViewById(rootView, id);
            if (valueLayoutMin == null) {
                break missingId;
            }

            id = R.id.value_type_layout;
            LinearLayout valueTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueTypeLayout == null) {
                break missingId;
            }

            id = R.id.value_type_layout_max;
            LinearLayout valueTypeLayoutMax = ViewBindings.findChildViewById(rootView, id);
            if (valueTypeLayoutMax == null) {
                break missingId;
            }

            id = R.id.value_type_layout_min;
            LinearLayout valueTypeLayoutMin = ViewBindings.findChildViewById(rootView, id);
            if (valueTypeLayoutMin == null) {
                break missingId;
            }

            // Every local is non-null at this point. The cast of rootView is the last check and
            // throws ClassCastException if the layout's top element is not a LinearLayoutCompat.
            return new FragmentBloodGlucoseBinding((LinearLayoutCompat) rootView, bsLevel, bsLevelMax,
                    bsLevelMin, bsTimeType, bsTimeTypeMax, bsTimeTypeMin, bsUnit, bsUnitMax, bsUnitMin,
                    bsValue, bsValueMax, bsValueMin, binding_cardBgAvg, binding_cardBgRange, chartView,
                    ivLeft, ivRight, layoutTags, llTypeHigh, llTypeLow, llTypeNormal,
                    mutableValueLayout, shareLayout, singleValueLayout, tvTime, tvTitleDate,
                    valueGapLine, valueLayoutMax, valueLayoutMin, valueTypeLayout, valueTypeLayoutMax,
                    valueTypeLayoutMin);
        }
        // Turns the int id into its full package:type/entry name, so a missing bs_unit_min is
        // reported by that entry rather than a bare number. If the id cannot be resolved,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
