/*
 * Binds the membership interests list item: inflate creates the view tree from
 * R.layout.item_membership_interests_list, and bind wraps an existing tree. Bind finds the logo
 * image and two text views by id and stores them for callers to fill in. Lookups run in a fixed
 * order and stop at the first child that is absent, throwing a NullPointerException that names it.
 * The root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.user.R;

/**
 *
 * 不要修改!!! 这是一个使用 Android Studio 自动的项目视图绑定 <br/>
 * <p>
 */
public final class ItemMembershipInterestsListBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot; it is typed as LinearLayoutCompat rather than a plain
     * View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleLine;

    private ItemMembershipInterestsListBinding(@NonNull LinearLayoutCompat rootView,
                                               @NonNull AppCompatImageView ivLogo, @NonNull TextView tvTitle, @NonNull TextView tvTitleLine) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvTitleLine = tvTitleLine;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMembershipInterestsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembershipInterestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates with attachToParent false so that parent only provides layout params; the
        // addView below runs only when asked, and then a null parent would throw.
        View root = inflater.inflate(R.layout.item_membership_interests_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembershipInterestsListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order is ivLogo, then tvTitle, then tv_Title_line; the id variable is set before
        // each search, so a break leaves the first missing one in id.
        missingId: {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_Title_line;
            TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is some other kind of view, even when
            // all three children were found.
            return new ItemMembershipInterestsListBinding((LinearLayoutCompat) rootView, ivLogo, tvTitle,
                    tvTitleLine);
        }
        // The numeric id is converted to its resource name so the exception text identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
