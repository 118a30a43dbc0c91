package com.evrelin.commonui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BRVAH adapter whose rows are view bindings: each holder is made by [inflate] (usually a binding's
 * `XBinding::inflate`) and carries that binding. Subclasses only implement convert.
 *
 * An ArrayList given as [data] (such as one from mutableListOf) is kept as the adapter's list, so later
 * changes to it show after a notify; any other list is copied.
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
    is ArrayList<*> -> data as MutableList<T>
    else -> data.toMutableList()
}
