/*
 * Screen bound to the sport music play layout, with no behaviour beyond what its base class
 * supplies.
 */
package com.evrelin.feature.sport.activity.music

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.feature.sport.databinding.ActivitySportMusicPlayBinding

class SportMusicPlayActivity : BaseActivity<BaseViewModel, ActivitySportMusicPlayBinding>() {
}
