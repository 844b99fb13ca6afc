/*
 * Feeds a ViewPager one fragment and one title for each entry of tabs, and keeps only the current
 * page resumed. Assigning a new list to tabs and then notifying the adapter rebuilds every page,
 * because each page's position is reported as gone.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.talviren.radio.francebleu.android.present.screen.home.replay.model.FragmentTabWrapper

class FragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Page i is tabs[i], so getItem and getPageTitle must stay below tabs.size.
     */
    var tabs: List<FragmentTabWrapper> = ArrayList()

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(i: Int): Fragment {
        return tabs[i].fragment
    }

    override fun getPageTitle(i: Int): CharSequence? {
        return tabs[i].title
    }

    override fun getItemPosition(obj: Any): Int {
        // forces the pager to reload all its items each time
        // the adapter is updated.
        return PagerAdapter.POSITION_NONE
    }

    /**
     * No fragment state is saved, so after a restore the pages come only from whatever tabs holds
     * then.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
