/*
 * Shows memo lists under four tabs and, from a floating button, a dialog offering two kinds of new
 * memo. The four list fragments are created once with the host, handed to ViewPager2Adapter in tab
 * order, and kept in fields so the same instances can be refreshed later. Each dialog option
 * starts ActFrame for a result with request code 6. When that activity returns RESULT_OK,
 * onActivityResult waits 500 ms and then refreshes the lists that are added and visible.
 */
package com.zalvefen.support.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.adapter.ViewPager2Adapter
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.fragment.memo.FragmentDiterima
import com.zalvefen.support.fragment.memo.FragmentProses
import com.zalvefen.support.fragment.memo.FragmentRevisi
import com.zalvefen.support.fragment.memo.FragmentSelesai
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Hosts four memo lists in a ViewPager2 with tabs and a button that opens a dialog to start a new
 * memo.
 */
class FragmentMemo: BaseFragment() {

    /**
     * These are fields rather than being built per view, so onActivityResult reaches the same
     * fragments the adapter shows. Their order matches the tab order set in onViewCreated.
     */
    private val fragmentProcess = FragmentProses()
    private val fragmentDiterima = FragmentDiterima()
    private val fragmentRevisi = FragmentRevisi()
    private val fragmentSelesai = FragmentSelesai()

    /**
     * Kept so a second tap can close the open dialog and onDestroy can dismiss it. It stays null
     * until the button is first tapped.
     */
    private var dialogAdd : MaterialDialog? = null

    /**
     * Built lazily on first use in onActivityResult, which runs on the main thread, so it binds to
     * the main looper.
     */
    private val handler by lazy { Handler(Looper.myLooper()!!) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6 is the request code both dialog options pass to startActivityForResult. Any other
        // code, or a cancelled result, leaves the lists unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 6){
            // Refresh whichever list is on screen once a new memo has been saved
            handler.postDelayed({
                // The isAdded and isVisible checks skip pages that ViewPager2 has not created or
                // is not showing.
                if (fragmentProcess.isAdded && fragmentProcess.isVisible){ fragmentProcess.refresh() }
                if (fragmentDiterima.isAdded && fragmentDiterima.isVisible){ fragmentDiterima.refresh() }
                if (fragmentRevisi.isAdded && fragmentRevisi.isVisible){ fragmentRevisi.refresh() }
                if (fragmentSelesai.isAdded && fragmentSelesai.isVisible){ fragmentSelesai.refresh() }
            }, 500)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_memo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewPagerAdapter = ViewPager2Adapter(childFragmentManager,lifecycle)
        viewPagerAdapter.addFragment(fragmentProcess,"Pengajuan")
        viewPagerAdapter.addFragment(fragmentDiterima,"Diterima")
        viewPagerAdapter.addFragment(fragmentRevisi,"Revisi")
        viewPagerAdapter.addFragment(fragmentSelesai,"Selesai")

        view.findViewById<ViewPager2>(R.id.viewPager).adapter = viewPagerAdapter

        TabLayoutMediator(
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.viewPager)
        ) { tab, position ->
            tab.text = viewPagerAdapter.getTitles(position)
            view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                tab.position,
                true
            )
        }.attach()

        view.findViewById<FloatingActionButton>(R.id.fab_add)
            .setOnClickListener {
                showAddDialog()
            }
    }

    override fun onDestroy() {
        dialogAdd?.dismiss()
        super.onDestroy()
    }

    private fun showAddDialog(){
        // An open dialog is closed before a new one is built, so at most one is on screen.
        if(dialogAdd?.isShowing == true){
            dialogAdd?.dismiss()
        }
        dialogAdd = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_add_memo, false)
            .build()
        dialogAdd?.show()

        // The listeners are looked up after show(). A view id that is not in the custom layout is
        // skipped by the safe call.
        dialogAdd?.findViewById(R.id.iv_close)?.setOnClickListener {
            dialogAdd?.dismiss()
        }

        dialogAdd?.findViewById(R.id.tv_memo_pelunasan)?.setOnClickListener {
            val intent = Intent(requireContext(), ActFrame::class.java)
            // Both memo forms open inside ActFrame.
            intent.putExtra("page", Const.Page.MEMO_PELUNASAN)
            startActivityForResult(intent, 6)
            dialogAdd?.dismiss()
        }

        dialogAdd?.findViewById(R.id.tv_memo_penjualan)?.setOnClickListener {
            val intent = Intent(requireContext(), ActFrame::class.java)
            intent.putExtra("page", Const.Page.MEMO_PENJUALAN)
            startActivityForResult(intent, 6)
            dialogAdd?.dismiss()
        }
    }
}
