package com.zalvefen.support

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.zalvefen.support.di.API_DOMAIN_PROPERTY
import com.zalvefen.support.model.User
import com.zalvefen.support.stubserver.StubServer
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The real app (manifest Application, Koin, Retrofit) against the stub server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer()
        // The stub server's address goes into the property named as the app's API domain, fresh
        // for every test.
        System.setProperty(API_DOMAIN_PROPERTY, server.start())
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(API_DOMAIN_PROPERTY)
        // Koin is started again by the next test's Application, and Koin refuses a second start
        // while one is running.
        stopKoin()
    }

    /** A stored session for the seeded user with this phone, as a login leaves it; today's attendance counts as done. */
    protected fun signIn(phone: String): User {
        // Under the store's lock, which the test shares with the server. The JSON round trip makes
        // the returned User a copy, not the store's own object.
        val json = synchronized(server.store) {
            val user = server.store.userByPhone(phone)!!
            // main opens the attendance page and the periodic report while they are undone
            server.store.markReportedInCurrentSlot(user)
            server.store.markAttendedToday(user)
            Gson().toJson(user.toJson(server.store.issueToken(user)))
        }
        val user = Gson().fromJson(json, User::class.java)
        Hawk.put(Const.Key.AUTH_TOKEN, user.authentication_token)
        Hawk.put(Const.Key.USER, user)
        return user
    }

    /** Runs the main looper until the condition holds; the app's calls answer on Rx io threads. */
    protected fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs whatever the io threads have posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Checked after the condition, so a condition met right at the deadline still passes.
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** What the widget does when the user pulls the list down far enough. */
    protected fun pullToRefresh(srl: SwipeRefreshLayout) {
        srl.isRefreshing = true
        // The listener is read from the widget's private field, because setting isRefreshing does
        // not call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Destroys the fragment's view and makes a new one, the fragment kept, as a return from the back stack does. */
    protected fun recreateView(fragment: Fragment) {
        // Two separate commits: the detach must destroy the view before the attach builds a new
        // one.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    /**
     * The fragment's list of [total] rows over two pages, its first page shown: a pull to refresh while the
     * second page is on its way drops that page, and a new view of the fragment (kept) starts again from
     * the first page. [rows] reads the list's rows from its adapter.
     */
    protected fun assertReloadsFromTheFirstPage(fragment: Fragment, listId: Int, progressId: Int, total: Int, rows: (RecyclerView) -> List<String>) {
        val looper = shadowOf(Looper.getMainLooper())
        // Each round also lets 16 ms of looper time pass, so that posted delays run.
        fun settle(condition: () -> Boolean) = waitUntil { looper.idleFor(Duration.ofMillis(16)); condition() }
        val rv = fragment.requireView().findViewById<RecyclerView>(listId)
        val refresh = rv.parent as SwipeRefreshLayout
        // 20 rows are the first page.
        settle { rv.adapter!!.itemCount == 20 }
        val firstPage = rows(rv)
        // While the lock is held, the server's answer to the second-page request made by this
        // scroll is held back.
        synchronized(server.store) {
            rv.scrollToPosition(19)
            settle { rv.findViewHolderForAdapterPosition(19) != null }
        }
        // the second page's answer is posted; the pull comes before it is handled, its own answer held back
        val end = System.currentTimeMillis() + 10_000
        // Polls without idling the looper: idling would handle the second page before the pull.
        while (looper.isIdle) {
            check(System.currentTimeMillis() < end) { "no answer posted within 10000 ms" }
            Thread.sleep(10)
        }
        synchronized(server.store) {
            pullToRefresh(refresh)
            looper.idle()
            // The second page's answer has been handled and left the rows unchanged. The refresh's
            // own answer is still held back by the lock.
            assertEquals(firstPage, rows(rv))
        }
        settle { !refresh.isRefreshing }

        // Back to the top and down again, so the list asks for its second page anew and fills to
        // total.
        rv.scrollToPosition(0)
        settle { rv.findViewHolderForAdapterPosition(0) != null }
        rv.scrollToPosition(19)
        settle { rv.adapter!!.itemCount == total }
        recreateView(fragment)
        // The progress view gone means the new view has loaded its first page.
        settle { fragment.requireView().findViewById<View>(progressId).visibility == View.GONE }
        assertEquals(firstPage, rows(rv))
    }

    companion object {
        const val PASSWORD = "rahasia123"
        /**
         * Phones of seeded users, looked up by signIn.
         */
        const val FIELD_COLLECTOR = "081200000001"
        const val SUPERVISOR = "081200000004"
    }
}
