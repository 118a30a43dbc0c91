/*
 * Expand and menu click handlers; Serializable, so an instance can travel in a Bundle.
 */
package com.evrelin.commponent.module.h5

import android.content.Context
import android.view.View
import java.io.Serializable

interface TitleCallback : Serializable {

    fun onClickExpand(context: Context, view: View)

    fun onClickMenu(context: Context, view: View)
}
