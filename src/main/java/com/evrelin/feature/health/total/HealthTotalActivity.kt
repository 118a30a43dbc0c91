/*
 * Shows a history screen for one health type, with one HealthTotalFragment page per filter.
 * initData reads the type code from the intent and picks a fixed list of fragment codes, matching
 * tab titles and a display name for the title bar. It then wires a ViewPager2 adapter and a
 * TabLayoutMediator over those lists. Types without filter pages get a single page, and the tab
 * row is hidden. Swiping is disabled, so pages change only through the tabs.
 */
package com.evrelin.feature.health.total

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelin.common.base.BaseActivity
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityHealthTotalBinding
import com.evrelin.feature.health.viewmodel.HealthTotalViewModel

class HealthTotalActivity :
    BaseActivity<HealthTotalViewModel, ActivityHealthTotalBinding?>() {
    /**
     * Tab labels, index-aligned with fragments. The mediator reads titleArray[i] for each page i,
     * so both arrays must have the same length.
     */
    private lateinit var titleArray: Array<String>
    /**
     * Built once in initData, and the adapter returns these instances rather than creating new
     * ones.
     */
    private lateinit var fragments: Array<HealthTotalFragment>
    /**
     * Type code from the intent. 10000 is also the fallback when the extra is absent, and it lands
     * in the single-page branch.
     */
    private var healthType: Int = 10000

    override fun initViews() {
        super.initViews()
        mBinding!!.mTopBar.setCallBack { this.finish() }
    }

    override fun initData() {
        super.initData()
        healthType = intent.getIntExtra("type", 10000)
        // Declared without a value, because Kotlin requires every when branch to assign it exactly
        // once before the title is set.
        val typeName: String
        when (healthType) {
            // Each multi-page branch puts first the all-data fragment, built with the same code as
            // healthType, followed by filter fragments with further codes. For 10001 the tabs are
            // all_data, heart_data_high and heart_data_low over fragments 10001, 10013 and 10012.
            10001 -> {
                typeName = getString(R.string.qinyou_xinlv)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10001),
                    HealthTotalFragment.newInstance(10013),
                    HealthTotalFragment.newInstance(10012)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.heart_data_high),
                    getString(R.string.heart_data_low)
                )
            }

            // Two-page variant, where the second page uses 20002 under the to_high label.
            10002 -> {
                typeName = getString(R.string.qinyou_xueya)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10002),
                    HealthTotalFragment.newInstance(20002)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.to_high)
                )
            }

            10003 -> {
                typeName = getString(R.string.qinyou_xueyang)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10003),
                    HealthTotalFragment.newInstance(20003)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.hypoxia_data)
                )
            }

            10004 -> {
                typeName = getString(R.string.tip_21_0427_06)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10004),
                    HealthTotalFragment.newInstance(20005),
                    HealthTotalFragment.newInstance(20004)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.blood_sugar_to_high),
                    getString(R.string.blood_sugar_to_low)
                )
            }

            10006 -> {
                typeName = getString(R.string.home_pilaodu)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10006),
                    HealthTotalFragment.newInstance(20006)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.device_tip_1032)
                )
            }

            10007 -> {
                typeName = getString(R.string.tiwen)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10007),
                    HealthTotalFragment.newInstance(20008),
                    HealthTotalFragment.newInstance(20007)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.temperature_data_high),
                    getString(R.string.temperature_data_low)
                )
            }

            10008 -> {
                typeName = getString(R.string.tip_21_0819_03)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10008),
                    HealthTotalFragment.newInstance(20010),
                    HealthTotalFragment.newInstance(20009)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.breath_rate_too_high),
                    getString(R.string.breath_rate_too_low)
                )
            }

            10011 -> {
                typeName = getString(R.string.set_tizhong)
                fragments = arrayOf(
                    HealthTotalFragment.newInstance(10011),
                    HealthTotalFragment.newInstance(20012),
                    HealthTotalFragment.newInstance(20011)
                )
                titleArray = arrayOf(
                    getString(R.string.all_data),
                    getString(R.string.weight_to_high),
                    getString(R.string.weight_to_low)
                )
            }

            else -> {
                // Any code not listed above, including unknown ones, gets a single all-data
                // fragment built with that code.
                fragments = arrayOf(HealthTotalFragment.newInstance(healthType))
                titleArray = arrayOf(
                    getString(R.string.all_data)                )
                // With only one page the tab strip has nothing to switch between, so its container
                // is hidden.
                mBinding!!.tabLayoutLl.visibility = View.GONE
                // Only 10000, 10005 and 10010 have names here. Any other code gets an empty name,
                // so all_data_title is formatted with an empty argument.
                typeName = when (healthType) {
                    10000 -> {
                        getString(R.string.step)
                    }

                    10005 -> {
                        getString(R.string.sleep)
                    }

                    10010 -> {
                        getString(R.string.youxiaohuodong)
                    }

                    else -> {
                        ""
                    }
                }
            }
        }
        mBinding!!.mTopBar.setTitle(getString(R.string.all_data_title, typeName))
        // Disabling user input blocks swipes, so the pager moves only when a tab is tapped and the
        // mediator switches the page.
        mBinding!!.viewPage.isUserInputEnabled = false
        mBinding!!.viewPage.adapter = object : FragmentStateAdapter(this) {
            // The page count follows the fragments array, giving one to three pages depending on
            // the branch.
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // autoRefresh true rebuilds the tabs if the adapter reports changes, and smoothScroll
        // false makes a tab tap jump to its page without the scroll animation. attach() needs the
        // adapter to be set already, so it comes last.
        TabLayoutMediator(mBinding!!.tabLayout,  mBinding!!.viewPage, true, false
        ) { tab: TabLayout.Tab, i: Int -> tab.text = titleArray[i] }
            .attach()
    }

    companion object {
        /**
         * Writes healthType under the "type" key that initData reads. Any int is accepted, and
         * codes without a case get the single-page layout.
         */
        fun startHealthTotalActivity(context: Context, healthType: Int) {
            val intent = Intent(context, HealthTotalActivity::class.java)
            intent.putExtra("type", healthType)
            context.startActivity(intent)
        }
    }
}
