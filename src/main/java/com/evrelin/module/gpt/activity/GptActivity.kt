/*
 * Hosts the two GPT pages (QuestionFragment at index 0, CreateFragment at index 1) in a ViewPager2
 * whose swiping is turned off, so pages change only through switchFragment. A device-state
 * listener is registered in initViews and removed in onDestroy. Any state other than connected
 * sends the user to "/appPage/main". dispatchTouchEvent checks every touch-down and hides the soft
 * keyboard when the touch falls outside the focused EditText.
 */
package com.evrelin.module.gpt.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.module.gpt.databinding.ActivityGptBinding
import com.evrelin.module.gpt.fragment.CreateFragment
import com.evrelin.module.gpt.fragment.QuestionFragment

class GptActivity : BaseActivity<BaseViewModel, ActivityGptBinding>() {

    /**
     * Extra width in pixels added to the right edge of the focused EditText's hit box in
     * isShouldHideKeyboard.
     */
    private val clearIconWidth = 30
    /**
     * The instances are created once with the activity. Their array order sets the page indices
     * that switchFragment relies on.
     */
    val fragments: Array<BaseFragment<out BaseViewModel, out ViewBinding>> =
        arrayOf(QuestionFragment(), CreateFragment())

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(this, Color.BLACK)
        setStatusBarColor(false)
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE)
    }

    override fun initData() {
        super.initData()
        // A limit equal to the page count (2) keeps both pages alive while the other one is shown.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance for the position instead of a new fragment, so
                // each page is always the same object held in fragments.
                return fragments[position]
            }
        }
    }

    fun switchFragment(page: Int) {
        // Passing false jumps to the page without the scroll animation. Page 1 is CreateFragment,
        // and the keyboard is closed when it opens.
        mBinding.viewPager.setCurrentItem(page, false)
        if (page == 1) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    // Every event code other than STATE_CONNECTED, whatever its value, navigates
                    // to the main page. Events of other types are ignored.
                    if (code != DeviceState.STATE_CONNECTED) {
                        Navigator.start(getContext(), "/appPage/main")
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same mCallback instance registered in initViews, so the device service no
        // longer calls back into this destroyed activity.
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. The event is always passed on to super afterward, so the
        // touch still reaches its target.
        if (me.action == MotionEvent.ACTION_DOWN) {
            // currentFocus is null when getContext() is not an Activity, and isShouldHideKeyboard
            // then returns false.
            val currentFocus = if (getContext() is Activity) {
                (getContext() as Activity).currentFocus
            } else {
                null
            }
            if (isShouldHideKeyboard(currentFocus, me)) {
                hideKeyboard(currentFocus?.windowToken)
            }
        }
        return super.dispatchTouchEvent(me)
    }

    // True when the touch lands outside the focused EditText, with extra room on the right for its clear icon
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if ((v is EditText)) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            // For example, an EditText at window (100, 200) sized 300x50 gives left 100, right
            // 430, top 200 and bottom 250. Any touch with x <= 100 or x >= 430, or y <= 200 or y
            // >= 250, hides the keyboard. Edges count as outside.
            val right: Int = left + v.getWidth() + clearIconWidth
            if (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom) {
                return true
            }
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        // A null token makes this a no-op. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED open.
        token?.apply {
            val im = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(this, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
