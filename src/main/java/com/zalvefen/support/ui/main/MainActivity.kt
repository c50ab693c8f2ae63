/*
 * Hosts the logged-in app: a role-dependent drawer menu that opens ActFrame pages or swaps
 * fragments into f_content, plus startup checks whose answers arrive through MainViewModel's
 * LiveData. onCreate registers every observer first, then starts the version, status, profile and
 * monthly-attendance requests. Location updates begin once the server's interval arrives. Each fix
 * is saved in Hawk, where the periodic report form reads it, and forwarded to the view model.
 * Logout or a failed session clears the task and returns to LandingActivity.
 */
package com.zalvefen.support.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Action
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.activity.ActFrame
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.zalvefen.support.adapter.MenuRecyclerAdapter
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.DialogLengkapiRekeningBinding
import com.zalvefen.support.model.Profile
import com.zalvefen.support.fragment.FragmentBadCredit
import com.zalvefen.support.fragment.FragmentContract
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
    /**
     * Read from Hawk once, on first use; LandingViewModel stores it at login. When it is absent
     * the role is null: the titles fall back to menu_support, and no item resolves to an action.
     */
    private val user: User? by lazy { Hawk.get<User>(Const.Key.USER, null) }
    private lateinit var drawer: DrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle
    private var bankDialog: AlertDialog? = null
    /**
     * Both statusCheck and the monthly-absent check can ask for the attendance page; this flag
     * lets only the first request open it for this activity instance.
     */
    private var absentOpened = false

    /**
     * Built lazily and non-cancelable, so the user cannot dismiss it while showProgress is true.
     */
    private val progressDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(this)
            .content(R.string.msg_please_wait)
            .progress(true, 0)
            .cancelable(false)
            .build()
    }

    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    /**
     * Runs on the main looper passed in startLocationUpdates. Each fix overwrites LATITUDE and
     * LONGITUDE in Hawk, where FragmentLaporBerkalaForm reads them, and then goes to the view
     * model. A result without a location is ignored.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                Hawk.put(Const.Key.LATITUDE, it.latitude)
                Hawk.put(Const.Key.LONGITUDE, it.longitude)
                viewModel.updateLocation(it.latitude, it.longitude)
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. If either fine or coarse access is granted, startLocationUpdates runs again and
     * now passes its permission check.
     */
    private val requestLocationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) startLocationUpdates()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawer = findViewById(R.id.drawer_layout)
        toggle = ActionBarDrawerToggle(this, drawer, R.string.open_menu, R.string.close_menu)
        drawer.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Called after the listener is added so the toggle icon matches the drawer's current
        // state.
        toggle.syncState()

        val menuAdapter = MenuRecyclerAdapter(this)
        // Row positions are later matched against the role's menu constants, so each title's index
        // must equal the value of the constant it stands for.
        menuAdapter.addObjects(resources.getStringArray(menuTitles(user?.role)))
        val rvMenu = findViewById<RecyclerView>(R.id.rv_menu)
        rvMenu.layoutManager = LinearLayoutManager(this)
        rvMenu.adapter = menuAdapter
        // E.g. if the role's menu object has LOGOUT = 5, tapping row 5 makes menuItemAt return
        // "LOGOUT", and onMenuItem calls viewModel.logout(). A position that no constant holds
        // gives null and does nothing.
        ItemClickSupport.addTo(rvMenu).setOnItemClickListener { _, position, _ ->
            drawer.closeDrawers()
            onMenuItem(menuItemAt(position))
        }

        viewModel.logout.observe(this) { _: Unit? -> toLanding() }
        // A failed session check also clears Const's resources before returning to landing; a
        // plain logout does not.
        viewModel.throwable.observe(this) { _: Unit? ->
            Const.cleanResources()
            toLanding()
        }
        viewModel.errorThrowable.observe(this) { ErrorHandler().showError(this, it) }
        viewModel.getShowProgress().observe(this) { if (it) progressDialog.show() else progressDialog.dismiss() }
        viewModel.showVersioningDialog.observe(this) { _: Unit? ->
            AlertDialog.Builder(this)
                .setMessage(R.string.msg_update_app)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
        // The interval must be in Hawk before startLocationUpdates runs, because that method reads
        // it from there and does nothing without one. A new interval re-requests with the same
        // callback, which the fused provider treats as replacing the earlier request.
        viewModel.mapInterval.observe(this) {
            Hawk.put(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL, it)
            startLocationUpdates()
        }
        viewModel.closeBankDialog.observe(this) { _: Unit? -> bankDialog?.dismiss() }
        // The three flags are checked independently, so one status can open the bank dialog, the
        // attendance page and the periodic report together.
        viewModel.statusCheck.observe(this) { status ->
            if (!status.bank_status) showBankDialog()
            if (!status.attendance_status) openAbsent()
            if (!status.scheduled_report_status) startActivity(
                Intent(this, ActFrame::class.java)
                    .putExtra(Const.Extra.PAGE, Const.Page.LAPORAN_BERKALA)
                    .putExtra(Const.Extra.TITLE, getString(R.string.title_scheduled_report))
                    .putExtra(Const.Extra.BODY, getString(R.string.body_scheduled_report))
            )
        }

        // a profile without a selfie asks for one
        viewModel.profileCheck.observe(this) { profile: Profile ->
            if (profile.selfie_image == null) startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.UPDATE_SELFIE))
        }
        viewModel.getCheckMonthlyAbsentResult().observe(this) {
            if (it == Action.NEED_ABSENT) openAbsent()
        }

        // All four requests start after the observers above are registered, so their results have
        // a receiver; versionName is the installed app's.
        viewModel.getServerVersion(packageManager.getPackageInfo(packageName, 0).versionName)
        viewModel.checkStatus()
        viewModel.getProfile()
        viewModel.checkMonthlyAbsent()
    }

    override fun onDestroy() {
        // Stops the updates so the callback, which refers to this activity, is not called after it
        // is destroyed.
        locationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * The toggle consumes the home button to open or close the drawer; other items get the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    /**
     * Runs the item named by the role's menu constant.
     */
    private fun onMenuItem(item: String?) {
        // Names are the constant names from menuItemAt, and null or any unlisted name does
        // nothing. The last three replace f_content's fragment instead of opening a page.
        when (item) {
            "PROFILE" -> startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.PROFILE))
            "CHANGE_PASSWORD" -> startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.CHANGE_PASSWORD))
            "ABSENT" -> startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.ABSENT))
            "REPORT_ABSENT" -> startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.REPORT_ABSENT))
            "LOGOUT" -> viewModel.logout()
            "CARI_JAMINAN" -> startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.CARI_JAMINAN))
            "MEMO" -> startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.MEMO))
            "BAD_CREDIT" -> supportFragmentManager.beginTransaction().replace(R.id.f_content, FragmentBadCredit()).commit()
            "DATA_IRISAN" -> supportFragmentManager.beginTransaction().replace(R.id.f_content, FragmentExpedition()).commit()
            "CONTRACT" -> supportFragmentManager.beginTransaction().replace(R.id.f_content, FragmentContract()).commit()
        }
    }

    /**
     * Sends the position at the server's interval while the location permission is held.
     */
    private fun startLocationUpdates() {
        // Hawk.get returns null when no interval has been stored, that is, before mapInterval
        // first fires. The value is used as milliseconds, as LocationRequest expects.
        val interval: Long = Hawk.get(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL) ?: return
        // Either permission suffices. Only when both are missing is the request launched, and its
        // result calls this method again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission.launch(Const.Permissions.LOCATION)
            return
        }
        val request = LocationRequest.create().apply {
            this.interval = interval
            // Setting fastestInterval equal to interval keeps updates from arriving faster than
            // the server's interval, even when other apps request fixes more often.
            fastestInterval = interval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    /** The attendance page, once per start of main, whichever check asks first. */
    private fun openAbsent() {
        if (absentOpened) return
        absentOpened = true
        startActivity(Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.ABSENT))
    }

    private fun showBankDialog() {
        // statusCheck can fire more than once; this keeps a second dialog from stacking over a
        // visible one.
        if (bankDialog?.isShowing == true) return
        val binding = DialogLengkapiRekeningBinding.inflate(layoutInflater)
        binding.bSave.setOnClickListener {
            // The dialog stays open while the request runs and closes only on the closeBankDialog
            // event, so a failed save leaves the input in place.
            viewModel.createBankAccount(
                binding.etNomorRekening.text.toString(),
                binding.etNamaBank.text.toString(),
                binding.etNamaPemilikRekening.text.toString()
            )
        }
        // Kept so the closeBankDialog observer can dismiss it; it is not cancelable, so the user
        // must save.
        bankDialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).show()
    }

    /**
     * Clears the task so Back cannot return to the logged-in screens.
     */
    private fun toLanding() {
        startActivity(
            Intent(this, LandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Roles with no entry here, including null, get menu_support.
     */
    private fun menuTitles(role: String?): Int = when (role) {
        Const.FIELD_COLLECTION -> R.array.menu_field_collection
        Const.TSC -> R.array.menu_tsc
        Const.SPV, Const.FIELD_COORDINATION, Const.AGENCY, Const.FINTECH_AGENCY -> R.array.menu_supervisor
        Const.SUPERVISOR_POS, Const.SUPERVISOR_DAMER -> R.array.menu_supervisor_pos
        else -> R.array.menu_support
    }

    /**
     * Returns the object whose static int fields name the role's items. Constants declared as
     * const val in a Kotlin object are static fields of its class. The object's INSTANCE field is
     * also static but not an int, so menuItemAt's type check skips it. If two constants share a
     * value, the first field reflection lists wins.
     */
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
