/*
 * Reads the serialized "model" and "task" extras, runs the matching jump for each, and finishes
 * straight away.
 */
package com.evrelin.fit.view

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.entity.opts.OptsJumpModel
import com.evrelin.commonui.databinding.ActivityEmptyBinding
import com.evrelin.commponent.module.ap.ApTaskModule
import com.evrelin.fit.ops.MIDJump

class TransferPageActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>(){

    override fun initData() {
        super.initData()
        val model = intent.getSerializableExtra("model")
        val task = intent.getSerializableExtra("task")
        // The two checks are independent, so an intent carrying both extras triggers both jumps. A
        // missing extra, or one of another type, is skipped.
        if (model is OptsJumpModel) {
            MIDJump.advJump(context, model)
        }
        if (task is ApTaskModule) {
            TaskNavigationManager.advJump(context, task)
        }
        finish()
    }
}
