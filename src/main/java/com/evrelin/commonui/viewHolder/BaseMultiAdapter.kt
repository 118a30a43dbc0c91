package com.evrelin.commonui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.util.SparseArray
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * BRVAH adapter for lists of several row types, each row a view binding: subclasses register one
 * inflater per item type with [addViewBinding] (usually in init) and switch on the holder's binding
 * class in convert. An item type without an inflater is an error.
 */
abstract class BaseMultiAdapter<T : MultiItemEntity> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder<ViewBinding>>(0, data) {

    private val inflaters = SparseArray<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>()

    /** Rows of [viewType] are made by [inflate], e.g. `XBinding::inflate`. */
    protected fun addViewBinding(viewType: Int, inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) {
        inflaters.put(viewType, inflate)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewBinding> {
        val inflate = requireNotNull(inflaters.get(viewType)) { "No view binding added for item type $viewType" }
        return BaseViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
