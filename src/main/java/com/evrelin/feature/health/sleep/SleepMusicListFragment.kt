/*
 * Lists sleep music in a recycler view, with data loaded through SleepMusicListViewModel.
 * lazyLoadData reads the category and type ids from the arguments and requests the data, and
 * addObserve swaps each emitted list into the adapter. Tapping a row or its play button goes to
 * toActivity with a flag for whether playback should start.
 */
package com.evrelin.feature.health.sleep

import android.os.Bundle
import com.evrelin.common.base.BaseFragment
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentSleepMusicListBinding
import com.evrelin.feature.health.sleep.adapter.SleepMusicAdapter
import com.evrelin.feature.health.sleep.viewModel.SleepMusicListViewModel

class SleepMusicListFragment : BaseFragment<SleepMusicListViewModel, FragmentSleepMusicListBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        // The adapter is created here and later read back by casting recyclerView.adapter, so it
        // must stay a SleepMusicAdapter.
        mBinding.recyclerView.adapter = SleepMusicAdapter().apply {
            setOnItemClickListener { _, _, position ->
                toActivity(position, false)
            }
            // Only the ivPlay child view is handled; clicks on other child views are ignored.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivPlay -> {
                        toActivity(position, true)
                    }
                }
            }
        }
    }

    private fun toActivity(position: Int, isStartPlay: Boolean) {
        val item = (mBinding.recyclerView.adapter as SleepMusicAdapter).getItem(position)
    }

    override fun lazyLoadData() {
        // -1 is used only when there are no arguments; if arguments exist but lack a key,
        // Bundle.getInt returns 0.
        var musicCategoryId = -1
        var typeId = -1
        if (arguments != null) {
            musicCategoryId = requireArguments().getInt("musicCategoryId")
            typeId = requireArguments().getInt("typeId")
        }

        mViewModel.getMusicData(1, musicCategoryId, typeId)
    }

    override fun addObserve() {
        // Each emission replaces the whole adapter list with a mutable copy of the emitted data.
        mViewModel.musicLiveData.observe(this) {
            (mBinding.recyclerView.adapter as SleepMusicAdapter).setNewInstance(it.toMutableList())
        }
    }
}
