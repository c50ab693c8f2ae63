/*
 * Builds the same role-dependent tab pager as the other task screens, but passes each page a
 * credit_type of "expedition". onCreateView inflates the shared tab-pager layout. onViewCreated
 * makes one argument Bundle, attaches it to every page fragment, adds the pages in tab order, sets
 * the adapter on the pager, and labels the tabs through a TabLayoutMediator.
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

class FragmentExpedition : BaseFragment() {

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
        // If no user is saved, this is null and the field_collection branch is skipped.
        val user = Hawk.get<User>("user", null)

        // This one Bundle instance is given to every page, so all of them read the same
        // credit_type value.
        val args = Bundle()
        args.putString("credit_type", "expedition")

        val newTask = FragmentNewTask()
        // Arguments are set before the fragment is added, so they are in place when the pager
        // first creates the page.
        newTask.arguments = args

        adapter.addFragment(newTask, "Tugas Baru")
        // field_collection gets four tabs (new task, promissory, reported, completed at positions
        // 0 to 3); any other role gets only positions 0 and 1.
        if (user?.role == "field_collection"){
            val promise = FragmentPromissory()
            val reported = FragmentReported()
            promise.arguments = args
            reported.arguments = args

            adapter.addFragment(promise, "Janji Bayar")
            adapter.addFragment(reported, "Terlapor")
        }
        val completed = FragmentCompleted()
        completed.arguments = args
        adapter.addFragment(completed, "Selesai")
        // The adapter is set before the mediator attaches, because attach() needs the pager's
        // adapter to build the tabs.
        view.findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), view.findViewById<ViewPager2>(R.id.viewPager)) { tab, position ->
            tab.text = adapter.getTitles(position)
            view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, true)
        }.attach()
    }

}
