/*
 * Pages a ViewPager through a caller-supplied list of fragments, with optional tab titles. getItem
 * returns the fragment already in the list at that index, and getCount returns the list's size.
 * FragmentStatePagerAdapter removes off-screen fragments and saves their state. Titles are only
 * needed when a TabLayout reads getPageTitle.
 */
package net.selnolin.speedservice.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseFragment;

/**
 * FragmentPagerAdapter
 * 
 */

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "BaseFragmentStatePagerA";
    /**
     * Held by reference, not copied, so the caller's edits to the list show up after
     * notifyDataSetChanged.
     */
    private List<BaseFragment> mFragments;
    private List<String> mTitles;
    private Context mContext;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, Context ctx,
                                         List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
        mContext = ctx;
    }

    public BaseFragmentStatePagerAdapter(FragmentManager fm, Context ctx,
                                         List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        mContext = ctx;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, the tab label is null and an error is logged. If the title list is
        // shorter than the fragment list, get throws IndexOutOfBoundsException for the later
        // positions.
        if (null == mTitles || mTitles.size() == 0) {
            LOG.e(TAG, "确认是否绑定TabLayout, 如果绑定了，选项卡的标题不能为空...");
            return null;
        }
        return mTitles.get(position);
    }

}
