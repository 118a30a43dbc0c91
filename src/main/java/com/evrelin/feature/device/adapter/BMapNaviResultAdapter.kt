/*
 * Binds each navigation search result to a list row, showing its name as the title and its address
 * beneath it.
 */
package com.evrelin.feature.device.adapter

import android.text.TextUtils
import androidx.core.view.isGone
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.bean.NaviSearchBean
import com.evrelin.feature.device.databinding.AdapterBaiduMapNaviItemBinding

class BMapNaviResultAdapter : BaseAdapter<NaviSearchBean, AdapterBaiduMapNaviItemBinding>(
    AdapterBaiduMapNaviItemBinding::inflate) {

    override fun convert(holder: BaseViewHolder<AdapterBaiduMapNaviItemBinding>, item: NaviSearchBean) {
        holder.binding.title.text = item.name
        holder.binding.content.text = item.address
        // TextUtils.isEmpty is true for both null and empty text, and isGone collapses the address
        // line so the row shows only the title.
        holder.binding.content.isGone = TextUtils.isEmpty(item.address)
    }

}
