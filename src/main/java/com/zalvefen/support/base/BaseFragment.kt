/*
 * Base for fragments that bundles an Rx subscription container created in onCreate and disposed in
 * onDestroy, lazily built dialogs, one runtime-permission flow and navigation helpers. A
 * permission check stores the caller's callbacks in fields. It then runs the grant callback at
 * once, shows the confirmation dialog, or launches the request, and the launcher's result later
 * reads those fields. Dialogs that need a context are built on first use, so they must first be
 * touched while the fragment is attached.
 */
package com.zalvefen.support.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    /**
     * Reading this before onCreate throws, and after onDestroy it is already disposed.
     */
    protected lateinit var compositeDisposable: CompositeDisposable

    /**
     * Not cancelable, so it closes only through a dismiss call such as closeProgressDialog;
     * showProgressDialog replaces its text on every call.
     */
    private val mDialogProgress: MaterialDialog by lazy {
        MaterialDialog.Builder(requireContext())
            .content(getString(R.string.msg_please_wait))
            .progress(true, 0)
            .cancelable(false)
            .build()
    }

    private val mDialogInfo: MaterialDialog by lazy {
        MaterialDialog.Builder(requireContext())
            .build()
    }

    /**
     * Dialogs listed here are cancelled in onDestroy; the confirmation dialog adds itself when
     * first built.
     */
    val alertDialogsToClear = mutableListOf<AlertDialog>()

    /**
     * One instance serves every confirmation; each showPositiveConfirmationDialog call rewrites
     * its texts and click listeners.
     */
    private val positiveConfirmationDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setView(R.layout.dialog_alert)
            .setCancelable(false).create().also {
                alertDialogsToClear.add(it)
            }
    }

    /**
     * Registered while the fragment is constructed; the result lambda reads the callback fields
     * only when the result arrives, so it runs whichever callbacks the latest
     * checkRequiredPermission call stored.
     */
    private val requestRequiredPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            onPermissionGranted?.invoke()
        } else {
            onPermissionDenied?.invoke()
        }
    }

    private var onPermissionGranted: (() -> Unit)? = null

    private var onPermissionDenied: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        alertDialogsToClear.forEach {
            it.cancel()
        }

        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Stores both callbacks for the launcher, then picks one path. If the permission is already
     * granted, onPermissionGranted runs at once with no prompt. If a rationale should be shown,
     * the confirmation dialog explains it; confirming launches the system request and cancelling
     * calls onPermissionDenied. Otherwise the request is launched directly.
     */
    fun checkRequiredPermission(permission: String, rationaleMessage: String, onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit) {
        this.onPermissionGranted = onPermissionGranted
        this.onPermissionDenied = onPermissionDenied

        when {
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED -> {
                onPermissionGranted()
            }

            shouldShowRequestPermissionRationale(permission) -> {
                showPositiveConfirmationDialog(rationaleMessage,
                    onBtnConfirmClicked = {
                        requestRequiredPermission.launch(permission)
                    },
                    onBtnCancelClicked = onPermissionDenied
                )
            }

            else -> {
                requestRequiredPermission.launch(permission)
            }
        }
    }

    /**
     * Runs onGranted once pictures may be stored: from Q onward at once, before Q after asking for
     * WRITE_EXTERNAL_STORAGE; a refusal shows an info dialog.
     */
    fun checkStoragePermission(onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGranted()
        } else {
            checkRequiredPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.requires_write_external_storage_permission),
                onGranted,
                { showInfoDialog(getString(R.string.msg_need_permission_storage)) })
        }
    }

    //region Dialogs
    fun showProgressDialog(text: String? = null) {
        // A null text falls back to the default wait message, so custom text from an earlier call
        // is not kept.
        mDialogProgress.setContent(text ?: getString(R.string.msg_please_wait))
        mDialogProgress.show()
    }

    fun showInfoDialog(message: String) {
        mDialogInfo.setContent(message)
        mDialogInfo.show()
    }

    fun showErrorDialog(title: String) {
        // Built anew on each call and not cancelable; its close button both dismisses it and
        // finishes the host activity.
        val dialog: MaterialDialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_error, false)
            .build()

        dialog.setCancelable(false)

        val tvDesc = dialog.findViewById(R.id.tv_desc) as TextView
        val btnClose = dialog.findViewById(R.id.btn_close) as Button

        tvDesc.text = title
        btnClose.setOnClickListener {
            dialog.dismiss()
            closeActivity()
        }

        dialog.show()
    }

    fun showPositiveConfirmationDialog(title: String, btnConfirmText: String = getString(R.string.yes), btnCancelText: String = getString(R.string.no), onBtnConfirmClicked: () -> Unit = {}, onBtnCancelClicked: () -> Unit = {}) {
        val dialog: AlertDialog = positiveConfirmationDialog

        // show() comes first because the dialog's layout is inflated on show; before that
        // findViewById would return null and the !! below would throw.
        dialog.show()

        val tvDesc: TextView = dialog.findViewById<TextView>(R.id.tvDesc)!!
        val btnSubmit: Button = dialog.findViewById<Button>(R.id.btn_submit)!!
        val btnCancel: Button = dialog.findViewById<Button>(R.id.btn_cancel)!!
        val ibClose: ImageView = dialog.findViewById<ImageView>(R.id.ib_close)!!

        tvDesc.text = title
        btnSubmit.text = btnConfirmText
        btnCancel.text = btnCancelText

        // Each listener dismisses before running its callback; the close icon behaves like the
        // cancel button.
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            onBtnConfirmClicked()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
            onBtnCancelClicked()
        }

        ibClose.setOnClickListener {
            dialog.dismiss()
            onBtnCancelClicked()
        }
    }

    fun closeProgressDialog() {
        // isAdded is tested first so that, once detached, the lazy dialog is never built through
        // requireContext, which would throw.
        if (isAdded && mDialogProgress.isShowing) {
            mDialogProgress.dismiss()
        }
    }

    fun closeInfoDialog() {
        if (isAdded && mDialogInfo.isShowing) {
            mDialogInfo.dismiss()
        }
    }
    //endregion

    //region Navigation
    fun closeActivity() {
        if (!isAdded) return

        requireActivity().finish()
    }

    fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    fun closePage() {
        // If the fragment manager's back stack has entries, one is popped; otherwise there is
        // nothing to pop, so the host activity is finished.
        if (parentFragmentManager.backStackEntryCount > 0) {
            closeFragment()
        } else {
            closeActivity()
        }
    }

    fun navigateTo(page: Int) {
        val intent = Intent(requireContext(), ActFrame::class.java)
        intent.putExtra("page", page)
        startActivity(intent)
    }

    fun navigateTo(containerViewId: Int, fragment: BaseFragment, addToBackStack: Boolean = false) {
        // Returns silently when not attached to an activity; the container's fragment is replaced,
        // and addToBackStack(null) is used only when asked, so back can restore the replaced
        // fragment.
        val activity = activity ?: return
        activity.supportFragmentManager
            .beginTransaction()
            .replace(containerViewId, fragment)
            .apply {
                if (addToBackStack) {
                    addToBackStack(null).commit()
                } else {
                    commit()
                }
            }
    }

    fun navigateToWithResult(page: Int, requestCode: Int) {
        val intent = Intent(requireContext(), ActFrame::class.java)
        intent.putExtra("page", page)
        // The result comes back to this fragment's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode)
    }

    fun navigateToClearTask(activity: Activity) {
        // Starts the given activity's class as the root of a new task, dropping the activities of
        // the current task.
        val intent = Intent(context, activity.javaClass)
        // CLEAR_TASK has an effect only when combined with NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
    //endregion
}
