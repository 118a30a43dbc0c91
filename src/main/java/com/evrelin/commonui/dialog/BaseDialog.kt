/*
 * Builds a full-width dialog with a transparent background whose content comes from a ViewBinding
 * type found by reflection. The init block inflates the binding, stores the context, sets the
 * binding root as content, sizes the window and then calls initData. initViews runs later, once
 * the window is attached, so subclasses put view setup there.
 */
package com.evrelin.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

open class BaseDialog<VB : ViewBinding> constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    lateinit var mBinding: VB
    lateinit var mContext: Context

    init {
        val layoutInflater = layoutInflater
        mBinding = initViewBinding(layoutInflater)
        mContext = context
        setContentView(mBinding.root)
        init()
        initData()
    }

    fun setGravity(gravity: Int) {
        window!!.setGravity(gravity)
    }

    fun setAnim(anim: Int) {
        window!!.setWindowAnimations(anim)
    }

    /**
     * Runs from the base init block, before any subclass property initializers, so subclass fields
     * are not yet set here.
     */
    open fun initData() {}

    open fun initViews() {}

    /**
     * 窗口附加后调用 [initViews]
     */
    override fun onAttachedToWindow() {
        initViews()
    }

    private fun init() {
        val window = window!!
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.width = dm.widthPixels
        window.setLayout(params.width, params.height)
        val dw = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(dw)
    }

    /**
     * Uses the first type argument of the direct superclass if it is parameterized, otherwise of
     * the grandparent. VB must therefore be fixed at most two levels down, and its class must
     * declare a static inflate(LayoutInflater).
     */
    private fun initViewBinding(inflater: LayoutInflater): VB {
        // 反射获取ViewBinding并实例化
        val type =
            if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass else javaClass.superclass.genericSuperclass
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }
}
