/*
 * Shows a captured weight image under the user's avatar and name, with a tab row marking which
 * period it covers, and shares the whole page as an image. startWeightShareActivity passes the
 * image path and tab position as extras that initData reads back. The title bar menu renders the
 * scroll view to a file and hands it to ShareUtils.
 */
package com.evrelin.feature.health.weight

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import com.google.android.material.tabs.TabLayout
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityWeightShareBinding

class WeightShareActivity : BaseActivity<BaseViewModel, ActivityWeightShareBinding>() {

   companion object {
      fun startWeightShareActivity(context: Context, path: String, position: Int) {
         var intent = Intent(context, WeightShareActivity::class.java)
         intent.putExtra("path", path)
         intent.putExtra("position", position)
         context.startActivity(intent)
      }
   }

   override fun initData() {
      super.initData()
      var path = intent.getStringExtra("path")
      var position = intent.getIntExtra("position", 0)
      // An empty or missing path leaves the image area unloaded.
      if (!TextUtils.isEmpty(path)) {
         ImageUtil.load(mBinding.shareLayout, path)
      }

      //header
      val user = UserDao.getUser()
      ImageUtil.loadImageWithCircleCrop(mBinding.icon, user.avatar)
      mBinding.userName.text = user.nickname

      // Shadow radius and size are given in dp and converted to pixels.
      ShadowUtils.apply(mBinding.container,
                        ShadowUtils.Config()
                            .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                            .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                            .setShadowSize(UIHelper.dp2px(8f)))

      // Tab order fixes which position index each tab takes, starting at 0.
      mBinding.tabLayout?.addTab(createTab(getString(R.string.pilao_ri)))
      mBinding.tabLayout?.addTab(createTab(getString(R.string.pilao_zhou)))
      mBinding.tabLayout?.addTab(createTab(getString(R.string.pilao_yue)))
      mBinding.tabLayout?.addTab(createTab(getString(R.string.pilao_nian)))

      // An out-of-range position yields null, so this call selects no tab.
      mBinding.tabLayout?.getTabAt(position)?.select()
   }

   override fun initViews() {
      super.initViews()

      mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
         override fun onClickBack() {
            finish()
         }

         override fun onClickMenu() {
            super.onClickMenu()
            // Captures the full scroll content rather than only the visible part, then saves it
            // under a millisecond-based name.
            val bitmap = ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView)
            val saveBitMap =
                ImageUtils.saveBitMap(bitmap, System.currentTimeMillis().toString() + ".jpg")
            ShareUtils.shareImage(this@WeightShareActivity, saveBitMap)
         }
      })
   }

   private fun createTab(title: String): TabLayout.Tab {
      val tab = mBinding.tabLayout.newTab()
      tab.text = title
      // Tabs are not clickable, so the selected tab only reflects the position passed in.
      tab.view.isClickable = false
      return tab
   }

}
