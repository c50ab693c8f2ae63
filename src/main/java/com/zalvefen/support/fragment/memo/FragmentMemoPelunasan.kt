/*
 * Drives a form for a repayment memo: it creates a new memo, or, when a Memo argument is supplied,
 * loads that memo's details and sends a revision. Every input gets a listener that reruns
 * adjustSubmitButton, and that method alone decides whether submitting is possible. Location is
 * found through a chain: checkLocationSetting, then checkLocationPermission, then fused location
 * updates until the first result, which stores the coordinates and stops them; in edit mode this
 * chain starts only after getEdit has filled the form. The chosen PPK, agency and images return
 * through onActivityResult, and createMemo sends everything as one multipart request to the create
 * or the edit endpoint.
 */
package com.zalvefen.support.fragment.memo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActSelectAgency
import com.zalvefen.support.activity.SearchPpkActivity
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.helper.MapHelper
import com.zalvefen.support.model.Agency
import com.zalvefen.support.model.Memo
import com.zalvefen.support.model.MemoDetail
import com.zalvefen.support.model.PPK
import com.zalvefen.support.util.Formatter
import com.zalvefen.support.util.afterTextChanged
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.createStringMultipartBody
import com.zalvefen.support.util.humanizeCollateralCategory
import com.zalvefen.support.util.saveImageToPicturesDir
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_memo_pelunasan.*
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Values for the type field, telling onActivityResult which image slot a picked image belongs to.
 */
private const val KTP_PELUNAS = 0
private const val SURAT_PERNYATAAN = 1

class FragmentMemoPelunasan : BaseFragment() {

