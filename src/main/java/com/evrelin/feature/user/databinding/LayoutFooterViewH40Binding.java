/*
 * Wraps the footer layout R.layout.layout_footer_view_h40, which has no children bound by id. The
 * binding holds only its root view. Inflate and bind both produce an object whose getRoot returns
 * that single view.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.feature.user.R;

/**
 *
 * 不要修改!!! 这是一个使用 Android Studio 自动的项目视图绑定 <br/>
 * <p>
 */
public final class LayoutFooterViewH40Binding implements ViewBinding {
    /**
     * The root is typed as View because no more specific type is required.
     */
    @NonNull
    private final View rootView;

    private LayoutFooterViewH40Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterViewH40Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterViewH40Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates unattached and adds the view to parent only when attachToParent is true; in
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.layout_footer_view_h40, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterViewH40Binding bind(@NonNull View rootView) {
        // Since there are no child ids to look up, this null check is the only validation bind
        // performs, and its message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutFooterViewH40Binding(rootView);
    }
}
