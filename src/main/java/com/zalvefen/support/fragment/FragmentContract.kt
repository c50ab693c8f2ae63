/*
 * Builds a tabbed pager of task pages whose set depends on the role of the user saved in Hawk.
 * onCreateView inflates the shared tab-pager layout. onViewCreated adds child fragments to a
 * ViewPager2Adapter in tab order, sets it on the pager, and attaches a TabLayoutMediator that
 * labels each tab with the adapter's title.
 */
package com.zalvefen.support.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.zalvefen.support.R
import com.zalvefen.support.adapter.ViewPager2Adapter
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.fragment.main.tsc.FragmentTscCompleted
import com.zalvefen.support.fragment.main.tsc.FragmentTscTask
import com.zalvefen.support.fragment.main.tsc.FragmentTscVerification
import com.zalvefen.support.model.User
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk

class FragmentContract : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.base_tab_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter =
            ViewPager2Adapter(
                childFragmentManager,
                lifecycle
            )
        // A missing saved user gives null here, which counts as any role other than
        // field_coordination.
        val user = Hawk.get<User>("user", null)
        adapter.addFragment(FragmentTscTask(), "Tugas Baru")
        // field_coordination gets three tabs, with FragmentTscVerification at position 1 and
        // FragmentTscCompleted at 2. Every other role gets two tabs, with FragmentTscCompleted at
        // 1.
        if (user?.role == "field_coordination"){
            adapter.addFragment(FragmentTscVerification(), "Verifikasi")
        }
        adapter.addFragment(FragmentTscCompleted(), "Selesai")
        // The adapter must be set before attach() below, since the mediator builds its tabs from
        // the pager's adapter.
        view.findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // The callback runs once per position and labels the tab with the title stored at the same
        // index by addFragment.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), view.findViewById<ViewPager2>(R.id.viewPager)) { tab, position ->
            tab.text = adapter.getTitles(position)
            view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, true)
        }.attach()
    }

}
