/*
 * Plays a 3, 2, 1, GO countdown on a label and then opens SportActivity, passing the sport type
 * on. Each number runs two chained 500ms animations: it grows to full size, then shrinks to zero,
 * and the count drops by one. When "GO" has finished growing, the countdown fades out and
 * navigation starts. Destroying the screen cancels the running step, and a flag in the listener
 * stops the chain.
 */
package com.evrelin.feature.sport.activity

import android.animation.Animator
import android.content.Intent
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.feature.sport.databinding.ActivitySportGoBinding

class SportGoActivity : BaseActivity<BaseViewModel, ActivitySportGoBinding>() {

    private val mType by lazy {
        // Falls back to 256 when the launcher passes no type.
        intent.getIntExtra("type", 256)
    }

    override fun initViews() {
        super.initViews()
        startCountDownAnim(3, 1f)
    }

    override fun onDestroy() {
        // Cancel runs before super so the listener's end callback does not restart the chain on a
        // view being torn down.
        mBinding.tvRolling.animate().cancel()
        super.onDestroy()
    }

    /**
     * Trace from (3,1): (3,0), (2,1), (2,0), (1,1), (1,0), then (0,1) shows GO and navigates,
     * which makes seven steps, about 3.5 seconds in total.
     */
    fun startCountDownAnim(count: Int, value: Float) {
        mBinding.tvRolling.text = if (count > 0) "$count" else "GO"
        mBinding.tvRolling.animate().alpha(value).scaleX(value)
            .scaleY(value).setDuration(500L).setStartDelay(0)
            .setListener(object : Animator.AnimatorListener {
                private var cancelled = false
                override fun onAnimationStart(animation: Animator) {}
                // Each step grows the label in, then shrinks it out before the next count
                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling an Animator also fires onAnimationEnd, so without this flag a
                    // cancelled step would start the next one.
                    if (cancelled) return
                    if (value == 1f) {
                        if (count == 0 && !isDestroyed) {
                            mBinding.countdownRoot.animate().alpha(0f).translationX(-1f)
                                .scaleX(0f).scaleY(0f)
                                .setDuration(500L).start()
                            toSportActivity()
                        } else {
                            startCountDownAnim(count, 0f)
                        }
                    } else {
                        startCountDownAnim(count - 1, 1f)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    fun toSportActivity() {
        startActivity(
            Intent(this, SportActivity::class.java).putExtra(
                "type", mType
            )
        )
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing here means that leaving SportActivity does not return to the countdown.
        finish()
    }

    /**
     * The empty body skips super, so pressing back does nothing on this screen.
     */
    override fun onBackPressed() {
    }
}
