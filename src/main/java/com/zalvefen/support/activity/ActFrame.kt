/*
 * Hosts a single page, picked by the "page" extra, as a fragment in this activity. Some pages
 * receive a Parcelable or a list taken from the same intent. The periodic report uses a different
 * layout and container from every other page. A page number with no case finishes the activity at
 * once. After recreation nothing is added, because the FragmentManager puts back the fragment it
 * already had.
 */
package com.zalvefen.support.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.fragment.FragmentForgotPassword
import com.zalvefen.support.fragment.main.FragmentCariJaminan
import com.zalvefen.support.fragment.main.FragmentChangePassword
import com.zalvefen.support.fragment.main.FragmentProfile
import com.zalvefen.support.fragment.main.FragmentUpdateFoto
import com.zalvefen.support.fragment.FragmentLaporBerkala
import com.zalvefen.support.fragment.detail.FragmentHandlingReport
import com.zalvefen.support.fragment.memo.FragmentMemoPelunasan
import com.zalvefen.support.fragment.memo.FragmentMemoPenjualan
import com.zalvefen.support.fragment.detail.FragmentHandlingTscReport
import com.zalvefen.support.fragment.main.FragmentAbsent
import com.zalvefen.support.fragment.main.FragmentReportAbsent
import com.zalvefen.support.fragment.FragmentMemo
import com.zalvefen.support.fragment.memo.FragmentUnggahStruk
import com.zalvefen.support.fragment.detail.FragmentPhotoGallery

/**
 * Hosts the page named by the Int extra "page" in f_content (the periodic report: fl_content).
 */
class ActFrame : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = intent.getIntExtra(Const.Extra.PAGE, 0)
        // the periodic report swaps its form into activity_laporan's fl_content
        val laporan = page == Const.Page.LAPORAN_BERKALA
        setContentView(if (laporan) R.layout.activity_laporan else R.layout.activity_frame)
        // On recreation the FragmentManager restores the earlier fragment. Adding a new one here
        // would put a second copy on top of it.
        if (savedInstanceState != null) return
        val fragment = pageFragment(page)
        // The page value has no case in pageFragment, for example when the extra is missing and no
        // page constant equals 0. Nothing can be shown, so the activity closes.
        if (fragment == null) {
            finish()
            return
        }
        // The container id matches the layout chosen above.
        supportFragmentManager.beginTransaction().replace(if (laporan) R.id.fl_content else R.id.f_content, fragment).commit()
    }

    /**
     * Builds a new fragment on each call. The extras are read from the launching intent here;
     * getParcelableExtra and getParcelableArrayListExtra return null when the extra is absent, and
     * that null is passed on.
     */
    private fun pageFragment(page: Int): Fragment? = when (page) {
        Const.Page.FORGOT_PASSWORD -> FragmentForgotPassword()
        Const.Page.CARI_JAMINAN -> FragmentCariJaminan.newInstance()
        Const.Page.PROFILE -> FragmentProfile.newInstance()
        Const.Page.CHANGE_PASSWORD -> FragmentChangePassword.newInstance()
        Const.Page.UPDATE_SELFIE -> FragmentUpdateFoto.newInstance()
        Const.Page.LAPORAN_BERKALA -> FragmentLaporBerkala.newInstance()
        Const.Page.HANDLING_REPORT -> FragmentHandlingReport.newInstance(intent.getParcelableExtra(Const.Extra.DEBITUR))
        Const.Page.MEMO_PELUNASAN -> FragmentMemoPelunasan.newInstance(intent.getParcelableExtra(Const.Extra.MEMO))
        Const.Page.MEMO_PENJUALAN -> FragmentMemoPenjualan.newInstance(intent.getParcelableExtra(Const.Extra.MEMO))
        Const.Page.TSC_REPORT -> FragmentHandlingTscReport.newInstance(intent.getParcelableExtra(Const.Extra.SURVEY_DETAIL))
        Const.Page.ABSENT -> FragmentAbsent.newInstance()
        Const.Page.REPORT_ABSENT -> FragmentReportAbsent.newInstance()
        Const.Page.MEMO -> FragmentMemo()
        Const.Page.UNGGAH_STRUK -> FragmentUnggahStruk.newInstance(intent.getParcelableExtra(Const.Extra.MEMO))
        Const.Page.PHOTO_GALLERY -> FragmentPhotoGallery.newInstance(intent.getParcelableArrayListExtra(Const.Extra.IMAGES))
        else -> null
    }
}
