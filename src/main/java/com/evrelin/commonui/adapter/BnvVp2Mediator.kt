/*
 * Keeps a BottomNavigationView's selected item and a ViewPager2's current page in step, pairing
 * the menu item at index i with page i. The constructor snapshots the menu into map, so items
 * added to the menu later have no page. attach then runs the optional config and installs a
 * listener in each direction.
 */
package com.evrelin.commonui.adapter

import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * [BottomNavigationView]和[ViewPager2]的中介者，将二者联接到一起。 <br/>
 * 说明：此中介者会默认使当前[BottomNavigationView]已选中的Item和[ViewPager2]当前显示的页面关联到一起
 */
class BnvVp2Mediator(
    private val bnv: BottomNavigationView,
    private val vp2: ViewPager2,
    private val config: ((bnv: BottomNavigationView, vp2: ViewPager2) -> Unit)? = null
) {
    /**
     * Menu item to page index, filled once at construction; a three-item menu gives indices 0, 1
     * and 2.
     */
    val map = mutableMapOf<MenuItem, Int>()

    init {
        bnv.menu.let { menu ->
            val size = menu.size()
            if (size > 0) {
                var index = 0
                while (true) {
                    val item = menu.getItem(index)
                    map[item] = index
                    if (++index >= size) break
                }
            }
        }
    }

    /**
     * 绑定[bnv]和[vp2]，使二者关联到一起
     */
    fun attach() {
        config?.invoke(bnv, vp2)
        vp2.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
            }
        })
        // Returning true lets the tapped item show as selected; an item missing from map throws
        // IllegalStateException.
        bnv.setOnItemSelectedListener { item ->
            checkNotNull(map[item]) { "BottomNavigationView的Item${item.itemId}没有对应的元素" }
                .let { index ->
                    vp2.currentItem = index
                }
            true
        }
    }
}
