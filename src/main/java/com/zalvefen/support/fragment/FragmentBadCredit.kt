/*
 * Builds a tabbed pager whose pages depend on the role of the user saved in Hawk. onCreateView
 * inflates the shared tab-pager layout. onViewCreated then adds child fragments to a
 * ViewPager2Adapter in display order, sets it on the pager, and links the TabLayout so each tab
 * takes its label from the adapter.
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
import com.zalvefen.support.fragment.main.FragmentCompleted
import com.zalvefen.support.fragment.main.FragmentNewTask
import com.zalvefen.support.fragment.main.FragmentPromissory
import com.zalvefen.support.fragment.main.FragmentReported
import com.zalvefen.support.model.User
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk

class FragmentBadCredit : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.base_tab_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses childFragmentManager and this fragment's lifecycle, so the pages live as children
        // of this fragment.
        val adapter =
            ViewPager2Adapter(childFragmentManager, lifecycle)
        // With no user saved under "user" this is null, the role check fails, and only the first
        // and last tabs appear.
        val user = Hawk.get<User>("user", null)
        adapter.addFragment(FragmentNewTask(), "Tugas Baru")
        // The order of the add calls is the tab order: field_collection gets four tabs (positions
        // 0 to 3), and any other role gets two, with FragmentCompleted at position 1.
        if (user?.role == "field_collection"){
            adapter.addFragment(FragmentPromissory(), "Janji Bayar")
            adapter.addFragment(FragmentReported(), "Terlapor")
        }
        adapter.addFragment(FragmentCompleted(), "Selesai")
        // The adapter has to be set before attach(), because the mediator reads it from the pager
        // to create the tabs.
        view.findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), view.findViewById<ViewPager2>(R.id.viewPager)) { tab, position ->
            tab.text = adapter.getTitles(position)
            view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, true)
        }.attach()
    }

}
