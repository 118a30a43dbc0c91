/*
 * Screen that, on the shared empty layout, lazily reads an album id from its launch intent.
 */
package com.evrelin.feature.sport.activity.music

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.commonui.databinding.ActivityEmptyBinding

class SportAlbumInfoActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>() {

    /**
     * Read on first access only; an intent without the extra yields 0.
     */
    private val albumId by lazy { intent.getLongExtra("albumId", 0L) }

    override fun initData() {

    }
}
