/*
 * Shows the memos the server reports under the "sent_back" status as a paged list, reloaded by
 * swipe and extended by scrolling. onViewCreated ends by calling refresh, which drops pending
 * requests, sets page back to 1 and calls getActivities. Each reply goes through resetLoader and
 * is then either put in place of the adapter's rows or added after them. page, isLoading and
 * isLoadMore are shared by the loader and the scroll listener: a further page is requested only
 * while no load runs and the last reply filled a whole page. Tapping a memo opens ActFrame through
 * the parent fragment with request code 6.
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
import com.zalvefen.support.adapter.MemoRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class FragmentRevisi : BaseFragment() {

    /**
     * Built once in onCreate, so it outlives each view and keeps its rows until a page-1 reply
     * clears them.
     */
    private lateinit var memoRecyclerAdapter: MemoRecyclerAdapter
    /**
     * Next page to request; it starts at 1 and grows only after a full page arrives.
     */
    private var page = 1
    /**
     * True from the start of a request until its reply or error is handled, which keeps the scroll
     * listener from starting a second load meanwhile.
     */
    private var isLoading = false
    /**
     * Set only after a full page, so a short or failed reply ends paging until the next refresh.
     */
    private var isLoadMore = false

    /**
     * Resolved lazily by Koin on first use.
     */
    val apiService by inject<ApiService>()

    companion object {
        fun newInstance(): FragmentRevisi {
            return FragmentRevisi()
        }
    }

    // Load list memo
    private fun getActivities() {
        isLoading = true
        context?.let {
            // The request runs on an IO thread and both callbacks run on the main thread.
            apiService.getMemo("sent_back", page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ memoList ->
                        if (isAdded) {
                            // Runs before the page check below, so the progress bar test sees page
                            // before it is advanced, and isLoadMore is cleared before the
                            // full-page test can set it again.
                            resetLoader()

                            if (page == 1) {
                                memoRecyclerAdapter.clearObjects() // swipe to refresh
                            }

                            memoRecyclerAdapter.addObjects(memoList)

                            // With a limit of 10, a reply of 10 items moves page from 1 to 2 and
                            // allows one more load, while a reply of 7 leaves page unchanged and
                            // paging stops.
                            if (memoList.size >= Const.MAX_ITEM_PER_PAGE) {
                                page++
                                isLoadMore = true
                            }
                        }
                    }, { error ->
                        if (isAdded) {
                            resetLoader()
                            // isAdded was checked above, so the fragment is attached and context
                            // is set here.
                            ErrorHandler().showError(context!!, error)
                        }
                    })
                    .addTo(compositeDisposable)
        }
    }

    private fun resetLoader() {
        // Only the first-page load uses the full-screen progress bar; later pages just reset the
        // flags.
        if (page == 1) {
            view?.findViewById<ProgressBar>(R.id.pb_revisi)?.visibility = View.GONE
        }
        // A reply that finds the view already destroyed only updates the flags.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.srl_revisi)?.isRefreshing == true) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srl_revisi)?.isRefreshing = false
        }
        isLoading = false
        isLoadMore = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recycler view adapter
        memoRecyclerAdapter = MemoRecyclerAdapter(onItemClick = { memo -> context?.let {
            // Only a type of exactly "Memo Penjualan" opens the MEMO_PENJUALAN page; every other
            // type opens MEMO_PELUNASAN.
            if (memo.memo_type == "Memo Penjualan") {
                val intent = Intent(it, ActFrame::class.java)
                intent.putExtra("memo", memo)
                intent.putExtra("page", Const.Page.MEMO_PENJUALAN)

                // The result goes to the parent fragment with request code 6; with no parent
                // fragment nothing starts.
                parentFragment?.startActivityForResult(intent, 6)
            } else {
                val intent = Intent(it, ActFrame::class.java)
                intent.putExtra("memo", memo)
                intent.putExtra("page", Const.Page.MEMO_PELUNASAN)

                parentFragment?.startActivityForResult(intent, 6)
            }
        }})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_revisi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_revisi)?.let { swipeRefreshLayout ->
            swipeRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(swipeRefreshLayout.context, R.color.soft_blue)
            )
            swipeRefreshLayout.setOnRefreshListener {
                refresh()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_revisi)?.let { recyclerView ->
            if (recyclerView.layoutManager == null) {
                // Set only when none is present, so an existing manager is kept.
                recyclerView.layoutManager = LinearLayoutManager(
                        recyclerView.context,
                        LinearLayoutManager.VERTICAL,
                        false
                )
            }
            // The adapter is reused across views, and this check avoids replacing one already
            // attached.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = memoRecyclerAdapter
            }
            recyclerView.addOnScrollListener(onScrollListener)
        }

        // A recreated view keeps the adapter, so it reloads from the first page.
        refresh()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.layoutManager?.let {
                val visibleItemCount = it.childCount
                val totalItemCount = it.itemCount
                // For example, 6 rows visible from position 14 in a list of 20 gives 6 + 14 >= 20,
                // so the end is reached.
                val pastVisibleItems = (it as LinearLayoutManager).findFirstVisibleItemPosition()

                // Load the next page once the end of the list is reached
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when nothing is shown, so an empty
                    // list never starts a load this way.
                    if (pastVisibleItems >= 0) {
                        if (!isLoading) {
                            if (isLoadMore) {
                                getActivities()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the swipe listener and by onViewCreated.
     */
    fun refresh() {
        // A load still in flight is dropped, so that its late reply is not read as page 1.
        compositeDisposable.clear()
        // With page 1 the reply clears the adapter first, so the list is replaced rather than
        // extended.
        page = 1
        getActivities()
    }
}
