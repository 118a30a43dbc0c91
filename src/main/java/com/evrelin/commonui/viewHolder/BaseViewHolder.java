package com.evrelin.commonui.viewHolder;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * BRVAH view holder that carries the view binding of its row. Kotlin reads it as {@code holder.binding};
 * Java reads it through {@link #getBinding_2()}, because the name getBinding() is taken by BRVAH's own
 * data-binding accessor.
 */
public class BaseViewHolder<VB extends ViewBinding> extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    @NonNull
    public final VB binding;

    public BaseViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public VB getBinding_2() {
        return binding;
    }
}
