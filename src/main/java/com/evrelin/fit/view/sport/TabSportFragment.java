/*
 * Hosts four sport pages in a ViewPager2 under a tab strip, and draws the selected tab as a large
 * bold label. Swiping is off, so pages change only through tab clicks, the global sport index live
 * data, or checkPage. startSport passes a start request to the page whose sport type matches.
 */
package com.evrelin.fit.view.sport;

import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseFragment;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.commonui.adapter.ViewPager2Adapter;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.FragmentTabSportBinding;

/**
 * 运动
 */
public class TabSportFragment extends BaseFragment<BaseViewModel, FragmentTabSportBinding> {

    /**
     * Created in initViews; checkPage and startSport return early while it is still null.
     */
    private ViewPager2Adapter adapter;

    @Override
    public void initViews() {
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, -1, UIHelper.getStatusBarHeight());
        // Registered before the mediator attaches, so the tab selected when the tabs are filled in
        // also gets the styled label.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection replaces the default tab view with a new 24sp, fake-bold, centred
                // view that shows the same tab text; clearing it on unselect restores the default
                // look.
                TextView textView = new TextView(mContext);
                textView.setTextSize(24f);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                textView.setText(tab.getText());
                textView.getPaint().setFakeBoldText(true);
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter = new ViewPager2Adapter(requireActivity());
        adapter.addFragment(new RunFragment()).addFragment(new IndoorRunFragment()).addFragment(new StepFragment()).addFragment(new CyclingFragment());

        mBinding.viewPager2.setAdapter(adapter);
        // A limit of 4 covers the other three pages from any position, so none of the four
        // fragments is dropped while switching.
        mBinding.viewPager2.setOffscreenPageLimit(4);

        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setCurrentItem(0);

        // Titles are indexed by page position, so the array needs at least four entries.
        String[] sportArr = getResources().getStringArray(R.array.sportArr);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, (tab, position) -> {
            tab.setText(sportArr[position]);
        });
        // attach runs after setAdapter, which TabLayoutMediator requires, and it builds one tab
        // per adapter page.
        tabLayoutMediator.attach();
    }

    @Override
    public void addObserve() {
        GlobalLiveDataManager.Companion.getInstance().getSportIndexLiveData().observe(getViewLifecycleOwner(), index -> {
            // Skips the switch once the fragment is detached; passing false jumps to the page
            // without the scroll animation.
            if (getActivity() == null || !isAdded()) return;
            mBinding.viewPager2.setCurrentItem(index, false);
        });
    }

    public void checkPage(int page) {
        if (!isAdded()) return;
        if (adapter == null) return;
        // Rejects pages at or past the page count, so with four pages a request for page 4 is
        // ignored.
        if (page >= adapter.getFragments().size()) return;

        mBinding.viewPager2.setCurrentItem(page, false);
    }

    public void startSport(int sportType, boolean force) {
        if (adapter == null) return;

        // Only the first BaseSportFragment with a matching type is asked to start; if none
        // matches, nothing happens.
        for (Fragment fragment : adapter.getFragments()) {
            if (!(fragment instanceof BaseSportFragment)) continue;

            BaseSportFragment baseSportFragment = (BaseSportFragment) fragment;
            if (baseSportFragment.getSportType() == sportType) {
                baseSportFragment.requestSportToGo(force);
                break;
            }
        }
    }

}
