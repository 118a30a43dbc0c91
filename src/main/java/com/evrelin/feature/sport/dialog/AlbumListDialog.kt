/*
 * Shows a full-height bottom sheet that lists featured albums loaded through SportMusicViewModel.
 * onCreate sets the style and gets the view model. onCreateView then wires the list, registers the
 * observers and only after that requests the data, so the first result has an observer. Tapping a
 * row opens the album's info screen, and tapping a row's child view toggles which album is stored
 * as selected in SportMusicManager. The sheet is tied to its host activity: hiding it, or
 * destroying the fragment outside a configuration change, finishes that activity.
 */
package com.evrelin.feature.sport.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrelin.common.storage.SportMusicManager
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.Navigator
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.activity.music.SportAlbumInfoActivity
import com.evrelin.feature.sport.adapter.AlbumListAdapter
import com.evrelin.feature.sport.databinding.DialogAlbumListBinding
import com.evrelin.feature.sport.viewmodel.SportMusicViewModel

class AlbumListDialog : BottomSheetDialogFragment() {
    private val TAG = "AlbumListDialog"
    private lateinit var viewModel: SportMusicViewModel
    private val mAdapter = AlbumListAdapter()
    private val mHandler = Handler(Looper.getMainLooper())
    private var mSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private lateinit var binding: DialogAlbumListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBg)
        // The view model comes from this fragment's own viewModelStore, so it is scoped to the
        // dialog and not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(SportMusicViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAlbumListBinding.inflate(inflater)
        initView()
        addObserve()
        loadData()
        return binding.root
    }

    private fun addObserve() {
        // Each albumList emission hands its data to the adapter's addData, with the fragment
        // itself as the lifecycle owner.
        viewModel.albumList.observe(this, Observer {
            val list = it.data
            mAdapter.addData(list)
        })
        viewModel.albumInfo.observe(this, Observer {
        })
    }

    private fun loadData() {
        viewModel.getSportFeaturedPlayList()
    }

    private fun initView() {
        binding.tvFeaturedPlaylist.text = getString(R.string.sport_featured_playlist,"Wearfit")
        binding.rvSongList.adapter = mAdapter
        binding.rvSongList.layoutManager = LinearLayoutManager(context)
        // Row taps share one debounce key, TAG, with a 300 ms window: taps at 0 ms and 200 ms open
        // the info screen only once.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(TAG, 300)) {
                return@setOnItemClickListener
            }
            val item = mAdapter.getItem(position)
            val bundle = Bundle()
            // The album's favoritesId travels to the info activity in the bundle under the key
            // "albumId".
            bundle.putLong("albumId", item.favoritesId)
            Navigator.start(requireContext(), SportAlbumInfoActivity::class.java, bundle)
        }
        // Tapping the selected album clears the selection, otherwise selects it
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            val item = mAdapter.getItem(position)
            // -1L and an empty cover are written as the cleared state. Album info is requested
            // only when an album becomes selected, not when it is deselected.
            if (item.favoritesId == SportMusicManager.getAlbumId()) {
                SportMusicManager.saveAlbumId(-1L)
                SportMusicManager.saveAlbumCover("")
            } else {
                SportMusicManager.saveAlbumId(item.favoritesId)
                SportMusicManager.saveAlbumCover(item.cover)
                viewModel.getSportAlbumInfo(item.favoritesId)
            }
            // Every row is rebound after the stored selection changes, not just the tapped one.
            mAdapter.notifyDataSetChanged()

        }
    }

    override fun onStart() {
        super.onStart()
        // The !! operators assume the dialog, its window and the design_bottom_sheet container all
        // exist by onStart. If any is missing, an exception is thrown here.
        val window = dialog!!.window
        BarUtils.setStatusBarLightMode(window!!, true)
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // The sheet is sized to the window height, so the expanded state fills the screen.
        bottomSheet.layoutParams.height = UIHelper.getWindowHeight(context)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down goes straight to hidden instead of
        // stopping at the peek height.
        behavior.skipCollapsed = true
        // onStart can run more than once, for example after returning from the info activity. The
        // earlier callback is removed first so callbacks do not pile up on the behavior.
        mSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        mSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state matters; swiping the sheet away closes the host activity.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    activity?.finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }
        behavior.addBottomSheetCallback(mSheetCallback!!)

    }

    override fun onResume() {
        super.onResume()
        // Rows are rebound against the current stored state each time the dialog returns to the
        // foreground.
        mAdapter.notifyDataSetChanged()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The dialog is dismissed explicitly before the base class handles the cancel.
        dialog.dismiss()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the dialog, other than for a configuration change, also finishes the hosting activity.
        if (activity?.isChangingConfigurations != true) {
            activity?.finish()
        }
    }
}
