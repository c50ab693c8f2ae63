package com.zalvefen.support.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.MenuRecyclerAdapter
import com.zalvefen.support.fragment.FragmentBadCredit
import com.zalvefen.support.fragment.FragmentExpedition
import com.zalvefen.support.model.User
import com.zalvefen.support.ui.landing.LandingActivity
import com.zalvefen.support.util.ItemClickSupport
import com.orhanobut.hawk.Hawk
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Modifier

/**
 * Main screen: view_main's f_content beside a drawer with the role's menu.
 */
class MainActivity : AppCompatActivity() {

    private val viewModel: MainViewModel by viewModel()
    private val user: User? by lazy { Hawk.get<User>(Const.Key.USER, null) }
    private lateinit var drawer: DrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawer = findViewById(R.id.drawer_layout)
        toggle = ActionBarDrawerToggle(this, drawer, R.string.open_menu, R.string.close_menu)
        drawer.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toggle.syncState()

        val menuAdapter = MenuRecyclerAdapter(this)
        menuAdapter.addObjects(resources.getStringArray(menuTitles(user?.role)))
        val rvMenu = findViewById<RecyclerView>(R.id.rv_menu)
        rvMenu.layoutManager = LinearLayoutManager(this)
        rvMenu.adapter = menuAdapter
        ItemClickSupport.addTo(rvMenu).setOnItemClickListener { _, position, _ ->
            drawer.closeDrawers()
            onMenuItem(menuItemAt(position))
        }

        viewModel.logout.observe(this) { _: Unit? -> toLanding() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    /**
     * Runs the item named by the role's menu constant.
     */
    private fun onMenuItem(item: String?) {
        when (item) {
            "LOGOUT" -> viewModel.logout()
            "BAD_CREDIT" -> supportFragmentManager.beginTransaction().replace(R.id.f_content, FragmentBadCredit()).commit()
            "DATA_IRISAN" -> supportFragmentManager.beginTransaction().replace(R.id.f_content, FragmentExpedition()).commit()
        }
    }

    private fun toLanding() {
        startActivity(
            Intent(this, LandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    private fun menuTitles(role: String?): Int = when (role) {
        Const.FIELD_COLLECTION -> R.array.menu_field_collection
        Const.TSC -> R.array.menu_tsc
        Const.SPV, Const.FIELD_COORDINATION, Const.AGENCY, Const.FINTECH_AGENCY -> R.array.menu_supervisor
        Const.SUPERVISOR_POS, Const.SUPERVISOR_DAMER -> R.array.menu_supervisor_pos
        else -> R.array.menu_support
    }

    private fun menuOf(role: String?): Any? = when (role) {
        Const.FIELD_COLLECTION -> Const.FieldCollectionMenu
        Const.TSC -> Const.TscMenu
        // field_coordination has no menu of its own; the adapter styles it like a supervisor
        Const.SPV, Const.FIELD_COORDINATION -> Const.SPVMenu
        Const.AGENCY -> Const.AgencyMenu
        Const.FINTECH_AGENCY -> Const.FintechAgencyMenu
        Const.SUPERVISOR_POS -> Const.SupervisorPosMenu
        Const.SUPERVISOR_DAMER -> Const.SupervisorDamerMenu
        Const.DM_AGENCY -> Const.DMAgencyMenu
        Const.DM_TSC -> Const.DMTSCMenu
        Const.DT_AGENCY -> Const.DTAgencyMenu
        Const.DATA_SUPPORT -> Const.DataSupportMenu
        Const.ADMIN_RECOVERY_SUPPORT -> Const.AdminRecoverySupportMenu
        else -> null
    }

    /**
     * The name of the role's menu constant whose value is this position, e.g. "LOGOUT".
     */
    private fun menuItemAt(position: Int): String? = menuOf(user?.role)?.javaClass?.declaredFields
        ?.firstOrNull { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType && it.getInt(null) == position }
        ?.name
}
