/*
 * Sets up BaseSportFragment for sport type 257 with the indoor icon. Any unit other than 1 selects
 * the mile version of the cumulative-run tip.
 */
package com.evrelin.fit.view.sport

import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.fit.R

class IndoorRunFragment: BaseSportFragment() {

    private var type: Int= 257
    override fun getSportType():Int {
        return type
    }

    override fun getTipText(): Int {
        return if (UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_run else R.string.sport_cumulative_run_mile
    }

    override fun getSportIcon(): Int {
        return R.drawable.icon_sport_indoor
    }
}
