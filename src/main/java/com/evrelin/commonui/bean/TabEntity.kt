package com.evrelin.commonui.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of a FlycoTabLayout: its title and the icons shown when it is selected and when not.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
