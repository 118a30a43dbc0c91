/*
 * Builds a screen with a horizontal row of category tags above a list of creation items, and opens
 * a different activity for each item's type. initViews wires up the title bar and a text link,
 * then calls initType and initItem. Tapping a tag makes it the only selected tag and reloads the
 * item list from the view model, using the tag's position. The item list starts with the view
 * model's data for position 0, which matches the first tag being created already selected. Tapping
 * an item reads its CreateTypeEntity.type to pick the activity to start.
 */
package com.evrelin.module.gpt.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.evrelin.common.base.BaseFragment
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.viewHolder.SpaceItemDecoration
import com.evrelin.commponent.Navigator
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.activity.CollectActivity
import com.evrelin.module.gpt.activity.ECommerceActivity
import com.evrelin.module.gpt.activity.FaceBookActivity
import com.evrelin.module.gpt.activity.GptActivity
import com.evrelin.module.gpt.activity.HealthChatActivity
import com.evrelin.module.gpt.activity.HealthDietActivity
import com.evrelin.module.gpt.activity.InstagramActivity
import com.evrelin.module.gpt.activity.RedBookActivity
import com.evrelin.module.gpt.activity.ShortVideoActivity
import com.evrelin.module.gpt.activity.SportPlanActivity
import com.evrelin.module.gpt.activity.TiktokActivity
import com.evrelin.module.gpt.activity.TitleActivity
import com.evrelin.module.gpt.activity.TravelActivity
import com.evrelin.module.gpt.activity.WeeklyActivity
import com.evrelin.module.gpt.adapter.CreateAdapter
import com.evrelin.module.gpt.adapter.CreateTagAdapter
import com.evrelin.module.gpt.databinding.FragmentCreateBinding
import com.evrelin.module.gpt.entity.CreateTypeEntity
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.viewmodel.CreateViewModel

class CreateFragment : BaseFragment<CreateViewModel, FragmentCreateBinding>() {

    private val mAdapter = CreateAdapter()

    private val mTagAdapter = CreateTagAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.ctTitle.setPadding(0, 0, 0, 0)
        // Back closes the host activity if there is one, and the menu button opens
        // CollectActivity.
        mBinding.ctTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                activity?.finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                Navigator.start(mContext, CollectActivity::class.java)
            }
        })

        mBinding.textQt.setOnClickListener {
            // The type check means the link does nothing when the fragment sits in another
            // activity or in none; inside GptActivity it asks for fragment index 0.
            if (activity is GptActivity) {
                (activity as GptActivity).switchFragment(0)
            }
        }
        initType()
        initItem()
    }

    private fun initType() {
        mBinding.tagFlowLayout.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.tagFlowLayout.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.tagFlowLayout.adapter = mTagAdapter

        // Only the first tag starts selected, and the four tags map to positions 0 to 3, which are
        // the values later passed to getCreateData.
        val list = mutableListOf(
            TagItemBean(getString(R.string.gpt_create_all), true),
            TagItemBean(getString(R.string.gpt_create_hot)),
            TagItemBean(getString(R.string.gpt_create_work)),
            TagItemBean(getString(R.string.gpt_create_entertainment))
        )

        mTagAdapter.setNewInstance(list)

        // Selection is single: every flag is cleared before the tapped one is set, so tapping the
        // second tag leaves one true flag at index 1 and loads getCreateData(1).
        mTagAdapter.setOnItemClickListener { _, _, position ->
            list.forEach {
                it.isSelect = false
            }
            list[position].isSelect = true
            // The whole tag row is refreshed because both the old and the new tag change state.
            mTagAdapter.notifyDataSetChanged()

            mAdapter.setNewInstance(mViewModel.getCreateData(position))
        }
    }

    private fun initItem() {
        mBinding.rvCreate.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.rvCreate.adapter = mAdapter

        // The item is cast to CreateTypeEntity, so the adapter's data must hold only that type;
        // types 1 to 12 each start one activity and any other value is ignored.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            when ((adapter.data[position] as CreateTypeEntity).type) {
                1 -> {
                    Navigator.start(mContext, HealthChatActivity::class.java)
                }
                2 -> {
                    Navigator.start(mContext, SportPlanActivity::class.java)
                }
                3 -> {
                    Navigator.start(mContext, HealthDietActivity::class.java)
                }
                4 -> {
                    Navigator.start(mContext, ShortVideoActivity::class.java)
                }
                5 -> {
                    Navigator.start(mContext, RedBookActivity::class.java)
                }
                6 -> {
                    Navigator.start(mContext, WeeklyActivity::class.java)
                }
                7 -> {
                    Navigator.start(mContext, ECommerceActivity::class.java)
                }
                8 -> {
                    Navigator.start(mContext, TitleActivity::class.java)
                }
                9 -> {
                    Navigator.start(mContext, TravelActivity::class.java)
                }
                10 -> {
                    Navigator.start(mContext, TiktokActivity::class.java)
                }
                11 -> {
                    Navigator.start(mContext, InstagramActivity::class.java)
                }
                12 -> {
                    Navigator.start(mContext, FaceBookActivity::class.java)
                }
            }
        }

        // Loads the same data as the preselected first tag, so the list and the tag row agree
        // before any tap.
        mAdapter.setNewInstance(mViewModel.getCreateData(0))
    }

}
