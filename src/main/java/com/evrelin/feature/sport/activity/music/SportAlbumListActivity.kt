/*
 * Screen that exists to show the album list dialog over the shared empty layout.
 */
package com.evrelin.feature.sport.activity.music

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commonui.databinding.ActivityEmptyBinding
import com.evrelin.feature.sport.dialog.AlbumListDialog

class SportAlbumListActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>() {

    override fun initData() {
        // The tag lookup keeps a second dialog from stacking when initData runs again while one is
        // already attached to the fragment manager.
        if (supportFragmentManager.findFragmentByTag("AlbumListDialog") == null) AlbumListDialog().show(supportFragmentManager, "AlbumListDialog")
    }
}
