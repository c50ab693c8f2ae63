/*
 * Collects and sends a debtor's handling report. The user picks whether the debtor and the unit
 * were there, then a meeting result from choices that depend on the debtor's presence and credit
 * type, plus job, house, mortgage details and notes. Photos fill a grid of slots that grows one
 * empty slot at a time up to MAX_ITEM. In parallel, location settings, then permission, then a
 * single location fix are obtained in a chain started from onViewCreated. submit checks the form
 * through missing(), builds multipart parts and fields, posts them with createAction, deletes the
 * temporary photo files, and closes the activity with RESULT_OK on success.
 */
package com.zalvefen.support.fragment.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.AddPhotoRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.databinding.DialogHouseTypesBinding
import com.zalvefen.support.databinding.DialogJobTypesBinding
import com.zalvefen.support.databinding.DialogMeetingResultsBinding
import com.zalvefen.support.databinding.DialogMortgageTypeBinding
import com.zalvefen.support.databinding.FragmentHandlingReportBinding
import com.zalvefen.support.databinding.ViewBottomHandlingReportBinding
import com.zalvefen.support.helper.MapHelper
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.listener.PhotoListener
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.model.Photo
import com.zalvefen.support.util.DateUtil
import com.zalvefen.support.util.FileUtil
import com.zalvefen.support.util.ItemClickSupport
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.createStringMultipartBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * These are the values sent as action[status] and action[unit_status].
 */
private const val DEBTOR_NOT_THERE  = "tidak_ada_debitur"
private const val DEBTOR_THERE      = "ada_debitur"
private const val UNIT_NOT_THERE    = "tidak_ada_unit"
private const val UNIT_THERE        = "ada_unit"
/**
 * This is the upper bound on photo slots checked after each pick in onActivityResult.
 */
private const val MAX_ITEM          = 5

/**
 * These are the meeting result codes sent as action[sub_status]. BAYAR_PARTIAL is not a dialog
 * choice; submit derives it from JANJI_BAYAR.
 */
private const val TARIK_UNIT         = 4
private const val UNIT_PINDAH_TANGAN = 6

private const val TIDAK_DITEMPAT     = 11
private const val PINDAH_ALAMAT      = 12

private const val UNIT_RUSAK_PARAH   = 14
private const val PENGAKUAN_LUNAS    = 40
private const val UNIT_DIGADAI	     = 42
private const val TIDAK_MENGAKUI_PINJAMAN	     = 44
private const val TIDAK_BISA_DITANGANI	     = 46

private const val ALAMAT_TIDAK_KETEMU = 43
private const val COVER_AREA = 41
private const val ATAS_NAMA = 39

private const val SUDAH_BAYAR	     = 1
private const val BAYAR_PARTIAL      = 2
private const val JANJI_BAYAR        = 3
private const val BAYAR_LUNAS        = 5
private const val BELUM_JANJI_BAYAR  = 7

private const val UNIT_HILANG        = 10
private const val BARANG_BUKTI       = 13
private const val UNIT_TIDAK_KETEMU  = 15

private const val ON_HAND  = 8
private const val MENINGGAL_DUNIA  = 32

/**
 * The handling report of a debtor (ActFrame page 4, argument "debitur"): whether the debtor and
 * the unit were there, the meeting result with its nominal or date, job, house, mortgage, notes,
 * up to MAX_ITEM photos and the current position. A sent report sets RESULT_OK and closes.
 */
class FragmentHandlingReport : BaseFragment(), PhotoListener {

    private val apiService: ApiService by inject()
    private lateinit var binding: FragmentHandlingReportBinding
    private lateinit var bottom: ViewBottomHandlingReportBinding
    private lateinit var photoAdapter: AddPhotoRecyclerAdapter

