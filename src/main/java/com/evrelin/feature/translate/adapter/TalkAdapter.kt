/*
 * Shows a conversation as two bubble layouts, left and right, that share one refresh routine. The
 * state of each row comes only from its TalkEntity. An empty afterStr shows a running loading
 * animation, and "-1" shows the error view. Any other value shows the translated text, plus a play
 * button whose icon follows isPlaying. The play button is registered as a child click view, so
 * taps on it go through the adapter's child click handling rather than the row click.
 */
package com.evrelin.feature.translate.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evrelin.commonui.viewHolder.BaseMultiAdapter
import com.evrelin.commonui.viewHolder.BaseViewHolder
import com.evrelin.commponent.ServiceManager
import com.evrelin.feature.translate.R
import com.evrelin.feature.translate.databinding.ItemTalkTranslateLeftBinding
import com.evrelin.feature.translate.databinding.ItemTalkTranslateRightBinding
import com.evrelin.feature.translate.entity.TalkEntity
import androidx.viewbinding.ViewBinding

class TalkAdapter : BaseMultiAdapter<TalkEntity>() {

    init {
        // Item view type keys 0 and 1 map to the left and right bubble bindings.
        addViewBinding(0, ItemTalkTranslateLeftBinding::inflate)
        addViewBinding(1, ItemTalkTranslateRightBinding::inflate)
        addChildClickViewIds(R.id.iv_talk_play)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: TalkEntity) {
        // Both bindings expose the same view ids, so the branches differ only in binding type; any
        // other binding type is left unbound.
        when (val boundBinding = holder.binding) {
            is ItemTalkTranslateLeftBinding -> {
                refreshView(item,
                    boundBinding.tvBefore,
                    boundBinding.tvAfter,
                    boundBinding.ivTalkPlay,
                    boundBinding.ivLoading,
                    boundBinding.llError)
            }
            is ItemTalkTranslateRightBinding -> {
                refreshView(item,
                    boundBinding.tvBefore,
                    boundBinding.tvAfter,
                    boundBinding.ivTalkPlay,
                    boundBinding.ivLoading,
                    boundBinding.llError)
            }
        }
    }

    private fun refreshView(
        item: TalkEntity,
        tvBefore: TextView,
        tvAfter: TextView,
        ivPlay: ImageView,
        ivLoading: LottieAnimationView,
        llError: View
    ) {
        // Holders are recycled, so the error view is hidden first; a row that showed an error
        // before would otherwise keep it.
        llError.visibility = View.GONE
        tvBefore.text = item.beforeStr
        // Empty or null afterStr means the translation is pending, so the text and play button are
        // hidden while the loading animation runs.
        if (TextUtils.isEmpty(item.afterStr)) {
            tvAfter.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivLoading.visibility = View.VISIBLE
            ivLoading.playAnimation()
        } else {
            ivLoading.visibility = View.GONE
            // Cancelling stops a loading animation left running from an earlier bind of this
            // recycled view.
            ivLoading.cancelAnimation()
            if (item.afterStr == "-1") {
                tvAfter.visibility = View.GONE
                ivPlay.visibility = View.GONE
                llError.visibility = View.VISIBLE
            } else {
                // 语音播放相关
                if (!ServiceManager.getTtsService().isSupportTTS(item.afterCode)) {
                    // The button is hidden when the TTS service reports no support for afterCode,
                    // but its icon is still set below.
                    ivPlay.visibility = View.GONE
                } else {
                    ivPlay.visibility = View.VISIBLE
                }
                if (item.isPlaying) {
                    ivPlay.setImageResource(R.drawable.anim_talk_play)
                    // The safe cast means a drawable that is not an AnimationDrawable is shown
                    // without starting any animation.
                    val animationDrawable = ivPlay.drawable as? AnimationDrawable
                    animationDrawable?.start()
                } else {
                    ivPlay.clearAnimation()
                    // Setting the static icon replaces the animated drawable when a row stops
                    // playing or is rebound from a playing item.
                    ivPlay.setImageResource(R.drawable.ic_talk_translate_paly)
                }

                tvAfter.visibility = View.VISIBLE
                tvAfter.text = item.afterStr
            }
        }
    }
}
