/*
 * Binds picked background images into a grid cell that shows either an add tile or a thumbnail,
 * and reports taps and deletes through OnDialBgAdapterCallBack. A shapeType of 0 makes the frame,
 * upload tile and thumbnail round; any other value makes them square. The resolution pair decides
 * whether cells shrink to 80dp. Each click looks up the item's position when it happens, so the
 * callback gets the index at that moment rather than at bind time.
 */
package com.evrelin.feature.device.dial.adpater

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ItemDialBitmapPickerBinding
import com.evrelin.feature.device.dial.module.CustomImgModel

/**
 * resolution must hold at least two entries, and the default 0, 0 counts as square.
 */
class CustomImgPickerAdapter(val resolution: IntArray=intArrayOf(0,0), val shapeType :Int, val callBack: OnDialBgAdapterCallBack) :
    BaseAdapter<CustomImgModel, ItemDialBitmapPickerBinding>(ItemDialBitmapPickerBinding::inflate) {

    private var dp80 = UIHelper.dp2px(80f)

    override fun convert(holder: BaseViewHolder<ItemDialBitmapPickerBinding>, item: CustomImgModel) {
        val isRound = shapeType == 0
        //调整布局，调整大小
        if(resolution[0] == resolution[1]){
            UIHelper.setViewSize(holder.binding.ivSelect,dp80,dp80)
            UIHelper.setViewSize(holder.binding.ivImage,dp80,dp80)
            UIHelper.setViewSize(holder.binding.ivAdd,dp80,dp80)
        }

        holder.binding.ivSelect.setImageResource(if(isRound){
            R.drawable.shape_round_transp_line
        }else{
            R.drawable.shape_transp_line
        })

        holder.binding.ivAdd.setBackgroundResource(if(isRound){
            R.drawable.img_upload_round
        }else{
            R.drawable.img_uploadimg
        })

        // The add tile hides the thumbnail and the delete button. ivSelect is set to INVISIBLE
        // rather than GONE, so it still takes up its space.
        if(item.isAdd){
            holder.binding.ivSelect.visibility = View.INVISIBLE
            holder.binding.ivDel.visibility = View.GONE
            holder.binding.ivAdd.visibility = View.VISIBLE
            holder.binding.ivImage.visibility = View.GONE
        }else{
            holder.binding.ivDel.visibility = View.VISIBLE
            holder.binding.ivSelect.visibility = if(item.isSelect) View.VISIBLE else View.INVISIBLE
            holder.binding.ivAdd.visibility = View.GONE
            holder.binding.ivImage.visibility = View.VISIBLE
            // Round thumbnails are circle-cropped through Glide, and square ones are loaded
            // through ImageUtil.
            if(isRound){
                Glide.with(context).load(item.path).apply(RequestOptions.bitmapTransform(CircleCrop())) .into(holder.binding.ivImage)
            }else{
                ImageUtil.load(context,item.path,holder.binding.ivImage)
            }
        }

        holder.binding.rlMain.setOnClickListener {
            callBack.onClickItem(getItemPosition(item),item)
        }
        holder.binding.ivDel.setOnClickListener {
            callBack.onDelItem(getItemPosition(item),item)
        }

    }

    interface OnDialBgAdapterCallBack{
        fun onDelItem(position:Int,model: CustomImgModel)
        fun onClickItem(position:Int,model: CustomImgModel)
    }
}
