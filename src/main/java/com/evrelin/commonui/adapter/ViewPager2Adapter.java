/*
 * Serves an ordered list of fragments to a ViewPager2 by position, and the page count is the list
 * size. addFragment returns the adapter so calls can be chained.
 */
package com.evrelin.commonui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();

    public ViewPager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPager2Adapter addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        return this;
    }

    public List<Fragment> getFragments() {
        return fragmentList;
    }

    /**
     * Later fragments shift down one position.
     */
    public void removeFragment(int position){
        fragmentList.remove(position);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, not a new fragment.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public Fragment getFragment(int position){
        return fragmentList.get(position);
    }
}
