/*
 * Checks the task lists behind the bad-credit, expedition and contract menu items against the stub
 * server's store. Each test signs in a role and opens a menu item or tab through the
 * TaskScreenTest helpers. It then waits with settle or list until a list shows the expected rows,
 * and compares tab titles, row texts, names and badge colours. The store is changed only inside
 * synchronized(server.store). Giving a debtor an action with a sub-status moves it to another tab
 * on the next load, which is how refresh and paging are checked.
 */
package com.zalvefen.support.task

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.ActivityRecyclerAdapter
import com.zalvefen.support.fragment.FragmentBadCredit
import com.zalvefen.support.stubserver.TaskList
import com.zalvefen.support.stubserver.tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskListTest : TaskScreenTest() {

    @Test
    fun newTasksPageByPageAndRefresh() {
        signIn(FIELD_COLLECTOR)
        val main = openMenu(Const.FieldCollectionMenu.BAD_CREDIT)
        // This tab order fixes the indexes openTab uses below: 1 promised, 2 reported, 3
        // completed.
        assertEquals(listOf("Tugas Baru", "Janji Bayar", "Terlapor", "Selesai"), tabTitles(main))

        // A first page is 20 rows, and list also waits for row 0 to be bound so its views can be
        // read.
        val rv = list(main, R.id.rv_new_task, 20)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Andi Rahayu", text(first, R.id.tv_full_name))
        assertEquals("Terlambat 16 hari", text(first, R.id.tv_status))
        assertEquals("Debitur minta dihubungi sore hari", text(first, R.id.tv_note))

        rv.scrollToPosition(19)
        // Scrolling to the last row of the first page loads the next page: 23 = 20 + 3.
        settle { rv.adapter!!.itemCount == 23 }

        // Andi promises to pay meanwhile: a refresh drops him from the new tasks
        synchronized(server.store) { server.store.tasks.run { addAction(debtor(1)!!, "Bertemu Debitur", "Janji Bayar") } }
        pullToRefresh(main.findViewById(R.id.srl_new_task))
        // The refresh reloads the list from the start without the debtor who now has a promise: 23
        // − 1 = 22.
        settle { rv.adapter!!.itemCount == 22 }
        assertEquals("Rina Purnomo", names(rv).first())
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_no_content_new_task).visibility)

        signIn(COLLECTOR_WITHOUT_NEW_TASKS)
        val other = openMenu(Const.FieldCollectionMenu.BAD_CREDIT)
        // settle waits on the empty-state text, since an empty list has no row to wait for.
        settle { other.findViewById<View>(R.id.tv_no_content_new_task)?.visibility == View.VISIBLE }
        assertEquals("Belum ada tugas", text(other.window.decorView, R.id.tv_no_content_new_task))
        assertEquals(0, other.findViewById<RecyclerView>(R.id.rv_new_task).adapter!!.itemCount)
    }

    @Test
    fun promisedReportedAndCompletedTabs() {
        signIn(FIELD_COLLECTOR)
        // The added promise gives the promised tab its third row.
        synchronized(server.store) { server.store.tasks.run { addAction(debtor(2)!!, "Bertemu Debitur", "Janji Bayar", payDate = "2024-07-01") } }

        val promised = list(openTab(Const.FieldCollectionMenu.BAD_CREDIT, 1), R.id.rv_janji_bayar, 3)
        assertEquals(listOf("Rina Purnomo", "Ayu Pratiwi", "Teguh Maharani"), names(promised))
        // Each tab colours the row's initial badge its own way: pale_gold for promised, black for
        // reported, dark_mint for completed.
        assertBadge(promised, R.color.pale_gold)

        val reported = list(openTab(Const.FieldCollectionMenu.BAD_CREDIT, 2), R.id.rv_terlapor, 2)
        assertEquals(listOf("Fitri Hidayat", "Anton Susanto"), names(reported))
        assertBadge(reported, android.R.color.black)

        val completed = list(openTab(Const.FieldCollectionMenu.BAD_CREDIT, 3), R.id.rv_completed, 2)
        assertEquals(listOf("Desi Siregar", "Yoga Kurniawan"), names(completed))
        assertBadge(completed, R.color.dark_mint)

        signIn(SUPERVISOR)
        // A supervisor's bad-credit screen has only two tabs, so its completed list is at index 1.
        val supervisor = openTab(Const.SPVMenu.BAD_CREDIT, 1)
        assertEquals(listOf("Tugas Baru", "Selesai"), tabTitles(supervisor))
        assertEquals(listOf("Dian Nugroho"), names(list(supervisor, R.id.rv_completed, 1)))
    }

    @Test
    fun expeditionTabsListOnlyExpeditionDebtors() {
        signIn(FIELD_COLLECTOR)
        val fresh = list(openMenu(Const.FieldCollectionMenu.DATA_IRISAN), R.id.rv_new_task, 2)
        assertEquals(listOf("Siska Gunawan", "Irfan Anggraini"), names(fresh))
        // Every object in the adapter must be an expedition credit, not only the rows on screen.
        assertTrue((fresh.adapter as ActivityRecyclerAdapter).objects.all { it.credit_type == "expedition" })

        assertEquals(listOf("Nadia Permata"), names(list(openTab(Const.FieldCollectionMenu.DATA_IRISAN, 1), R.id.rv_janji_bayar, 1)))
        assertEquals(listOf("Surya Lestari"), names(list(openTab(Const.FieldCollectionMenu.DATA_IRISAN, 3), R.id.rv_completed, 1)))
    }

    @Test
    fun eachTabReloadsFromTheFirstPage() {
        val user = signIn(FIELD_COLLECTOR)
        // The new-task tab starts with the same 23 rows as in the first test.
        reloadsFromTheFirstPage(0, R.id.rv_new_task, R.id.pb_new_task, 23)
        // 20 of the new tasks move on to each of the other tabs in turn
        val moved = synchronized(server.store) { server.store.tasks.run { debtorsOf(server.store.user(user.id)!!, TaskList.NEW, null).take(20) } }
        // Each call gives all 20 debtors the next sub-status under the store lock, so they leave
        // the tab they were on, and each later tab then counts 22.
        fun moveTo(subStatus: String) = synchronized(server.store) { moved.forEach { server.store.tasks.addAction(it, "Bertemu Debitur", subStatus) } }
        moveTo("Janji Bayar")
        reloadsFromTheFirstPage(1, R.id.rv_janji_bayar, R.id.pb_janji_bayar, 22)
        moveTo("Minta Waktu")
        reloadsFromTheFirstPage(2, R.id.rv_terlapor, R.id.pb_terlapor, 22)
        moveTo("Sudah Bayar")
        reloadsFromTheFirstPage(3, R.id.rv_completed, R.id.pb_completed, 22)
    }

    /** The tab of the bad-credit screen: see [assertReloadsFromTheFirstPage]. */
    private fun reloadsFromTheFirstPage(tab: Int, listId: Int, progressId: Int, total: Int) {
        val screen = openTab(Const.FieldCollectionMenu.BAD_CREDIT, tab)
        list(screen, listId, 20)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, here the
        // position, so "f$tab" finds the open tab's fragment inside FragmentBadCredit.
        val fragment = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FragmentBadCredit>().single()
            .childFragmentManager.findFragmentByTag("f$tab")!!
        assertReloadsFromTheFirstPage(fragment, listId, progressId, total) { names(it) }
    }

    @Test
    fun tabsOpenOnceTheSessionIsCleared() {
        // a refused call elsewhere (401) clears the stored user while main stays open
        for ((phone, item) in listOf(FIELD_COLLECTOR to Const.FieldCollectionMenu.BAD_CREDIT,
                FIELD_COLLECTOR to Const.FieldCollectionMenu.DATA_IRISAN, SUPERVISOR to Const.SPVMenu.CONTRACT)) {
            signIn(phone)
            // cleanResources runs just before the tap. The screen still opens for each of the
            // three items, with only the "Tugas Baru" and "Selesai" tabs, even on bad credit,
            // which shows a signed-in collector four.
            assertEquals(listOf("Tugas Baru", "Selesai"), tabTitles(openMenu(item) { Const.cleanResources() }))
        }
    }

    private fun assertBadge(rv: RecyclerView, color: Int) {
        // Reads row 0's initial badge, and the cast fails if its background is not a
        // ColorDrawable.
        val badge = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_initial)
        assertEquals(ContextCompat.getColor(rv.context, color), (badge.background as ColorDrawable).color)
    }

    private companion object {
        /**
         * An account whose new-task list is empty.
         */
        const val COLLECTOR_WITHOUT_NEW_TASKS = "081200000002"
    }
}
