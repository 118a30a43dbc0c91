/*
 * Binds chat rows, each showing the user's question and the current state of the reply. While the
 * answer is empty, a loading animation runs. When the answer is "-1", an error text and a retry
 * area show. Otherwise the answer text shows, with reminder, share and play controls once the item
 * is complete. convert first hides the retry and content areas and then takes one branch, so a
 * recycled row does not keep another state's views. mAnimation holds at most one loading
 * animation: showLoading starts it and destroyAnimationLoading stops it, while refreshLastText
 * updates the last row's text without a rebind.
 */
package com.evrelin.module.gpt.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evrelin.common.storage.UserDao
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.viewHolder.BaseAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.databinding.ItemChatBinding
import com.evrelin.module.gpt.entity.ChatGptEntity

/**
 *
 * 聊天列表
 */
class ChatAdapter : BaseAdapter<ChatGptEntity,ItemChatBinding>(ItemChatBinding::inflate) {
    private val TAG = "ChatAdapter"
    /**
     * The loading animation last started by showLoading; null when none is tracked.
     */
    private var mAnimation:AnimationDrawable? = null
    init {
        // Registers the reminder, share, retry and play views as child click targets of the base
        // adapter.
        addChildClickViewIds(R.id.item_chat_gpt_remind)
        addChildClickViewIds(R.id.item_chat_gpt_share)
        addChildClickViewIds(R.id.item_chat_user_again)
        addChildClickViewIds(R.id.iv_chat_gpt_play)
    }
    override fun convert(holder: BaseViewHolder<ItemChatBinding>, item: ChatGptEntity) {
        val binding = holder.binding
        // Reset both optional areas before a state is chosen, because rows are recycled and would
        // otherwise keep the previous item's layout.
        binding.itemChatUserAgainLayout.visibility = View.GONE
        binding.itemChatGptContentLayout.visibility = View.GONE
        initHead(binding)
        holder.setText(R.id.item_chat_user_content,item.question)
        // Only one loading animation is tracked; it is stopped when this recycled row's view is
        // the one running it.
        if (mAnimation != null && mAnimation === binding.itemChatGptLoading.background) destroyAnimationLoading()
        // A null or empty answer means the reply is pending, so only the loading area shows and
        // the rest of the binding is skipped.
        if (TextUtils.isEmpty(item.answer)) {
            binding.itemChatGptContentLayout.visibility = View.GONE
            showLoading(binding)
            return
        }
        binding.itemChatGptLoadingLayout.visibility = View.GONE
        // The answer "-1" gets the fixed error string and the retry area, with the reminder and
        // share actions hidden.
        if (item.answer == "-1"){
            binding.itemChatUserAgainLayout.visibility = View.VISIBLE
            binding.itemChatGptContentLayout.visibility = View.VISIBLE
            binding.itemChatGptContent.setText(context.getString(R.string.chat_err_trip))
            binding.itemChatGptRemind.visibility = View.GONE
            binding.itemChatGptShare.visibility = View.GONE
            return
        }
        showGptMsg(binding,item)
    }

    private fun initHead(binding:ItemChatBinding){
        // The avatar comes from the stored user, and null is passed when no user is stored.
        ImageUtil.loadImageWithCircleCrop(binding.itemChatUserHead,UserDao.getUser()?.avatar)
        Glide.with(context)
            .load(R.drawable.icon_chat_gpt)
            .into(binding.itemChatGptHead)
    }
    /**
     * Language codes for which the play button is shown; any other languageCode hides it.
     */
    private val asrCodes = listOf("zh","en","ar","ru","fr")
    private fun showGptMsg(binding:ItemChatBinding,entity:ChatGptEntity){
        binding.itemChatGptContentLayout.visibility = View.VISIBLE
        binding.itemChatGptContent.setText(entity.answer?:"")
        // The actions stay hidden until isComplete is true, so an unfinished answer shows its text
        // only.
        binding.itemChatGptRemind.visibility = View.GONE
        binding.itemChatGptShare.visibility = View.GONE
        if (entity.isComplete){
            binding.itemChatGptRemind.visibility = View.VISIBLE
            binding.itemChatGptShare.visibility = View.VISIBLE
            val remindCon = if (entity.todoTime == 0L) context.getString(R.string.chat_add) else context.getString(
                R.string.chat_cancel)
            val remind = context.getString(R.string.chat_notes,remindCon)
            val builder = SpannableStringBuilder(remind)
            // Colours only the first remindCon.length characters, which covers remindCon only when
            // chat_notes places its argument at the start.
            builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_ff7300,null)), 0, remindCon.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.itemChatGptRemind.text = builder
            if (!asrCodes.contains(entity.languageCode)) binding.ivChatGptPlay.visibility = View.GONE
            else binding.ivChatGptPlay.visibility = View.VISIBLE
            // A playing item gets the animated drawable, which is started if it is an
            // AnimationDrawable; otherwise the static play icon replaces it.
            if (entity.isPlaying){
                binding.ivChatGptPlay.setImageResource(R.drawable.anim_chat_play)
                val anim = binding.ivChatGptPlay.drawable
                anim.takeIf { it is AnimationDrawable   }?.let {
                    (it as AnimationDrawable).start()
                }
            }else{
                binding.ivChatGptPlay.clearAnimation()
                binding.ivChatGptPlay.setImageResource(R.drawable.ic_chat_gpt_play)
            }
        }
    }

    private fun showLoading(binding:ItemChatBinding){
        binding.itemChatAnLayout.visibility = View.VISIBLE
        binding.itemChatGptLoadingLayout.visibility = View.VISIBLE
        binding.itemChatGptLoading.setBackgroundResource(R.drawable.animation_device_connect)
        // Kept so that a later bind of the same view can stop it; the cast throws if the resource
        // is not an AnimationDrawable.
        mAnimation = binding.itemChatGptLoading.background as AnimationDrawable
        mAnimation?.apply {
            start()
        }
    }

    /**
     * 销毁资源
     */
    private fun destroyAnimationLoading(){
        if (null != mAnimation){
            mAnimation?.apply {
                stop()
            }
            mAnimation = null
        }
    }

    fun refreshLastText(){
        // Writes only to the last row's content view directly; if that view is not found, nothing
        // changes.
        val view = getViewByPosition(data.lastIndex,R.id.item_chat_gpt_content)
        if (null != view && view is TextView) {
            view.text = data.last().answer
        }
    }
}
