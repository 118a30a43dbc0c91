/*
 * Gathers 72 required child views of a LinearLayout-rooted layout into final fields: 23
 * LinearLayouts, 8 Switches, one MyTitleBar and 40 TextViews. Eight kind names recur, book, drink,
 * eat, hr, look, sit, sport and walk, each with a switch, an interval LinearLayout and an interval
 * TextView. Book, eat, sport and walk add repeat views, and drink and sit add start and end views.
 * inflate() creates the tree and passes it to bind(), which resolves every id in declaration
 * order, then builds the binding or throws naming the first missing id.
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
 * Binds R.layout.activity_healthreminder, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityHealthreminderBinding implements ViewBinding {
    /**
     * This is the tree's top view exactly as given to bind(); getRoot() returns this same object,
     * and it is never replaced after construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These are the 23 LinearLayouts: eight llInterval* ones, four *Repeat ones, start and end
     * ones for drink and sit, and seven named only by kind. Sit is the one kind without a plain
     * container (no llSit), so a per-kind plain container exists for seven kinds, not eight.
     */
    @NonNull
    public final LinearLayout llBook;

    @NonNull
    public final LinearLayout llBookRepeat;

    @NonNull
    public final LinearLayout llDrink;

    @NonNull
    public final LinearLayout llEat;

    @NonNull
    public final LinearLayout llEatRepeat;

    @NonNull
    public final LinearLayout llEndDrink;

    @NonNull
    public final LinearLayout llEndSit;

    @NonNull
    public final LinearLayout llHr;

    @NonNull
    public final LinearLayout llIntervalBook;

    @NonNull
    public final LinearLayout llIntervalDrink;

    @NonNull
    public final LinearLayout llIntervalEat;

    @NonNull
    public final LinearLayout llIntervalHr;

    @NonNull
    public final LinearLayout llIntervalLook;

    @NonNull
    public final LinearLayout llIntervalSit;

    @NonNull
    public final LinearLayout llIntervalSport;

    @NonNull
    public final LinearLayout llIntervalWalk;

    @NonNull
    public final LinearLayout llLook;

    @NonNull
    public final LinearLayout llSport;

    @NonNull
    public final LinearLayout llSportRepeat;

    @NonNull
    public final LinearLayout llStartDrink;

    @NonNull
    public final LinearLayout llStartSit;

    @NonNull
    public final LinearLayout llWalk;

    @NonNull
    public final LinearLayout llWalkRepeat;

    /**
     * There is one Switch per kind, eight in all. Nothing in this class ties a switch to the
     * LinearLayouts or TextViews of the same kind; each field is an independent reference.
     */
    @NonNull
    public final Switch mSwitchBook;

    @NonNull
    public final Switch mSwitchDrink;

    @NonNull
    public final Switch mSwitchEat;

    @NonNull
    public final Switch mSwitchHr;

    @NonNull
    public final Switch mSwitchLook;

    @NonNull
    public final Switch mSwitchSit;

    @NonNull
    public final Switch mSwitchSport;

    @NonNull
    public final Switch mSwitchWalk;

    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * tv1 to tv24 are declared in string order of their names, not numeric order: tv1, tv10 to
     * tv19, tv2, tv20 to tv24, then tv3 to tv9. The constructor and bind() use the same sequence.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv10;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv13;

    @NonNull
    public final TextView tv14;

    @NonNull
    public final TextView tv15;

    @NonNull
    public final TextView tv16;

    @NonNull
    public final TextView tv17;

    @NonNull
    public final TextView tv18;

    @NonNull
    public final TextView tv19;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv20;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv23;

    @NonNull
    public final TextView tv24;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    /**
     * The last 16 TextViews reuse the kind names: end and start texts for drink and sit, an
     * interval text for all eight kinds, and repeat texts for book, eat, sport and walk. They
     * match the LinearLayouts with the same suffixes.
     */
    @NonNull
    public final TextView tvEndDrink;

    @NonNull
    public final TextView tvEndSit;

    @NonNull
    public final TextView tvIntervalBook;

    @NonNull
    public final TextView tvIntervalDrink;

    @NonNull
    public final TextView tvIntervalEat;

    @NonNull
    public final TextView tvIntervalHr;

    @NonNull
    public final TextView tvIntervalLook;

    @NonNull
    public final TextView tvIntervalSit;

    @NonNull
    public final TextView tvIntervalSport;

    @NonNull
    public final TextView tvIntervalWalk;

    @NonNull
    public final TextView tvRepeatBook;

    @NonNull
    public final TextView tvRepeatEat;

    @NonNull
    public final TextView tvRepeatSport;

    @NonNull
    public final TextView tvRepeatWalk;

    @NonNull
    public final TextView tvStartDrink;

    @NonNull
    public final TextView tvStartSit;

    /**
     * Parameters arrive in the order bind() looks the views up. Many share a type (23
     * LinearLayouts, 40 TextViews), so swapping two arguments of one type still compiles but wires
     * a field to the wrong view. The argument list in bind() must stay aligned with this
     * signature.
     */
    private ActivityHealthreminderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBook, @NonNull LinearLayout llBookRepeat, @NonNull LinearLayout llDrink, @NonNull LinearLayout llEat, @NonNull LinearLayout llEatRepeat, @NonNull LinearLayout llEndDrink, @NonNull LinearLayout llEndSit, @NonNull LinearLayout llHr, @NonNull LinearLayout llIntervalBook, @NonNull LinearLayout llIntervalDrink, @NonNull LinearLayout llIntervalEat, @NonNull LinearLayout llIntervalHr, @NonNull LinearLayout llIntervalLook, @NonNull LinearLayout llIntervalSit, @NonNull LinearLayout llIntervalSport, @NonNull LinearLayout llIntervalWalk, @NonNull LinearLayout llLook, @NonNull LinearLayout llSport, @NonNull LinearLayout llSportRepeat, @NonNull LinearLayout llStartDrink, @NonNull LinearLayout llStartSit, @NonNull LinearLayout llWalk, @NonNull LinearLayout llWalkRepeat, @NonNull Switch mSwitchBook, @NonNull Switch mSwitchDrink, @NonNull Switch mSwitchEat, @NonNull Switch mSwitchHr, @NonNull Switch mSwitchLook, @NonNull Switch mSwitchSit, @NonNull Switch mSwitchSport, @NonNull Switch mSwitchWalk, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv17, @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv2, @NonNull TextView tv20, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvEndDrink, @NonNull TextView tvEndSit, @NonNull TextView tvIntervalBook, @NonNull TextView tvIntervalDrink, @NonNull TextView tvIntervalEat, @NonNull TextView tvIntervalHr, @NonNull TextView tvIntervalLook, @NonNull TextView tvIntervalSit, @NonNull TextView tvIntervalSport, @NonNull TextView tvIntervalWalk, @NonNull TextView tvRepeatBook, @NonNull TextView tvRepeatEat, @NonNull TextView tvRepeatSport, @NonNull TextView tvRepeatWalk, @NonNull TextView tvStartDrink, @NonNull TextView tvStartSit) {
        // The constructor does no null checks of its own; it relies on bind() having confirmed
        // every view, which is why it is private.
        this.rootView = rootView;
        this.llBook = llBook;
        this.llBookRepeat = llBookRepeat;
        this.llDrink = llDrink;
        this.llEat = llEat;
        this.llEatRepeat = llEatRepeat;
        this.llEndDrink = llEndDrink;
        this.llEndSit = llEndSit;
        this.llHr = llHr;
        this.llIntervalBook = llIntervalBook;
        this.llIntervalDrink = llIntervalDrink;
        this.llIntervalEat = llIntervalEat;
        this.llIntervalHr = llIntervalHr;
        this.llIntervalLook = llIntervalLook;
        this.llIntervalSit = llIntervalSit;
        this.llIntervalSport = llIntervalSport;
        this.llIntervalWalk = llIntervalWalk;
        this.llLook = llLook;
        this.llSport = llSport;
        this.llSportRepeat = llSportRepeat;
        this.llStartDrink = llStartDrink;
        this.llStartSit = llStartSit;
        this.llWalk = llWalk;
        this.llWalkRepeat = llWalkRepeat;
        this.mSwitchBook = mSwitchBook;
        this.mSwitchDrink = mSwitchDrink;
        this.mSwitchEat = mSwitchEat;
        this.mSwitchHr = mSwitchHr;
        this.mSwitchLook = mSwitchLook;
        this.mSwitchSit = mSwitchSit;
        this.mSwitchSport = mSwitchSport;
        this.mSwitchWalk = mSwitchWalk;
        this.mTopBar = mTopBar;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv23 = tv23;
        this.tv24 = tv24;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvEndDrink = tvEndDrink;
        this.tvEndSit = tvEndSit;
        this.tvIntervalBook = tvIntervalBook;
        this.tvIntervalDrink = tvIntervalDrink;
        this.tvIntervalEat = tvIntervalEat;
        this.tvIntervalHr = tvIntervalHr;
        this.tvIntervalLook = tvIntervalLook;
        this.tvIntervalSit = tvIntervalSit;
        this.tvIntervalSport = tvIntervalSport;
        this.tvIntervalWalk = tvIntervalWalk;
        this.tvRepeatBook = tvRepeatBook;
        this.tvRepeatEat = tvRepeatEat;
        this.tvRepeatSport = tvRepeatSport;
        this.tvRepeatWalk = tvRepeatWalk;
        this.tvStartDrink = tvStartDrink;
        this.tvStartSit = tvStartSit;
    }

    /**
     * Returns the same LinearLayout that bind() received. It is typed narrower than ViewBinding's
     * View, so a host can use LinearLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the shortcut with no parent: the root gets no layout params derived from a container
     * and is left detached, for a caller that installs it itself.
     */
    @NonNull
    public static ActivityHealthreminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is always told not to attach, even when attachToParent is true. The parent is still
     * passed so the root's layout params are generated from it, and the manual addView does the
     * attaching. A null parent with attachToParent true reaches addView on null and throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityHealthreminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_healthreminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree goes through bind(), so a layout edit that drops or renames any of
        // the 72 required ids fails here, at inflation, with that id named in the message.
        return bind(root);
    }

    /**
     * Accepts an already inflated tree and checks it against this binding's ids. Each lookup goes
     * through ViewBindings.findChildViewById, which searches below rootView, and a null result
     * means the id is absent from that subtree.
     */
    @NonNull
    public static ActivityHealthreminderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, then breaks out of this block on null. The break skips the
        // return, so the code after the block runs only for a missing view and reads id to name
        // it. The label and the later String local share the name missingId, legal because labels
        // have a separate namespace.
        missingId: {
            // Field names are the id names with underscores removed and the next letter
            // capitalised: ll_bookRepeat becomes llBookRepeat, m_switch_book becomes mSwitchBook
            // and tv_end_drink becomes tvEndDrink. Renaming an id in the layout means the constant
            // here and the field change together.
            id = R.id.ll_book;
            LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
            if (llBook == null) {
                break missingId;
            }

            id = R.id.ll_bookRepeat;
            LinearLayout llBookRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llBookRepeat == null) {
                break missingId;
            }

            id = R.id.ll_drink;
            LinearLayout llDrink = ViewBindings.findChildViewById(rootView, id);
            if (llDrink == null) {
                break missingId;
            }

            id = R.id.ll_eat;
            LinearLayout llEat = ViewBindings.findChildViewById(rootView, id);
            if (llEat == null) {
                break missingId;
            }

            id = R.id.ll_eatRepeat;
            LinearLayout llEatRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llEatRepeat == null) {
                break missingId;
            }

            id = R.id.ll_endDrink;
            LinearLayout llEndDrink = ViewBindings.findChildViewById(rootView, id);
            if (llEndDrink == null) {
                break missingId;
            }

            id = R.id.ll_endSit;
            LinearLayout llEndSit = ViewBindings.findChildViewById(rootView, id);
            if (llEndSit == null) {
                break missingId;
            }

            id = R.id.ll_hr;
            LinearLayout llHr = ViewBindings.findChildViewById(rootView, id);
            if (llHr == null) {
                break missingId;
            }

            // The eight interval LinearLayouts are checked consecutively because their ids share
            // the ll_interval prefix and the lookups follow name order.
            id = R.id.ll_intervalBook;
            LinearLayout llIntervalBook = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalBook == null) {
                break missingId;
            }

            id = R.id.ll_intervalDrink;
            LinearLayout llIntervalDrink = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalDrink == null) {
                break missingId;
            }

            id = R.id.ll_intervalEat;
            LinearLayout llIntervalEat = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalEat == null) {
                break missingId;
            }

            id = R.id.ll_intervalHr;
            LinearLayout llIntervalHr = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalHr == null) {
                break missingId;
            }

            id = R.id.ll_intervalLook;
            LinearLayout llIntervalLook = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalLook == null) {
                break missingId;
            }

            id = R.id.ll_intervalSit;
            LinearLayout llIntervalSit = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalSit == null) {
                break missingId;
            }

            id = R.id.ll_intervalSport;
            LinearLayout llIntervalSport = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalSport == null) {
                break missingId;
            }

            id = R.id.ll_intervalWalk;
            LinearLayout llIntervalWalk = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalWalk == null) {
                break missingId;
            }

            id = R.id.ll_look;
            LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
            if (llLook == null) {
                break missingId;
            }

            id = R.id.ll_sport;
            LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
            if (llSport == null) {
                break missingId;
            }

            id = R.id.ll_sportRepeat;
            LinearLayout llSportRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llSportRepeat == null) {
                break missingId;
            }

            // Start and end containers exist only for drink and sit. In name order ll_startDrink
            // follows ll_sportRepeat, while the end ones were checked earlier, right after
            // ll_eatRepeat.
            id = R.id.ll_startDrink;
            LinearLayout llStartDrink = ViewBindings.findChildViewById(rootView, id);
            if (llStartDrink == null) {
                break missingId;
            }

            id = R.id.ll_startSit;
            LinearLayout llStartSit = ViewBindings.findChildViewById(rootView, id);
            if (llStartSit == null) {
                break missingId;
            }

            id = R.id.ll_walk;
            LinearLayout llWalk = ViewBindings.findChildViewById(rootView, id);
            if (llWalk == null) {
                break missingId;
            }

            id = R.id.ll_walkRepeat;
            LinearLayout llWalkRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llWalkRepeat == null) {
                break missingId;
            }

            // Switch lookups start only after all 23 LinearLayouts are found. A layout missing
            // both a LinearLayout and a switch therefore reports the LinearLayout.
            id = R.id.m_switch_book;
            Switch mSwitchBook = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchBook == null) {
                break missingId;
            }

            id = R.id.m_switch_drink;
            Switch mSwitchDrink = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchDrink == null) {
                break missingId;
            }

            id = R.id.m_switch_eat;
            Switch mSwitchEat = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchEat == null) {
                break missingId;
            }

            id = R.id.m_switch_hr;
            Switch mSwitchHr = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchHr == null) {
                break missingId;
            }

            id = R.id.m_switch_look;
            Switch mSwitchLook = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchLook == null) {
                break missingId;
            }

            id = R.id.m_switch_sit;
            Switch mSwitchSit = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchSit == null) {
                break missingId;
            }

            id = R.id.m_switch_sport;
            Switch mSwitchSport = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchSport == null) {
                break missingId;
            }

            id = R.id.m_switch_walk;
            Switch mSwitchWalk = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchWalk == null) {
                break missingId;
            }

            // mTopBar falls between the switches and the TextViews only through name order: mS
            // sorts before mT, and both sort before t.
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // TextView lookups follow string order. If tv2 and tv10 are both missing, tv10 is
            // checked first and is the one named in the exception.
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv10;
            TextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv13;
            TextView tv13 = ViewBindings.findChildViewById(rootView, id);
            if (tv13 == null) {
                break missingId;
            }

            id = R.id.tv14;
            TextView tv14 = ViewBindings.findChildViewById(rootView, id);
            if (tv14 == null) {
                break missingId;
            }

            id = R.id.tv15;
            TextView tv15 = ViewBindings.findChildViewById(rootView, id);
            if (tv15 == null) {
                break missingId;
            }

            id = R.id.tv16;
            TextView tv16 = ViewBindings.findChildViewById(rootView, id);
            if (tv16 == null) {
                break missingId;
            }

            id = R.id.tv17;
            TextView tv17 = ViewBindings.findChildViewById(rootView, id);
            if (tv17 == null) {
                break missingId;
            }

            id = R.id.tv18;
            TextView tv18 = ViewBindings.findChildViewById(rootView, id);
            if (tv18 == null) {
                break missingId;
            }

            id = R.id.tv19;
            TextView tv19 = ViewBindings.findChildViewById(rootView, id);
            if (tv19 == null) {
                break missingId;
            }

            // tv2 is reached only after tv10 through tv19 have all been found.
            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv20;
            TextView tv20 = ViewBindings.findChildViewById(rootView, id);
            if (tv20 == null) {
                break missingId;
            }

            id = R.id.tv21;
            TextView tv21 = ViewBindings.findChildViewById(rootView, id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv22;
            TextView tv22 = ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tv23;
            TextView tv23 = ViewBindings.findChildViewById(rootView, id);
            if (tv23 == null) {
                break missingId;
            }

            id = R.id.tv24;
            TextView tv24 = ViewBindings.findChildViewById(rootView, id);
            if (tv24 == null) {
                break missingId;
            }

            // tv3 to tv9 are the last numbered views checked, after tv24.
            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            // The named TextViews are checked only after all 24 numbered ones succeed, starting
            // with the end texts for drink and sit.
            id = R.id.tv_end_drink;
            TextView tvEndDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDrink == null) {
                break missingId;
            }

            id = R.id.tv_end_sit;
            TextView tvEndSit = ViewBindings.findChildViewById(rootView, id);
            if (tvEndSit == null) {
                break missingId;
            }

            // The eight interval TextViews follow, in the same kind order as the interval
            // LinearLayouts and the switches.
            id = R.id.tv_interval_book;
            TextView tvIntervalBook = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalBook == null) {
                break missingId;
            }

            id = R.id.tv_interval_drink;
            TextView tvIntervalDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalDrink == null) {
                break missingId;
            }

            id = R.id.tv_interval_eat;
            TextView tvIntervalEat = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalEat == null) {
                break missingId;
            }

            id = R.id.tv_interval_hr;
            TextView tvIntervalHr = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalHr == null) {
                break missingId;
            }

            id = R.id.tv_interval_look;
            TextView tvIntervalLook = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalLook == null) {
                break missingId;
            }

            id = R.id.tv_interval_sit;
            TextView tvIntervalSit = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalSit == null) {
                break missingId;
            }

            id = R.id.tv_interval_sport;
            TextView tvIntervalSport = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalSport == null) {
                break missingId;
            }

            id = R.id.tv_interval_walk;
            TextView tvIntervalWalk = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalWalk == null) {
                break missingId;
            }

            // Repeat TextViews exist only for book, eat, sport and walk, the same four kinds that
            // have ll_*Repeat containers.
            id = R.id.tv_repeat_book;
            TextView tvRepeatBook = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatBook == null) {
                break missingId;
            }

            id = R.id.tv_repeat_eat;
            TextView tvRepeatEat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatEat == null) {
                break missingId;
            }

            id = R.id.tv_repeat_sport;
            TextView tvRepeatSport = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatSport == null) {
                break missingId;
            }

            id = R.id.tv_repeat_walk;
            TextView tvRepeatWalk = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatWalk == null) {
                break missingId;
            }

            id = R.id.tv_start_drink;
            TextView tvStartDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDrink == null) {
                break missingId;
            }

            // This is the last of the 72 lookups; passing it means every required view was found
            // and the return below runs.
            id = R.id.tv_start_sit;
            TextView tvStartSit = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSit == null) {
                break missingId;
            }

            // Arguments are passed in declaration order, matching the constructor. The cast
            // requires the root handed to bind() to be a LinearLayout, so a root of another type
            // throws ClassCastException only after all 72 lookups have succeeded.
            return new ActivityHealthreminderBinding((LinearLayout) rootView, llBook, llBookRepeat, llDrink, llEat, llEatRepeat, llEndDrink, llEndSit, llHr, llIntervalBook, llIntervalDrink, llIntervalEat, llIntervalHr, llIntervalLook, llIntervalSit, llIntervalSport, llIntervalWalk, llLook, llSport, llSportRepeat, llStartDrink, llStartSit, llWalk, llWalkRepeat, mSwitchBook, mSwitchDrink, mSwitchEat, mSwitchHr, mSwitchLook, mSwitchSit, mSwitchSport, mSwitchWalk, mTopBar, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv24, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvEndDrink, tvEndSit, tvIntervalBook, tvIntervalDrink, tvIntervalEat, tvIntervalHr, tvIntervalLook, tvIntervalSit, tvIntervalSport, tvIntervalWalk, tvRepeatBook, tvRepeatEat, tvRepeatSport, tvRepeatWalk, tvStartDrink, tvStartSit);
        }
        // getResourceName turns the int id into its package:id/name string, so a missing
        // tv_start_sit is reported as tv_start_sit after the package prefix. The exception leaves
        // no partial binding: callers get every field or nothing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing by exception keeps bind() true to its @NonNull contract, since it never returns
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
