package com.zalvefen.support.task

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.AppTest
import com.zalvefen.support.R
import com.zalvefen.support.adapter.ActivityRecyclerAdapter
import com.zalvefen.support.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Driving the task screens: the main menu, the tabs, the lists.
 */
abstract class TaskScreenTest : AppTest() {

    /** MainActivity of the signed-in user with the menu item at that position tapped (after [beforeTap]). */
    protected fun openMenu(position: Int, beforeTap: () -> Unit = {}): Activity {
        // setup() takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // item is scrolled into view and waited for.
        menu.scrollToPosition(position)
        settle { menu.findViewHolderForAdapterPosition(position) != null }
        beforeTap()
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The tab layout exists only once the tapped item's screen is in place.
        settle { main.findViewById<View>(R.id.tabLayout) != null }
        return main
    }

    protected fun tabTitles(screen: Activity): List<String> {
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /**
     * The menu item's screen on that tab. The server answers the lists only once the tab has
     * settled: under Robolectric, a tab's list filled before then (its page made on the way or
     * beside the current one) was at times left without a layout pass, showing no rows.
     */
    protected fun openTab(menuItem: Int, tab: Int): Activity = synchronized(server.store) {
        val screen = openMenu(menuItem)
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view.performClick()
        // currentItem changes as soon as the scroll starts. Waiting for SCROLL_STATE_IDLE as well
        // lets the page finish moving while the lock still holds the server back.
        settle { pager.currentItem == tab && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        screen
    }

    /** Runs the main looper, its clock moving (page scrolls), until the condition holds; calls answer on io threads. */
    protected fun settle(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The timeout runs on the wall clock, while each round moves the looper's clock by one 16
        // ms frame.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            // This gives the io threads time to answer before the next round.
            Thread.sleep(10)
        }
    }

    /** The list with that id once it shows that many rows. */
    protected fun list(screen: Activity, id: Int, rows: Int): RecyclerView {
        settle {
            screen.findViewById<RecyclerView>(id)?.let {
                // An empty list has no holder at position 0, so for zero rows only visibility and
                // the count are checked.
                it.isShown && it.adapter?.itemCount == rows && (rows == 0 || it.findViewHolderForAdapterPosition(0) != null)
            } == true
        }
        return screen.findViewById(id)
    }

    /**
     * A row without a name reads as an empty string.
     */
    protected fun names(rv: RecyclerView): List<String> = (rv.adapter as ActivityRecyclerAdapter).objects.map { it.name.orEmpty() }

    protected fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()
}
