/*
 * Sets up BaseSportFragment for sport type 259 with the walk icon. Unit 1 selects
 * sport_cumulative_walke, and any other unit selects the mile string.
 */
package com.evrelin.fit.view.sport

import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.fit.R

class StepFragment: BaseSportFragment() {
    override fun getTipText(): Int {
        return if (UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_walke else R.string.sport_cumulative_walk_mile
    }

    override fun getSportIcon(): Int {
        return R.drawable.icon_sport_walk
    }

    override fun getSportType(): Int {
        return 259
    }
}
