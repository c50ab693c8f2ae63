/*
 * Lists the memos the server reports under the "finish" status, one page at a time, with
 * pull-to-refresh and further pages loaded on scroll. onViewCreated wires the swipe layout and the
 * list, then calls refresh, which drops pending requests and starts again from page 1 through
 * getActivities. Each reply passes through resetLoader and then replaces or extends the adapter's
 * rows, with page, isLoading and isLoadMore shared between the loader and the scroll listener.
 * Tapping a row starts MemoDetailActivity with the memo as an extra, and no result is expected.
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
import com.zalvefen.support.activity.MemoDetailActivity
import com.zalvefen.support.adapter.MemoRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class FragmentSelesai : BaseFragment() {

    /**
     * Created in onCreate rather than with the view, so its rows survive a view being destroyed
     * and rebuilt.
     */
    private lateinit var memoRecyclerAdapter: MemoRecyclerAdapter
    /**
     * Page number sent with the next request; reset to 1 only by refresh.
     */
    private var page = 1
    /**
     * Guards the scroll listener against starting a load while one is pending.
     */
    private var isLoading = false
    /**
     * True only after a reply of a full page, which is the sign that more may follow.
     */
    private var isLoadMore = false

    val apiService by inject<ApiService>()

    companion object {
        fun newInstance(): FragmentSelesai {
            return FragmentSelesai()
        }
    }

    // Load list memo
    private fun getActivities() {
        isLoading = true
        context?.let {
            // Fetched off the main thread; results and errors are handled back on the main thread.
            apiService.getMemo("finish", page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ memoList ->
                        if (isAdded) {
                            // Must come before the page increment below: it reads page for the
                            // progress bar and clears isLoadMore, which the full-page test may
                            // then set again.
                            resetLoader()

                            if (page == 1) {
                                memoRecyclerAdapter.clearObjects() // swipe to refresh
                            }

                            memoRecyclerAdapter.addObjects(memoList)


                            // If the limit were 10, a reply of 10 items moves page from 1 to 2 and
                            // allows another load, while a reply of 9 leaves isLoadMore false.
                            if (memoList.size >= Const.MAX_ITEM_PER_PAGE) {
                                page++
                                isLoadMore = true
                            }
                        }
                    }, { error ->
                        if (isAdded) {
                            resetLoader()
                            // The isAdded check above means the fragment is attached, so context
                            // is present.
                            ErrorHandler().showError(context!!, error)
                        }
                    })
                    .addTo(compositeDisposable)
        }
    }

    private fun resetLoader() {
        // The progress bar belongs to the first-page load only.
        if (page == 1) {
            view?.findViewById<ProgressBar>(R.id.pb_selesai)?.visibility = View.GONE
        }
        // A reply that finds the view already destroyed only updates the flags.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.srl_selesai)?.isRefreshing == true) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srl_selesai)?.isRefreshing = false
        }
        isLoading = false
        isLoadMore = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recycler view adapter
        memoRecyclerAdapter = MemoRecyclerAdapter(onItemClick = { memo -> context?.let {
            // Every memo opens the same detail screen, whatever its type.
            val intent = Intent(it, MemoDetailActivity::class.java)
            intent.putExtra("memo", memo)

            // Started from this fragment directly, with no request code.
            startActivity(intent)
        }})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_selesai, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_selesai)?.let { swipeRefreshLayout ->
            swipeRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(swipeRefreshLayout.context, R.color.soft_blue)
            )
            swipeRefreshLayout.setOnRefreshListener {
                refresh()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_selesai)?.let { recyclerView ->
            if (recyclerView.layoutManager == null) {
                // Added only when the list has no layout manager yet.
                recyclerView.layoutManager = LinearLayoutManager(
                        recyclerView.context,
                        LinearLayoutManager.VERTICAL,
                        false
                )
            }
            // Keeps an adapter that is already attached instead of setting it again.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = memoRecyclerAdapter
            }
            // The listener is a single field, so every view it is added to shares the same paging
            // flags.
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
                // Example: 5 rows visible from position 15 in a list of 20 gives 5 + 15 >= 20,
                // which counts as the end.
                val pastVisibleItems = (it as LinearLayoutManager).findFirstVisibleItemPosition()

                // Load the next page once the end of the list is reached
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // A value of -1 means no row is visible, so no load starts.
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
     * Runs from the swipe listener and from onViewCreated.
     */
    fun refresh() {
        // A load still in flight is dropped, so that its late reply is not read as page 1.
        compositeDisposable.clear()
        // Page 1 makes the next reply clear the adapter before adding its items.
        page = 1
        getActivities()
    }
}
