/*
 * Holds the settings for a seek bar: a max and min, a mutable starting progress, three flag values
 * (100, 50 and 1 by default), the flags' visibility (GONE by default) and the three view ids the
 * flags use.
 */
package com.evrelin.commonui.dialog

import android.view.View

import com.evrelin.commonui.R

/**
 * progressFlagResIds is an IntArray, so the generated equals and hashCode compare it by reference,
 * not by content.
 */
data class SeekBarHealthPlanCommonBean constructor(val max: Int,
                                                   val min: Int,
                                                   var defaultProgress: Int,
                                                   val progressFlagMax: Int = 100, val progressFlagCenter: Int = 50,
                                                   val progressFlagMin: Int = 1, var progressFlagVisible: Int = View.GONE,
                                                   val progressFlagResIds: IntArray = intArrayOf(R.id.dialog_common_content_progress_flag_1, R.id.dialog_common_content_progress_flag_2, R.id.dialog_common_content_progress_flag_3))
