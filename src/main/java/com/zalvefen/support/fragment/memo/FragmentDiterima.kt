/*
 * Shows the memos the server returns for the "approve" status as a paged list with
 * pull-to-refresh, and opens a memo's detail or an upload form from a row. refresh sets page to 1
 * and calls getActivities. A reply fills the adapter and, when the page is full, advances page and
 * sets isLoadMore so the scroll listener can fetch the next one. page, isLoading and isLoadMore
 * are shared by the listener, the loader and resetLoader, and replies are observed on the main
 * thread.
 */
package com.zalvefen.support.fragment.memo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.activity.MemoDetailActivity
import com.zalvefen.support.adapter.MemoRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class FragmentDiterima : BaseFragment() {

    val apiService by inject<ApiService>()
    /**
     * This is the next page to request; while it is 1 a reply replaces the list instead of
     * appending to it.
     */
    private var page = 1
    /**
     * This is set while a request is pending, so scrolling cannot start a second one.
     */
    private var isLoading = false
    /**
     * This is true only after the last reply held a full page; a short page or an error leaves it
     * false, which stops paging until refresh.
     */
    private var isLoadMore = false

    private lateinit var memoRecyclerAdapter : MemoRecyclerAdapter

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.layoutManager?.apply {
                val visibleItemCount = this.childCount
                val totalItemCount = this.itemCount
                // The cast relies on the LinearLayoutManager that onViewCreated installs when the
                // list has none.
                val firstVisibleItemPosition = (this as LinearLayoutManager).findFirstVisibleItemPosition()

                // Load the next page once the end of the list is reached
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                    if (!isLoading && isLoadMore) getActivities()
                }
            }
        }
    }

    companion object {
        fun newInstance() : FragmentDiterima {
            return FragmentDiterima()
        }
    }

    private fun getActivities() {
        isLoading = true

        context?.apply {
            // Replies that arrive after the fragment is detached are ignored by the isAdded
            // checks.
            apiService.getMemo("approve", page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { memos ->
                    if (!isAdded) return@subscribe
                    // resetLoader must run before page++ because it hides the progress bar only
                    // while page is still 1.
                    resetLoader()
                    if (page == 1) {
                        memoRecyclerAdapter.clearObjects()
                    }
                    memoRecyclerAdapter.addObjects(memos)
                    // A reply of at least MAX_ITEM_PER_PAGE memos moves page from 1 to 2 and
                    // re-enables loading; a shorter reply is treated as the last page.
                    if (memos.size >= Const.MAX_ITEM_PER_PAGE) {
                        page++
                        isLoadMore = true
                    }
                },
                { error ->
                    if (!isAdded) return@subscribe
                    resetLoader()
                    // page is left unchanged and isLoadMore stays false, so only a refresh
                    // retries.
                    ErrorHandler().showError(context!!, error)
                }
            ).addTo(compositeDisposable)
        }
    }

    private fun resetLoader() {
        if (page == 1) view?.findViewById<ProgressBar>(R.id.pb_proses)?.visibility = View.GONE
        if (view?.findViewById<SwipeRefreshLayout>(R.id.srl_proses)?.isRefreshing == true) view?.findViewById<SwipeRefreshLayout>(R.id.srl_proses)?.isRefreshing = false

        isLoading = false
        isLoadMore = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built once per fragment and outlives recreated views. Both callbacks pass
        // the memo as the "memo" extra and start through parentFragment with request code 6, so
        // the parent receives the result; without a parent nothing starts.
        memoRecyclerAdapter = MemoRecyclerAdapter(ArrayList(), {
            context?.apply {
                val memoDetailIntent = Intent(this, MemoDetailActivity::class.java)
                memoDetailIntent.putExtra("memo", it)
                parentFragment?.startActivityForResult(memoDetailIntent, 6)
            }
        }, {
            context?.apply {
                val formIntent = Intent(context, ActFrame::class.java)
                // The second callback opens ActFrame on the UNGGAH_STRUK page for the chosen memo.
                formIntent.putExtra("page", Const.Page.UNGGAH_STRUK)
                formIntent.putExtra("memo", it)
                parentFragment?.startActivityForResult(formIntent, 6)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_proses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SwipeRefreshLayout>(R.id.srl_proses)?.apply {
            this.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.soft_blue))
            this.setOnRefreshListener {
                refresh()
            }
        }

        view.findViewById<RecyclerView>(R.id.rv_proses)?.apply {
            // The manager and adapter are set only when absent, so the adapter kept from onCreate
            // is reused and its contents are not replaced here.
            if (this.layoutManager == null) {
                this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            }
            if (this.adapter == null) {
                this.adapter = memoRecyclerAdapter
            }

            // Each new view gets its own RecyclerView, so the listener is attached once per view.
            this.addOnScrollListener(onScrollListener)
        }

        // A recreated view keeps the adapter, so it reloads from the first page.
        refresh()
    }

    fun refresh() {
        // A load still in flight is dropped, so that its late reply is not read as page 1.
        compositeDisposable.clear()
        // The first reply to this call clears the adapter before adding memos.
        page = 1
        getActivities()
    }
}
