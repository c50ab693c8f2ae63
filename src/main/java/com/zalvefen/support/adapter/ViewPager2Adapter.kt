/*
 * Keeps fragments and their titles in two lists, always added together, so index i holds one
 * fragment and its title.
 */
package com.zalvefen.support.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Tabs of fragments, each with its title, in the order they are added.
 */
class ViewPager2Adapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Throws IndexOutOfBoundsException for a position that was never added.
     */
    fun getTitles(position: Int): String = titles[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance that was added, not a new one, so the pager shows that same object.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
