/*
 * Checks MainActivity's menu list for each role, and logging out from it. The first row is a
 * header with the user's initials, full name and branch. Item titles sit at the positions that
 * Const.FieldCollectionMenu or Const.SPVMenu give for the role.
 */
package com.zalvefen.support.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.MenuRecyclerAdapter
import com.zalvefen.support.ui.landing.LandingActivity
import com.zalvefen.support.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {

    private fun menuOf(activity: MainActivity): RecyclerView = activity.findViewById(R.id.rv_menu)

    private fun titles(rv: RecyclerView): List<String> {
        val adapter = rv.adapter as MenuRecyclerAdapter
        // Titles come from the adapter by position, so rows not yet laid out count too.
        return (0 until adapter.itemCount).map { adapter.getObject(it) }
    }

    @Test
    fun headerAndMenuFollowTheRole() {
        signIn(FIELD_COLLECTOR)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Position 0 is the header row, which is bound at setup.
        val header = menuOf(main).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("BS", header.findViewById<TextView>(R.id.tv_initial).text.toString())
        assertEquals("Budi Santoso", header.findViewById<TextView>(R.id.tv_full_name).text.toString())
        assertEquals("Cabang Bandung", header.findViewById<TextView>(R.id.tv_branch).text.toString())
        val collector = titles(menuOf(main))
        assertEquals("Profil", collector[Const.FieldCollectionMenu.PROFILE])
        assertEquals("Keluar", collector[Const.FieldCollectionMenu.LOGOUT])

        signIn(SUPERVISOR)
        // Signing in as the supervisor and building a new activity changes the menu: "Profil" is
        // gone, and "Kontrak" and "Keluar" sit at the SPVMenu positions.
        val supervisor = titles(menuOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        assertEquals("Kontrak", supervisor[Const.SPVMenu.CONTRACT])
        assertFalse(supervisor.contains("Profil"))
        assertEquals("Keluar", supervisor[Const.SPVMenu.LOGOUT])
    }

    @Test
    fun logOutFromTheMenu() {
        signIn(FIELD_COLLECTOR)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = menuOf(main)
        // The logout row may be off screen, and scrolling binds it so it can be clicked.
        rv.scrollToPosition(Const.FieldCollectionMenu.LOGOUT)
        waitUntil { rv.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.LOGOUT) != null }
        rv.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.LOGOUT)!!.itemView.performClick()

        // The landing start is checked without waiting, while the token's removal from Hawk is
        // awaited; after that the server holds no tokens.
        assertEquals(LandingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        waitUntil { !Hawk.contains(Const.Key.AUTH_TOKEN) }
        assertFalse(Hawk.contains(Const.Key.USER))
        assertTrue(synchronized(server.store) { server.store.tokens.isEmpty() })
        assertTrue(main.isFinishing)
    }
}
