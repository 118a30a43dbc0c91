/*
 * View binding for the include_toast layout, whose root is itself the message TextView, so getRoot
 * and message return the same view. inflate builds the view and hands it to bind, which
 * null-checks and casts it.
 */
package com.evrelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evrelin.common.R;

public final class IncludeToastBinding implements ViewBinding {
    
    private final TextView rootView;

    public final TextView message;

    private IncludeToastBinding(TextView rootView, TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static IncludeToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the toast itself and not the
        // parent. The parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.include_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeToastBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the message TextView
        TextView message = (TextView) rootView;

        return new IncludeToastBinding((TextView) rootView, message);
    }
}
