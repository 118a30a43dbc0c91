/*
 * Feeds the base sport page a fixed type, 258, a cycling icon, and a ride tip string chosen by
 * whether UnitConvertUtils.getUnit() returns 1.
 */
package com.evrelin.fit.view.sport

import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.fit.R

class CyclingFragment : BaseSportFragment() {
    override fun getTipText(): Int {
        return if (UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_ride else R.string.sport_cumulative_ride_mile
    }
    override fun getSportType(): Int {
        return 258
    }

    override fun getSportIcon(): Int {
        return R.drawable.icon_sport_cycing
    }

}
