/*
 * Shows the dials in a three-column grid and opens a detail screen for the tapped dial. The view
 * model reloads the list on every resume, and its LiveData hands the result to the adapter. A tap
 * takes the dial from the adapter's current data and passes its id along with the device MAC read
 * once in initViews.
 */
package com.evrelin.feature.device.dial

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.network.entity.device.DialModel
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.device.dial.vm.MyDialsViewModel
import com.evrelin.feature.device.databinding.FragmentMyDialBinding
import com.evrelin.feature.device.dial.adpater.MyDialListAdapter

class MyDialFragment : BaseFragment<MyDialsViewModel, FragmentMyDialBinding>() {

    /**
     * Each cell is a third of the window width so it matches the three grid columns; for example,
     * a 1080 px window gives 360 px cells. It is lazy so mContext is only read when initViews
     * first uses the adapter.
     */
    private val downloadAdapter by lazy {
        MyDialListAdapter(UIHelper.getWindowWidth(mContext) / 3)
    }

    private var mac: String? = null

    override fun initViews() {
        super.initViews()
        mac = ServiceManager.getDeviceService().getCurrentDeviceMac()
        mBinding.rvDownload.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        mBinding.rvDownload.adapter = downloadAdapter
        downloadAdapter.setOnItemClickListener { _, _, i ->
            jumpDial(downloadAdapter.data[i])
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getDownloadList()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.downloadData.observe(this) {
            run {
                downloadAdapter.setList(it)
            }
        }
    }

    private fun jumpDial(dialModel: DialModel) {
        val bundle = Bundle()
        bundle.putString("id", dialModel.id.toString())
        bundle.putString("mac", mac)
        Navigator.start(mContext, DialInfoDetailActivity::class.java, bundle)
    }
}
