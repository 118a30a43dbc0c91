/*
 * Shows a bottom sheet with a title, a message and one button, with the three texts passed in
 * through the arguments bundle built by create. onCreateView inflates the binding, copies the
 * arguments into the lateinit strings and fills the views. onStart then narrows the sheet, opens
 * it fully expanded and registers a callback that dismisses the fragment once the sheet is swiped
 * hidden. The button also dismisses it.
 */
package com.evrelin.commonui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrelin.commonui.R
import com.evrelin.commonui.databinding.DialogPermissionsBinding
import com.evrelin.commonui.utils.UIHelper

class PermissionsDialog : BottomSheetDialogFragment() {
  companion object {

    /**
     * initData reads these three keys, so instances need arguments set this way. A key holding
     * null becomes an empty string.
     */
    fun create(title: String, content: String, btn: String): PermissionsDialog {
      val dialogFragment = PermissionsDialog()
      val bundle = Bundle()
      bundle.putString("title", title)
      bundle.putString("content", content)
      bundle.putString("btn", btn)
      dialogFragment.arguments = bundle
      return dialogFragment
    }
  }

  private val TAG = "PermissionsDialog"

  private lateinit var binding: DialogPermissionsBinding

  private lateinit var title: String

  private lateinit var content: String

  private lateinit var btn: String

  private val hideCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        dismiss()
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBg)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogPermissionsBinding.inflate(inflater)
    initData()
    initView()
    return binding.root
  }

  private fun initData() {
    // With no arguments the block is skipped and the lateinit strings stay unset, so initView
    // would fail when it reads them.
    arguments?.run {
      title = requireArguments().getString("title") ?: ""
      content = requireArguments().getString("content") ?: ""
      btn = requireArguments().getString("btn") ?: ""
    }
  }

  private fun initView() {
    binding.tvTitle.text = title
    binding.tvContent.text = content
    binding.tvBtn.text = btn
    binding.tvBtn.setOnClickListener {
      dismiss()
    }
  }

  override fun onStart() {
    super.onStart()
    // 设置底部弹窗宽度并直接展开
    val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
    // Makes the sheet 24 dp narrower than the window width.
    bottomSheet.layoutParams.width = UIHelper.getWindowWidth(context) - UIHelper.dp2px(24f)
    val behavior = BottomSheetBehavior.from<View>(bottomSheet)
    behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // With collapsing skipped, dragging down hides the sheet instead of stopping at the peek
    // height, and the resulting STATE_HIDDEN triggers hideCallback.
    behavior.skipCollapsed = true
    // Removing before adding keeps a single registration when onStart runs again.
    behavior.removeBottomSheetCallback(hideCallback)
    behavior.addBottomSheetCallback(hideCallback)
  }

  override fun onCancel(dialog: DialogInterface) {
    dialog.dismiss()
    super.onCancel(dialog)
  }
}