    /**
     * Written by the two image click listeners just before the picker opens, and read when
     * ImagePicker.REQUEST_CODE returns; any value other than KTP_PELUNAS fills the
     * statement-letter slot.
     */
    private var type = KTP_PELUNAS // or SURAT_PERNYATAAN
    private var memo: Memo? = null
    private var ppk: PPK? = null
    private var selectedAgency: Agency? = null
    private var ktpPelunasUri: Uri? = null
    private var suratPernyataanUri: Uri? = null
    /**
     * Holds the parsed amount the nominal watcher last computed; it is capped at 1000000000 and
     * reset to 0 when the text does not parse.
     */
    private var nominal: Long = 0
    /**
     * Together with latitude, a value of 0.0 means no fix has arrived yet, and adjustSubmitButton
     * keeps submit disabled until locationCallback sets both coordinates.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private val apiService: ApiService by inject()

    /**
     * Only set in edit mode, when the user removes the image already stored with the memo; from
     * then on adjustSubmitButton requires a newly picked image in that slot.
     */
    private var ktpDeleted = false
    private var suratDeleted = false

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(requireContext())
    }
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }
    /**
     * Built lazily on first use, because it needs a context. It cannot be cancelled, so the user
     * must press one of its two buttons. The settings button's click action is attached in
     * checkLocationSetting, each time a resolvable failure shows the dialog.
     */
    private val gpsDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_gps_alert, false)
            .build().also {
                it.setCancelable(false)
                // Declining here ends the location flow with an error dialog, so coordinates stay
                // 0.0 and submit stays disabled.
                it.findViewById(R.id.b_close)?.setOnClickListener { _ ->
                    it.dismiss()
                    showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
                }
                (it.findViewById(R.id.b_settings) as? Button)?.text = "Ok"
            }
    }
    /**
     * One high-accuracy request every 5000 ms. In practice only the first fix with a location is
     * used, because the callback stops updates after it.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 5000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    /**
     * setAlwaysShow asks the settings check to offer the enable-location dialog in all cases,
     * rather than letting the user skip it.
     */
    private val locationSettingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()
    /**
     * Ignores results without a last location, so updates keep running until a real fix arrives.
     * That fix is the one whose coordinates are submitted.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                latitude = it.latitude
                longitude = it.longitude

                // The address is only for display. The coordinates are kept even when lookup
                // returns an empty string, and then the status area is left as it was.
                val address =
                    MapHelper().getCompleteAddressString(requireContext(), latitude, longitude)
                if (address.isNotEmpty()) {
                    setAddress(address)
                }

                // Stopping after one fix keeps the stored coordinates fixed for submission, and
                // the progress dialog shown before checkLocationSetting is closed here.
                stopLocationUpdates()
                closeProgressDialog()
            }
        }
    }

    /**
     * A memo in the arguments switches the whole fragment into edit mode; newInstance with no memo
     * leaves it null, which means create mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            memo = it.getParcelable(ARG_MEMO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_memo_pelunasan, container, false)
    }

    /**
     * Updates are removed together with the view, so the callback, which writes to views, gets no
     * results after they are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This code is the one passed to requestPermissions in checkLocationPermission. When
        // permission is granted, the check runs again, and this time it starts updates.
        if (requestCode == Const.RequestCode.REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else {
                showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
            }
            return
        }
    }

    /**
     * The listeners are registered before the memo is loaded or location is requested, so the
     * values that init writes later also pass through them and through adjustSubmitButton.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cv_pilih_ppk?.setOnClickListener {
            context?.let {
                val intent = Intent(it, SearchPpkActivity::class.java)
                // The "pelunasan" flag is passed on to the PPK search, whose answer returns under
                // request code SEARCH_PPK.
                intent.putExtra("pelunasan", true)
                startActivityForResult(intent, Const.RequestCode.SEARCH_PPK)
            }
        }
        cv_agency.setOnClickListener {
            startActivityForResult(Intent(requireContext(), ActSelectAgency::class.java), Const.RequestCode.SELECT_AGENCY)
        }
        // Choosing the agency option shows the agency card. The agency is then required before
        // submit is enabled, while the other option hides the card and drops that requirement.
        rgForAgency.setOnCheckedChangeListener { _, checkedId ->
            cv_agency.visibility = if (checkedId == R.id.rbForAgency) VISIBLE else GONE
            adjustSubmitButton()
        }
        et_nama_pelunas?.afterTextChanged {
            adjustSubmitButton()
        }
        et_nomor_telepon?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The field stores the number without its leading zero: typing a leading "0"
                // clears the field, createMemo prepends "0", and init strips the first character
                // of the stored number.
                if (editable?.toString()?.startsWith("0") == true) {
                    et_nomor_telepon?.setText("")
                }
                adjustSubmitButton()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // tip - do nothing
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // tip - do nothing
            }
        })

        et_keterlambatan?.afterTextChanged {
            adjustSubmitButton()
        }
        // Reformats the amount on each edit. The typed text is parsed without its dot separators,
        // capped, formatted again, and the cursor is moved to the end.
        et_nominal_pelunasan?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Blank text skips parsing, so nominal keeps its previous value, and the blank
                // field alone blocks submit.
                if (et_nominal_pelunasan?.text.isNullOrBlank().not()) {
                    val length = et_nominal_pelunasan?.text?.length ?: 0
                    // Up to 18 characters parse as a Long, which covers a digit typed past the
                    // 13-character formatted cap, so that digit is capped again.
                    val isShouldProcess = length <= 18
                    val editText = et_nominal_pelunasan

                    if (isShouldProcess) {
                        // The listener must be detached before setText, because setText fires
                        // afterTextChanged again and would otherwise reformat in an endless loop.
                        editText?.removeTextChangedListener(this)

                        // Dots are removed first, so a formatted "1.500.000" parses back as
                        // 1500000; any other non-digit text, such as a stray sign, fails and sets
                        // nominal to 0.
                        try {
                            nominal = editText?.text.toString().replace(".", "").toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            nominal = 0
                        }

                        // cap the nominal at 1 billion
                        if (nominal > 1000000000)
                            nominal = 1000000000

                        // Example: typing 2000000000 is parsed, capped to 1000000000 and written
                        // back in formatted form; the cursor is then put after the last character.
                        val formattedPrice = Formatter().getFormattedPrice(nominal)
                        editText?.setText(formattedPrice)
                        editText?.setSelection(editText.text?.length ?: 0)

                        // Reattached so that the next user edit is processed again.
                        editText?.addTextChangedListener(this)
                    }
                }
                // Runs even when processing was skipped, so the button state always follows the
                // current text.
                adjustSubmitButton()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // tip - do nothing
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // tip - do nothing
            }

        })
        et_waktu?.afterTextChanged {
            adjustSubmitButton()
        }

        et_kronologis?.afterTextChanged {
            adjustSubmitButton()
        }
        iv_ktp_pelunas?.setOnClickListener {
            type = KTP_PELUNAS
            checkPermissionAndOpenImagePicker()
        }

        iv_surat_pernyataan?.setOnClickListener {
            type = SURAT_PERNYATAAN
            checkPermissionAndOpenImagePicker()
        }

        b_submit?.setOnClickListener {
            createMemo()
        }
        iv_delete_ktp_pelunas?.setOnClickListener {
            // Removing an image in create mode only clears the pick. In edit mode it also marks
            // the stored server image as gone, so a replacement is required.
            if (memo != null) {
                ktpDeleted = true
            }

            ktpPelunasUri = null
            iv_delete_ktp_pelunas?.visibility = GONE
            iv_ktp_pelunas?.setImageDrawable(
                ContextCompat.getDrawable(
                    iv_ktp_pelunas?.context!!,
                    R.drawable.ic_ph_image
                )
            )
            adjustSubmitButton()
        }

        iv_delete_surat_pernyataan?.setOnClickListener {
            if (memo != null) {
                suratDeleted = true
            }

            suratPernyataanUri = null
            iv_delete_surat_pernyataan?.visibility = GONE
            iv_surat_pernyataan?.setImageDrawable(
                ContextCompat.getDrawable(
                    iv_surat_pernyataan?.context!!,
                    R.drawable.ic_ph_pernyataan
                )
            )
            adjustSubmitButton()
        }

        // Edit mode fetches the memo first and starts location only after the form is filled (see
        // getEdit); create mode starts locating at once.
        if (memo != null) {
            getEdit(memo!!)
        } else {
            showProgressDialog("Mencari lokasi anda saat ini")
            checkLocationSetting()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Const.RequestCode.SEARCH_PPK -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Any field missing from the chosen PPK is shown as an empty string, and the
                    // plate, brand, type, color, year, machine and frame lines are hidden when
                    // empty.
                    val result = data?.getParcelableExtra<PPK?>("ppk")
                    ppk = result
                    tv_pilih_ppk?.visibility = GONE
                    tv_name?.text = result?.ppk_name ?: ""
                    tv_name?.visibility = VISIBLE
                    tv_id?.text = result?.ppk_id ?: ""
                    tv_id?.visibility = VISIBLE
                    adjustSubmitButton()
                    tv_category?.text =
                        "Kategori : ${(result?.vehicle_category ?: "").humanizeCollateralCategory()}"
                    tv_nomor_plat?.text = "Nomor Plat : ${result?.vehicle_license ?: ""}"
                    tv_brand?.text = "Brand : ${result?.vehicle_brand ?: ""}"
                    tv_jenis_kendaraan?.text = "Jenis Kendaraan : ${result?.vehicle_type ?: ""}"
                    tv_warna?.text = "Warna : ${result?.vehicle_color ?: ""}"
                    tv_tahun?.text = "Tahun : ${result?.year ?: ""}"
                    tv_nomor_mesin?.text = "Nomor Mesin : ${result?.machine_number ?: ""}"
                    tv_nomor_rangka?.text = "Nomor Rangka : ${result?.frame_number ?: ""}"
                    tv_outstanding?.text = "Outstanding : ${result?.outstanding ?: ""}"
                    tv_nomor_plat?.visibility =
                        if (result?.vehicle_license.isNullOrEmpty()) GONE else VISIBLE
                    tv_brand?.visibility = if (result?.vehicle_brand.isNullOrEmpty()) GONE else VISIBLE
                    tv_jenis_kendaraan?.visibility =
                        if (result?.vehicle_type.isNullOrEmpty()) GONE else VISIBLE
                    tv_warna?.visibility = if (result?.vehicle_color.isNullOrEmpty()) GONE else VISIBLE
                    tv_tahun?.visibility = if (result?.year.isNullOrEmpty()) GONE else VISIBLE
                    tv_nomor_mesin?.visibility = if (result?.machine_number.isNullOrEmpty()) GONE else VISIBLE
                    tv_nomor_rangka?.visibility = if (result?.frame_number.isNullOrEmpty()) GONE else VISIBLE
                    // Late days are prefilled from the PPK; if late_days is null, toString writes
                    // the text "null" into the field.
                    et_keterlambatan?.setText(result?.late_days.toString())
                }
            }
            Const.RequestCode.SELECT_AGENCY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = data?.getParcelableExtra<Agency?>("agency")
                    selectedAgency = result
                    // A returned agency fills the card; a null result resets it to the "Pilih
                    // Mitra" prompt and hides the name and phone.
                    selectedAgency?.let {
                        tv_agency_name.text = it.name
                        tv_agency_email.text = it.email
                        tv_agency_phone.text = it.phoneNumber
                        tv_agency_name.visibility = VISIBLE
                        tv_agency_phone.visibility = VISIBLE
                    }

                    if (selectedAgency == null) {
                        tv_agency_name.visibility = GONE
                        tv_agency_phone.visibility = GONE
                        tv_agency_phone.text = "Pilih Mitra"
                    }

                    adjustSubmitButton()
                }
            }
            // The type value set by the image click decides which slot the picked image fills:
            // KTP_PELUNAS for KTP, SURAT_PERNYATAAN for the statement letter.
            ImagePicker.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri: Uri? = data?.data
                    // Only the matching Uri is replaced, so picking again in one slot leaves the
                    // other slot untouched.
                    if (type == KTP_PELUNAS) {
                        ktpPelunasUri = uri
                        iv_ktp_pelunas?.let {
                            Glide.with(it.context).load(
                                ktpPelunasUri
                            ).into(it)
                        }
                        iv_delete_ktp_pelunas?.visibility = VISIBLE
                    } else {
                        suratPernyataanUri = uri
                        iv_surat_pernyataan?.let {
                            Glide.with(it.context).load(
                                suratPernyataanUri
                            ).into(it)
                        }
                        iv_delete_surat_pernyataan?.visibility = VISIBLE
                    }
                    adjustSubmitButton()

                    saveImageToPicturesDir(requireContext(), uri!!)
                } else if (resultCode == ImagePicker.RESULT_ERROR) {
                    Toast.makeText(
                        requireContext(),
                        ImagePicker.getError(data),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // This is the GPS resolution dialog. If the user enables it, the settings check runs
            // again.
            Const.RequestCode.REQUEST_LOCATION_CHECK_SETTINGS -> {
                if (resultCode == Activity.RESULT_OK) {
                    checkLocationSetting()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
                }
            }
        }
    }

    /**
     * Starts from enabled and clears the flag on every failed rule. All text fields must be
     * non-blank and a location must be known. Create mode also needs a PPK and both images. Edit
     * mode needs an image only in a slot whose stored image was deleted. Example: in edit mode
     * with the KTP deleted and nothing picked, the button stays disabled.
     */
    private fun adjustSubmitButton() {
        var isEnable = true
        // The agency is only required while the agency option is checked.
        if (rbForAgency.isChecked) {
            if (selectedAgency == null) isEnable = false
        }
        if (et_nama_pelunas?.text.isNullOrBlank()) isEnable = false
        if (et_nomor_telepon?.text.isNullOrBlank()) isEnable = false
        if (et_keterlambatan?.text.isNullOrBlank()) isEnable = false
        if (et_waktu?.text.isNullOrBlank()) isEnable = false
        if (et_nominal_pelunasan?.text.isNullOrBlank()) isEnable = false
        if (et_kronologis?.text.isNullOrBlank()) isEnable = false
        // A coordinate of exactly 0.0 counts as no location yet, because that is the field's
        // initial value.
        if (latitude == 0.0 || longitude == 0.0) isEnable = false
        if (memo == null) {
            if (ppk == null) isEnable = false
            if (ktpPelunasUri == null || suratPernyataanUri == null) isEnable = false
        } else {
            if (ktpDeleted) {
                if (ktpPelunasUri == null) {
                    isEnable = false
                }
            }

            if (suratDeleted) {
                if (suratPernyataanUri == null) {
                    isEnable = false
                }
            }
        }

        b_submit?.isEnabled = isEnable
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationPermission() {
        // The permission result may arrive after the fragment is detached, and requireContext
        // would then throw, so nothing happens in that case.
        if (isAdded) {
            // Compares the granted constant with the result of checkSelfPermission; if they match,
            // updates start on the main looper, so the callback runs on the UI thread.
            when (PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) -> {
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
                else -> {
                    // The answer comes back in onRequestPermissionsResult, which calls this method
                    // again once the permission is granted.
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        Const.RequestCode.REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION
                    )
                }
            }
        }
    }

    /**
     * First the device location settings are checked. Only on success is permission checked and
     * updates started. A resolvable failure offers the system dialog, which answers with request
     * code REQUEST_LOCATION_CHECK_SETTINGS.
     */
    private fun checkLocationSetting() {
        // The success and failure listeners are attached to the same task, and only one of them
        // runs.
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnSuccessListener {
            checkLocationPermission()
        }

        task.addOnFailureListener {
            if (it is ResolvableApiException) {
                // The settings button's listener is set only after show(), which keeps it bound to
                // this failure's resolution intent.
                gpsDialog.show()

                gpsDialog.findViewById(R.id.b_settings)
                    ?.setOnClickListener { _ ->
                        gpsDialog.dismiss()

                        try {
                            // Show the system dialog for enabling gps
                            startIntentSenderForResult(
                                it.resolution.intentSender, Const.RequestCode.REQUEST_LOCATION_CHECK_SETTINGS, null, 0, 0, 0, null
                            )
                        } catch (sendEx: IntentSender.SendIntentException) {
                            showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
                        }
                    }
            } else {
                showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
            }
        }
    }

    /**
     * Writes to the status views only while a context exists, but the button state is rechecked in
     * any case.
     */
    private fun setAddress(address: String) {
        context?.let {
            pb_handling_report?.visibility = GONE
            iv_status?.visibility = VISIBLE
            tv_status?.text = "Lokasi terkini anda"
            tv_address?.text = address
            tv_address?.visibility = VISIBLE
        }
        adjustSubmitButton()
    }

    private fun checkPermissionAndOpenImagePicker() {
        // The picker opens only if the storage permission check in checkStoragePermission lets its
        // block run.
        checkStoragePermission { openImagePicker() }
    }

    private fun openImagePicker() {
        // Picks are cropped and limited to 620 by 620 pixels and to a compressed size of 512; the
        // result returns under ImagePicker.REQUEST_CODE.
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(620, 620)
            .start()
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun createMemo() {
        // create ktp image multipart
        val multipartRequests = mutableListOf<MultipartBody.Part>()

        // An image part is added only for a slot with a picked Uri, so in edit mode an untouched
        // stored image sends no part. The Uri's path is used directly as a file path.
        ktpPelunasUri?.path?.let {
            val ktpMultipart = createFileMultipartBody(
                "memo[identity_image_attributes][image]", File(it)
            )
            multipartRequests.add(ktpMultipart)
        }

        // create surat pernyataan image multipart
        suratPernyataanUri?.path?.let {
            val suratPernyataanMultipartImage = createFileMultipartBody(
                "memo[document_image_attributes][image_attributes][image]", File(
                    it
                )
            )
            multipartRequests.add(suratPernyataanMultipartImage)
        }

        // create string multipart
        val map = HashMap<String, RequestBody>()
        // The memo type is fixed, so every request sent from this screen is a repayment memo.
        map["memo[memo_type]"] = createStringMultipartBody("repayment_memo")
        // With no PPK, the value becomes the text "null".
        map["memo[bad_credit_id]"] = createStringMultipartBody(ppk?.id.toString())
        map["memo[name]"] = createStringMultipartBody(et_nama_pelunas?.text.toString())
        // Restores the leading zero the phone field keeps out; "8123" is sent as "08123".
        map["memo[phone_number]"] =
            createStringMultipartBody("0${et_nomor_telepon?.text}")
        map["memo[late_days]"] = createStringMultipartBody(et_keterlambatan?.text.toString())
        // Sends the plain digits: "1.500.000" becomes "1500000".
        map["memo[nominal_price]"] =
            createStringMultipartBody(et_nominal_pelunasan?.text.toString().replace(".", ""))
        map["memo[chronological]"] = createStringMultipartBody(et_kronologis?.text.toString())
        map["memo[appointment_note]"] = createStringMultipartBody(et_waktu?.text.toString())
        map["memo[user_lat]"] = createStringMultipartBody(latitude.toString())
        map["memo[user_lng]"] = createStringMultipartBody(longitude.toString())
        // created_for is sent only when the agency option is checked and an agency has been
        // chosen; otherwise the key is left out.
        if (rbForAgency.isChecked) {
            selectedAgency?.let {
                map["memo[created_for]"] = createStringMultipartBody(it.id.toString())
            }
        }

        // Both branches send the same parts and map and differ only in the endpoint, edit taking
        // the memo id. The progress dialog opens on subscribe and closes on both success and
        // error.
        val disposable = if (memo == null) {
            apiService.createMemo(multipartRequests, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgressDialog()
                }
                .subscribe(
                    {
                        closeProgressDialog()
                        // If the host activity has a parent, the OK result is set on that parent;
                        // otherwise it is set on the host activity itself, before closeActivity
                        // runs.
                        activity?.parent?.run {
                            setResult(Activity.RESULT_OK)
                            closeActivity()
                        } ?: run {
                            activity?.setResult(Activity.RESULT_OK)
                            closeActivity()
                        }

                    },
                    { throwable ->
                        closeProgressDialog()
                        // Errors are reported only while the fragment still has a context, and the
                        // form stays open for another attempt.
                        context?.let { ErrorHandler().showError(it, throwable) }
                    }
                )
        } else {
            apiService.editMemo(memo?.id!!, multipartRequests, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgressDialog()
                }
                .subscribe(
                    {
                        closeProgressDialog()
                        activity?.parent?.run {
                            setResult(Activity.RESULT_OK)
                            closeActivity()
                        } ?: run {
                            activity?.setResult(Activity.RESULT_OK)
                            closeActivity()
                        }
                    },
                    { throwable ->
                        closeProgressDialog()
                        context?.let { ErrorHandler().showError(it, throwable) }
                    }
                )
        }
        // The subscription is kept in compositeDisposable, which this fragment shares with
        // getEdit.
        disposable.addTo(compositeDisposable)
    }

    private fun getEdit(memo: Memo) {
        // Loads the stored detail of the memo, and on success fills the form and only then starts
        // locating. If loading fails, location is never requested, so coordinates stay 0.0 and
        // submit stays disabled.
        val disposable = apiService.getEditMemo(memo.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressDialog()
            }
            .subscribe({
                closeProgressDialog()
                init(it)
                showProgressDialog("Mencari lokasi anda saat ini")
                checkLocationSetting()
            },
                {
                    closeProgressDialog()
                    context?.let { context -> ErrorHandler().showError(context, it) }
                }
            )
        disposable.addTo(compositeDisposable)
    }

    /**
     * Fills the form from the stored memo. The PPK card is locked, the agency radio is set, the
     * text fields are filled and the stored images are shown. The image Uris stay null, so those
     * images are not sent again unless the user replaces them. Each setText and radio change
     * passes through the listeners from onViewCreated.
     */
    @SuppressLint("SetTextI18n")
    private fun init(item: MemoDetail) {
        ll_revision?.visibility = VISIBLE
        tv_reason?.text = item.am_note ?: ""
        // In edit mode the PPK cannot be changed, and the arrow is hidden to match.
        cv_pilih_ppk?.isEnabled = false
        ppk = item.ppk
        tv_pilih_ppk?.visibility = GONE
        tv_name?.text = ppk?.ppk_name ?: ""
        tv_name?.visibility = VISIBLE
        iv_right_arrow?.visibility = INVISIBLE
        tv_id?.text = ppk?.ppk_id ?: ""
        tv_id?.visibility = VISIBLE
        adjustSubmitButton()
        tv_category?.text = "Kategori : ${(ppk?.vehicle_category ?: "").humanizeCollateralCategory()}"
        tv_nomor_plat?.text = "Nomor Plat : ${ppk?.vehicle_license ?: ""}"
        tv_brand?.text = "Brand : ${ppk?.vehicle_brand ?: ""}"
        tv_jenis_kendaraan?.text = "Jenis Kendaraan : ${ppk?.vehicle_type ?: ""}"
        tv_warna?.text = "Warna : ${ppk?.vehicle_color ?: ""}"
        tv_tahun?.text = "Tahun : ${ppk?.year ?: ""}"
        tv_nomor_mesin?.text = "Nomor Mesin : ${ppk?.machine_number ?: ""}"
        tv_nomor_rangka?.text = "Nomor Rangka : ${ppk?.frame_number ?: ""}"
        tv_outstanding?.text = "Outstanding : ${ppk?.outstanding ?: ""}"

        // The let is called on the value without a null check, so it always runs; a null agency
        // clears selectedAgency and selects the not-for-agency option.
        item.agency.let { agency ->
            selectedAgency = agency

            if (agency != null) {
                // Checking the radio fires the group listener, which shows the agency card and
                // rechecks the button.
                rbForAgency.isChecked = true
                tv_agency_name.text = agency.name
                tv_agency_email.text = agency.email
                tv_agency_phone.text = agency.phoneNumber
                tv_agency_name.visibility = VISIBLE
                tv_agency_phone.visibility = VISIBLE
            }

            if (selectedAgency == null) {
                rbNotForAgency.isChecked = true
                tv_agency_phone.text = "Pilih Mitra"
                tv_agency_name.visibility = GONE
                tv_agency_phone.visibility = GONE
            }
        }

        et_nama_pelunas?.setText(item.name ?: "")

        // Drops the first character of the stored number to fit the field's no-leading-zero rule:
        // "08123" becomes "8123".
        val phoneNumber = item.phone_number?.removeRange(0, 1)
        et_nomor_telepon?.setText(phoneNumber)

        et_keterlambatan?.setText(item.late_days.toString())
        // The nominal watcher reformats this stored amount and sets nominal from it.
        et_nominal_pelunasan?.setText(item.nominal_price)
        et_waktu?.setText(item.appointment_note ?: "")
        et_kronologis?.setText(item.chronological ?: "")

        // A stored image only shows its URL and the delete icon. Pressing delete then sets
        // ktpDeleted or suratDeleted, and a new pick becomes required.
        item.identity_image?.let {
            iv_ktp_pelunas?.let { imageView ->
                Glide.with(imageView.context).load(
                    it.image?.url ?: ""
                ).into(imageView)
            }

            iv_delete_ktp_pelunas?.visibility = VISIBLE
            adjustSubmitButton()
        }

        item.form_image?.let {
            iv_surat_pernyataan?.let { imageView ->
                Glide.with(imageView.context).load(
                    it.image?.url ?: ""
                ).into(imageView)
            }

            iv_delete_surat_pernyataan?.visibility = VISIBLE
            adjustSubmitButton()
        }
    }

    companion object {
        private const val ARG_MEMO = "arg_memo"

        /**
         * Passing a memo opens the edit flow; passing none, or null, opens the create flow.
         */
        fun newInstance(memo: Memo? = null): FragmentMemoPelunasan {
            return FragmentMemoPelunasan().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MEMO, memo)
                }
            }
        }
    }


}