    private var debitur: Debitur? = null
    /**
     * This stays null until chosen. Switching it clears meetingResult, because the meeting choices
     * depend on it.
     */
    private var debtorStatus: String? = null
    private var unitStatus: String? = null
    /**
     * This is null until a result is chosen, and set back to null whenever the debtor status
     * changes.
     */
    private var meetingResult: Int? = null
    /** The slot the picked photo goes to. */
    private var selectedPhoto = 0
    /**
     * submit refuses to send until this is true, so the 0.0 defaults below are never posted as a
     * position.
     */
    private var locationFound = false
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Filled from MapHelper with the fix. setLocation hides the address row when it is empty.
     */
    private var address = ""

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(requireContext())
    }
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }
    /**
     * Built eagerly, since it needs no context. It asks for high-accuracy updates every 5 seconds,
     * and is used both for the settings check and for the update request.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 5000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    /**
     * setAlwaysShow(true) asks Play services to show the enable-location dialog whenever settings
     * fail the check.
     */
    private val locationSettingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()
    /** One fix is enough: it fills the footer and stops the updates. */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a location is ignored, and updates keep running until a usable fix
            // arrives.
            locationResult.lastLocation?.let {
                latitude = it.latitude
                longitude = it.longitude
                address = MapHelper().getCompleteAddressString(requireContext(), latitude, longitude)
                locationFound = true
                setLocation()
                stopLocationUpdates()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            debitur = it.getParcelable(ARG_DEBITUR)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHandlingReportBinding.inflate(inflater, container, false)
        // The bottom status area is an included layout, so it is bound separately from its root
        // view inside the main binding.
        bottom = ViewBottomHandlingReportBinding.bind(binding.root.findViewById(R.id.v_bottom_handling_report))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvInitialName.text = debitur?.initial_name.orEmpty()
        binding.tvName.text = debitur?.name.orEmpty()

        binding.etDebtorStatus.setOnClickListener {
            // Choosing the same presence again keeps the meeting result. Only a real change resets
            // it through setMeetingResult(null, "").
            showThereNotThere { there, text ->
                binding.etDebtorStatus.setText(text)
                val status = if (there) DEBTOR_THERE else DEBTOR_NOT_THERE
                if (status != debtorStatus) {
                    debtorStatus = status
                    setMeetingResult(null, "")
                }
                // Shows the found or the not-found form section to match the choice.
                binding.llFound.visibility = if (there) View.VISIBLE else View.GONE
                binding.llNotFound.visibility = if (there) View.GONE else View.VISIBLE
            }
        }
        binding.etUnitStatus.setOnClickListener {
            showThereNotThere { there, text ->
                binding.etUnitStatus.setText(text)
                unitStatus = if (there) UNIT_THERE else UNIT_NOT_THERE
            }
        }
        binding.etMeetingResults.setOnClickListener { showMeetingResults() }
        binding.etPaymentDate.setOnClickListener { pickDate(binding.etPaymentDate, true) }
        binding.etDate.setOnClickListener { pickDate(binding.etDate, false) }
        binding.etJobTypes.setOnClickListener {
            val dialog = DialogJobTypesBinding.inflate(layoutInflater)
            // Each button maps to its own label, so the chosen value and the shown text are the
            // same string, and the second argument is ignored.
            showChoices(dialog.root, listOf(dialog.bPns, dialog.bAparat, dialog.bKrywnSwasta, dialog.bWirausaha, dialog.bOjol, dialog.bTidakMemiliki).map { it to it.text.toString() }) { job, _ ->
                binding.etJobTypes.setText(job)
            }
        }
        binding.etHouseTypes.setOnClickListener {
            val dialog = DialogHouseTypesBinding.inflate(layoutInflater)
            showChoices(dialog.root, listOf(dialog.bPribadi, dialog.bKontrak, dialog.bKost).map { it to it.text.toString() }) { house, _ ->
                binding.etHouseTypes.setText(house)
            }
        }
        binding.rgHasMortgage.setOnCheckedChangeListener { _, checkedId ->
            binding.llMortgage.visibility = if (checkedId == R.id.rbHasMortgage) View.VISIBLE else View.GONE
        }
        binding.etMortgageType.setOnClickListener {
            val dialog = DialogMortgageTypeBinding.inflate(layoutInflater)
            showChoices(dialog.root, listOf(dialog.bMassOrganization, dialog.bPolice, dialog.bThirdParty).map { it to it.text.toString() }) { type, _ ->
                binding.etMortgageType.setText(type)
            }
        }

        // The grid starts with one empty Photo that acts as the add slot. More empty slots are
        // appended as photos fill in.
        photoAdapter = AddPhotoRecyclerAdapter(requireContext(), mutableListOf(Photo()), this)
        binding.rvPhoto.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvPhoto.adapter = photoAdapter
        // Only an empty slot opens the picker. A filled slot ignores taps, and its slot index is
        // remembered for onActivityResult.
        ItemClickSupport.addTo(binding.rvPhoto).setOnItemClickListener { _, position, _ ->
            if (photoAdapter.getItem(position).uri == null) {
                selectedPhoto = position
                checkPermissionAndOpenImagePicker()
            }
        }

        binding.bSubmit.setOnClickListener { submit() }

        // This starts the location chain: settings check, then permission, then updates, ending in
        // locationCallback.
        checkLocationSetting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Updates stop with the view, so the callback no longer writes into a destroyed binding.
        stopLocationUpdates()
    }

    /** A freed slot makes room for one more photo. */
    override fun onDeleted() {
        // An empty slot is appended only when the adapter reports no add slot available.
        if (!photoAdapter.isAddPhotoAvailable()) {
            photoAdapter.addObject(Photo())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ImagePicker.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result without a URI leaves the slot untouched.
                    val uri: Uri = data?.data ?: return
                    photoAdapter.setObject(selectedPhoto, Photo(uri))
                    // After a pick, one empty slot is appended while the count is below MAX_ITEM.
                    // For example, [empty] becomes [p1] and then [p1, empty]. When the fifth photo
                    // fills the fifth slot, the count is 5, so no slot is added.
                    if (!photoAdapter.isAddPhotoAvailable() && photoAdapter.itemCount < MAX_ITEM) {
                        photoAdapter.addObject(Photo())
                    }
                } else if (resultCode == ImagePicker.RESULT_ERROR) {
                    UiHelper().shortToast(requireContext(), ImagePicker.getError(data))
                }
            }
            Const.RequestCode.REQUEST_LOCATION_CHECK_SETTINGS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The user turned location on, so the check is repeated. It now succeeds and
                    // moves on to the permission step.
                    checkLocationSetting()
                } else {
                    showErrorDialog(getString(R.string.need_location_permission))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Const.RequestCode.REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-entering checkLocationPermission now finds the permission granted and starts
                // the updates.
                checkLocationPermission()
            } else {
                showErrorDialog(getString(R.string.need_location_permission))
            }
        }
    }

    private fun showThereNotThere(onChosen: (Boolean, String) -> Unit) {
        val root = layoutInflater.inflate(R.layout.dialog_there_not_there, null)
        // The two buttons carry true and false, which the callers turn into the matching status
        // strings.
        showChoices(root, listOf(root.findViewById<Button>(R.id.btnThere) to true, root.findViewById<Button>(R.id.btnNotThere) to false), onChosen)
    }

    /**
     * The results that fit the debtor's presence; an expedition credit has its own extra results.
     */
    private fun showMeetingResults() {
        val status = debtorStatus
        // The result set depends on presence, so the debtor status must be picked first.
        if (status == null) {
            UiHelper().shortToast(requireContext(), getString(R.string.error_choose_debtor_status))
            return
        }
        val found = status == DEBTOR_THERE
        val expedition = debitur?.credit_type == "expedition"
        val dialog = DialogMeetingResultsBinding.inflate(layoutInflater)
        // The six groups are shown so that exactly one option group and either the general or the
        // expedition extras match the found state and the credit type.
        dialog.llFoundOption.visibility = if (found) View.VISIBLE else View.GONE
        dialog.llFoundOther.visibility = if (found && !expedition) View.VISIBLE else View.GONE
        dialog.llFoundExpedition.visibility = if (found && expedition) View.VISIBLE else View.GONE
        dialog.llNotFoundOption.visibility = if (!found) View.VISIBLE else View.GONE
        dialog.llNotfoundOther.visibility = if (!found && !expedition) View.VISIBLE else View.GONE
        dialog.llNotfoundExpedition.visibility = if (!found && expedition) View.VISIBLE else View.GONE
        // Every button in every group is wired, but only buttons in visible groups can be tapped.
        // BELUM_JANJI_BAYAR, TIDAK_DITEMPAT and PINDAH_ALAMAT each appear twice because their
        // buttons repeat across groups.
        val results = listOf(
            dialog.bJanjiBayar to JANJI_BAYAR,
            dialog.bBelumJanjiBayar to BELUM_JANJI_BAYAR,
            dialog.bUnitDitarik to TARIK_UNIT,
            dialog.bUnitPindahTangan to UNIT_PINDAH_TANGAN,
            dialog.bPengakuanSudahLunas to PENGAKUAN_LUNAS,
            dialog.bUnitDigadai to UNIT_DIGADAI,
            dialog.bTidakMengakuiPinjaman to TIDAK_MENGAKUI_PINJAMAN,
            dialog.bTidakBisaDitangani to TIDAK_BISA_DITANGANI,
            dialog.bAtasNama to ATAS_NAMA,
            dialog.bUnitHilang to UNIT_HILANG,
            dialog.bPemohonMeninggal to MENINGGAL_DUNIA,
            dialog.bUnitTidakKetemu to UNIT_TIDAK_KETEMU,
            dialog.bTidakDitempat to TIDAK_DITEMPAT,
            dialog.bPindahAlamat to PINDAH_ALAMAT,
            dialog.bBelumJanjiBayar2 to BELUM_JANJI_BAYAR,
            dialog.bTidakAdaDitempat to TIDAK_DITEMPAT,
            dialog.bPindahAlamat2 to PINDAH_ALAMAT,
            dialog.bAlamatTidakDitemukan to ALAMAT_TIDAK_KETEMU,
            dialog.bCoverArea to COVER_AREA
        )
        showChoices(dialog.root, results) { result, text -> setMeetingResult(result, text) }
    }

    /**
     * A promise to pay asks for its date and for what was paid already (a partial payment); an
     * acknowledged pay-off asks for its date.
     */
    private fun setMeetingResult(result: Int?, text: String) {
        // Called with null and an empty string on a status change, which also hides all three
        // extra rows.
        meetingResult = result
        binding.etMeetingResults.setText(text)
        binding.llNominal.visibility = if (result == JANJI_BAYAR) View.VISIBLE else View.GONE
        binding.llPaymentDate.visibility = if (result == JANJI_BAYAR) View.VISIBLE else View.GONE
        binding.llDate.visibility = if (result == PENGAKUAN_LUNAS) View.VISIBLE else View.GONE
    }

    /** A dialog of [root]; a tap on one of [choices] closes it and hands on the choice and its text. */
    private fun <T> showChoices(root: View, choices: List<Pair<Button, T>>, onChosen: (T, String) -> Unit) {
        val dialog = MaterialDialog.Builder(requireContext())
            .customView(root, true)
            .build()
        choices.forEach { (button, value) ->
            button.setOnClickListener {
                // The dialog closes before the callback runs, so a callback that opens another
                // dialog does not stack on this one.
                dialog.dismiss()
                onChosen(value, button.text.toString())
            }
        }
        dialog.show()
    }

    /** dd-MM-yyyy; a promised date is today or later, a pay-off date today or earlier. */
    private fun pickDate(field: EditText, future: Boolean) {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val dateUtil = DateUtil()
            // DatePicker months count from 0, so March arrives as 2 and is written as 3. Day and
            // month pass through DateUtil before being joined with dashes.
            field.setText("${dateUtil.getMonthAndDateString(day)}-${dateUtil.getMonthAndDateString(month + 1)}-$year")
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        if (future) {
            // The bound is the current moment, so today stays selectable in both directions.
            dialog.datePicker.minDate = today.timeInMillis
        } else {
            dialog.datePicker.maxDate = today.timeInMillis
        }
        dialog.show()
    }

    private fun checkPermissionAndOpenImagePicker() {
        checkStoragePermission { openImagePicker() }
    }

    private fun openImagePicker() {
        // The photo comes from the camera only, is cropped, and is compressed to about 512 KB with
        // sides of at most 620 px. The result returns under ImagePicker.REQUEST_CODE.
        ImagePicker.with(this).crop().compress(512).maxResultSize(620, 620).cameraOnly().start()
    }

    /** The location settings first; a switched-off location asks the user to turn it on. */
    private fun checkLocationSetting() {
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnSuccessListener {
            checkLocationPermission()
        }
        task.addOnFailureListener {
            if (it is ResolvableApiException) {
                try {
                    // The resolution dialog's answer comes back to onActivityResult under
                    // REQUEST_LOCATION_CHECK_SETTINGS.
                    startIntentSenderForResult(it.resolution.intentSender, Const.RequestCode.REQUEST_LOCATION_CHECK_SETTINGS, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    showErrorDialog(getString(R.string.need_location_permission))
                }
            } else {
                showErrorDialog(getString(R.string.need_location_permission))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationPermission() {
        // This is reached from asynchronous listeners and results, so it returns once the fragment
        // is detached, before requireContext could throw.
        if (!isAdded) return
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates are delivered on the main looper, so locationCallback can touch views
            // directly.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Const.RequestCode.REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION)
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun setLocation() {
        // Swaps the waiting spinner for the status icon and the found address.
        bottom.pbHandlingReport.visibility = View.GONE
        bottom.ivStatus.visibility = View.VISIBLE
        bottom.tvStatus.text = getString(R.string.your_current_location)
        bottom.tvAddress.text = address
        bottom.tvAddress.visibility = if (address.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** The first thing still missing, or null when the report can be sent. */
    private fun missing(): Int? {
        val mortgage = binding.rbHasMortgage.isChecked
        // Checks run in this order and the first failure wins. A payment promise needs a date but
        // not a nominal. With a mortgage, the type must be set and the name must not be blank,
        // while address and phone are optional.
        return when {
            debtorStatus == null -> R.string.error_choose_debtor_status
            unitStatus == null -> R.string.error_choose_unit_status
            meetingResult == null -> R.string.error_choose_meeting_result
            meetingResult == JANJI_BAYAR && binding.etPaymentDate.text.isEmpty() -> R.string.error_choose_payment_date
            mortgage && (binding.etMortgageType.text.isEmpty() || binding.etMortgageName.text.isBlank()) -> R.string.error_fill_mortgage
            photoAdapter.getObjects().none { it.uri != null } -> R.string.error_add_photo
            !locationFound -> R.string.error_location_not_found
            else -> null
        }
    }

    private fun submit() {
        // Without a debtor id there is nothing to post to, so the tap does nothing.
        val id = debitur?.id ?: return
        missing()?.let {
            UiHelper().shortToast(requireContext(), getString(it))
            return
        }
        // Dots are dropped as thousands separators, so "1.500.000" becomes 1500000. Empty or
        // unparsable input becomes 0.
        val nominal = binding.etNominalBayar.text.toString().replace(".", "").toLongOrNull() ?: 0L
        // A promise with money already paid is reported as a partial payment.
        val result = if (meetingResult == JANJI_BAYAR && nominal > 0) BAYAR_PARTIAL else meetingResult!!

        // Each picked URI is turned into a File for upload. doFinally deletes these files once the
        // request ends, whether it succeeds or fails.
        val files = photoAdapter.getObjects().mapNotNull { photo ->
            photo.uri?.let { FileUtil().getFileFromUri(requireContext(), it) }
        }
        // All photos share the array-style part name action[images][].
        val parts: MutableList<MultipartBody.Part> = files.map { createFileMultipartBody("action[images][]", it) }.toMutableList()

        val fields = linkedMapOf(
            "action[status]" to debtorStatus!!,
            "action[unit_status]" to unitStatus!!,
            "action[sub_status]" to result.toString(),
            "action[note]" to binding.etNotes.text.toString(),
            "action[has_mortgage]" to binding.rbHasMortgage.isChecked.toString(),
            "action[latitude]" to latitude.toString(),
            "action[longitude]" to longitude.toString(),
            "action[address]" to address
        )
        if (result == BAYAR_PARTIAL) {
            // Only the derived partial payment sends the amount. A promise with nominal 0 stays
            // JANJI_BAYAR without it.
            fields["action[paid_amount]"] = nominal.toString()
        }
        // This switches on meetingResult rather than result, so a promise turned into
        // BAYAR_PARTIAL still sends its pay_date. A pay-off date is sent only if one was picked.
        when (meetingResult) {
            JANJI_BAYAR -> fields["action[pay_date]"] = binding.etPaymentDate.text.toString()
            PENGAKUAN_LUNAS -> if (binding.etDate.text.isNotEmpty()) fields["action[pay_date]"] = binding.etDate.text.toString()
        }
        // Job and house are sent only when the debtor was there, the case in which the found
        // section is shown.
        if (debtorStatus == DEBTOR_THERE) {
            fields["action[job_type]"] = binding.etJobTypes.text.toString()
            fields["action[house_type]"] = binding.etHouseTypes.text.toString()
        }
        if (binding.rbHasMortgage.isChecked) {
            fields["action[mortgage_type]"] = binding.etMortgageType.text.toString()
            fields["action[mortgage_name]"] = binding.etMortgageName.text.toString()
            fields["action[mortgage_address]"] = binding.etMortgageAddress.text.toString()
            fields["action[mortgage_phone]"] = binding.etMortgagePhone.text.toString()
        }
        val map: MutableMap<String, RequestBody> = fields.mapValuesTo(HashMap()) { createStringMultipartBody(it.value) }

        apiService.createAction(id, parts, map)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .doFinally { files.forEach { FileUtil().deleteFile(it) } }
            .subscribe({ body ->
                closeProgressDialog()
                // The fragment may be detached by the time the response arrives, so the toast and
                // the error use context only when it is still present.
                context?.let { UiHelper().shortToast(it, UiHelper().getMessage(body)) }
                // RESULT_OK lets the opening screen know a report was sent before closeActivity
                // ends it.
                activity?.setResult(Activity.RESULT_OK)
                closeActivity()
            }, { throwable ->
                closeProgressDialog()
                context?.let { ErrorHandler().showError(it, throwable) }
            }).addTo(compositeDisposable)
    }

    companion object {
        private const val ARG_DEBITUR = "debitur"

        /**
         * The debtor goes into the arguments and is read back in onCreate.
         */
        fun newInstance(debitur: Debitur?): FragmentHandlingReport {
            return FragmentHandlingReport().apply {
                arguments = Bundle().apply { putParcelable(ARG_DEBITUR, debitur) }
            }
        }
    }
}
