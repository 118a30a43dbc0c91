package com.evrelin.commonui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BRVAH adapter whose rows are view bindings: each holder is made by [inflate] (usually a binding's
 * `XBinding::inflate`) and carries that binding. Subclasses only implement convert.
 *
 * A mutable list given as [data] is kept as the adapter's list, so later changes to it show after a
 * notify; a read-only list is copied.
 */
abstract class BaseAdapter<T, VB : ViewBinding> @JvmOverloads constructor(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    data: List<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder<VB>>(0, asMutableData(data)) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        return BaseViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> asMutableData(data: List<T>?): MutableList<T>? = when (data) {
    null -> null
    is MutableList<*> -> data as MutableList<T>
    else -> data.toMutableList()
}
