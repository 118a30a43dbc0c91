/*
 * Binds the views of the blood pressure fragment layout to typed final fields, following the same
 * inflate-then-bind path as FragmentBloodGlucoseBinding. The inflate overloads create the root and
 * hand it to bind, which resolves 20 child ids in a fixed order. The first absent id ends the
 * lookup and is reported by name in a NullPointerException, so an instance exists only with every
 * field set. Two children are wrapped as nested card bindings, and the chart is an
 * IndicatorLineChart.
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

import com.evrelin.commonui.chart.IndicatorLineChart;
import com.evrelin.feature.health.R;

/**
 * Built only by bind. Field names are the layout ids turned into camel case, so tv_bp_value_type
 * becomes tvBpValueType; chartView and tvTime are ids used exactly as written.
 */
public final class FragmentBloodPressureBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A nested binding produced by passing the card_bg_avg view to ItemHealthPageCardBinding.bind,
     * so the card is reached through that binding's members. cardBgRange below is built the same
     * way.
     */
    @NonNull
    public final ItemHealthPageCardBinding cardBgAvg;

    @NonNull
    public final ItemHealthPageCardBinding cardBgRange;

    /**
     * Declared as IndicatorLineChart, so the lookup in bind casts the found view to this class.
     */
    @NonNull
    public final IndicatorLineChart chartView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ConstraintLayout layoutPulse;

    @NonNull
    public final LinearLayout llTypeHigh;

    @NonNull
    public final LinearLayout llTypeLow;

    /**
     * A LinearLayoutCompat separate from rootView, found by the share_layout id among the root's
     * children.
     */
    @NonNull
    public final LinearLayoutCompat shareLayout;

    @NonNull
    public final ConstraintLayout singleValueLayout;

    @NonNull
    public final TextView tvBpType;

    @NonNull
    public final TextView tvBpUnit;

    @NonNull
    public final TextView tvBpValue;

    @NonNull
    public final TextView tvBpValueType;

    @NonNull
    public final TextView tvPulseType;

    @NonNull
    public final TextView tvPulseUnit;

    @NonNull
    public final TextView tvPulseValue;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitleDate;

    @NonNull
    public final View viewValueDivider;

    /**
     * Only stores references, each already checked against null in bind.
     */
    private FragmentBloodPressureBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
            @NonNull IndicatorLineChart chartView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull ConstraintLayout layoutPulse, @NonNull LinearLayout llTypeHigh,
            @NonNull LinearLayout llTypeLow, @NonNull LinearLayoutCompat shareLayout,
            @NonNull ConstraintLayout singleValueLayout, @NonNull TextView tvBpType,
            @NonNull TextView tvBpUnit, @NonNull TextView tvBpValue, @NonNull TextView tvBpValueType,
            @NonNull TextView tvPulseType, @NonNull TextView tvPulseUnit, @NonNull TextView tvPulseValue,
            @NonNull TextView tvTime, @NonNull TextView tvTitleDate, @NonNull View viewValueDivider) {
        this.rootView = rootView;
        this.cardBgAvg = cardBgAvg;
        this.cardBgRange = cardBgRange;
        this.chartView = chartView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.layoutPulse = layoutPulse;
        this.llTypeHigh = llTypeHigh;
        this.llTypeLow = llTypeLow;
        this.shareLayout = shareLayout;
        this.singleValueLayout = singleValueLayout;
        this.tvBpType = tvBpType;
        this.tvBpUnit = tvBpUnit;
        this.tvBpValue = tvBpValue;
        this.tvBpValueType = tvBpValueType;
        this.tvPulseType = tvPulseType;
        this.tvPulseUnit = tvPulseUnit;
        this.tvPulseValue = tvPulseValue;
        this.tvTime = tvTime;
        this.tvTitleDate = tvTitleDate;
        this.viewValueDivider = viewValueDivider;
    }

    /**
     * Returns the root given to the constructor, which is the view inflate created or the one
     * passed to bind.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and gets no container layout
     * params.
     */
    @NonNull
    public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called on it.
     */
    @NonNull
    public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent, not the
        // inflated root that bind needs. The parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_blood_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw here, possibly after the root was already added to
        // parent.
        return bind(root);
    }

    /**
     * Resolves the children in the order the fields are declared and constructs the binding only
     * when all of them are present.
     */
    @NonNull
    public static FragmentBloodPressureBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any failed lookup breaks out of the labelled block with id still set to the id that was
        // not found. For example, if tv_pulse_type is found but tv_pulse_unit is not, id holds
        // R.id.tv_pulse_unit and the message names tv_pulse_unit.
        missingId: {
            id = R.id.card_bg_avg;
            View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
            if (cardBgAvg == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a found view; its
            // result replaces the raw View in the constructor call.
            ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

            id = R.id.card_bg_range;
            View cardBgRange = ViewBindings.findChildViewById(rootView, id);
            if (cardBgRange == null) {
                break missingId;
            }
            ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

            id = R.id.chartView;
            // The generic lookup casts the found view to IndicatorLineChart here. A view of
            // another class under this id throws ClassCastException rather than the missing-view
            // exception.
            IndicatorLineChart chartView = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.layout_pulse;
            ConstraintLayout layoutPulse = ViewBindings.findChildViewById(rootView, id);
            if (layoutPulse == null) {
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

            id = R.id.share_layout;
            LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.single_value_layout;
            ConstraintLayout singleValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleValueLayout == null) {
                break missingId;
            }

            id = R.id.tv_bp_type;
            TextView tvBpType = ViewBindings.findChildViewById(rootView, id);
            if (tvBpType == null) {
                break missingId;
            }

            id = R.id.tv_bp_unit;
            TextView tvBpUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBpUnit == null) {
                break missingId;
            }

            id = R.id.tv_bp_value;
            TextView tvBpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBpValue == null) {
                break missingId;
            }

            id = R.id.tv_bp_value_type;
            TextView tvBpValueType = ViewBindings.findChildViewById(rootView, id);
            if (tvBpValueType == null) {
                break missingId;
            }

            id = R.id.tv_pulse_type;
            TextView tvPulseType = ViewBindings.findChildViewById(rootView, id);
            if (tvPulseType == null) {
                break missingId;
            }

            id = R.id.tv_pulse_unit;
            TextView tvPulseUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPulseUnit == null) {
                break missingId;
            }

            id = R.id.tv_pulse_value;
            TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPulseValue == null) {
                break missingId;
            }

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

            id = R.id.view_value_divider;
            View viewValueDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewValueDivider == null) {
                break missingId;
            }

            // Every local is non-null here. The cast of rootView is the final check and fails with
            // ClassCastException if the top element is not a LinearLayoutCompat.
            return new FragmentBloodPressureBinding((LinearLayoutCompat) rootView, binding_cardBgAvg,
                    binding_cardBgRange, chartView, ivLeft, ivRight, layoutPulse, llTypeHigh, llTypeLow,
                    shareLayout, singleValueLayout, tvBpType, tvBpUnit, tvBpValue, tvBpValueType,
                    tvPulseType, tvPulseUnit, tvPulseValue, tvTime, tvTitleDate, viewValueDivider);
        }
        // getResourceName gives the id's full package:type/entry name for the message, or throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller holds a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
