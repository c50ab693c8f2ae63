/*
 * Searches vehicles by the number typed in et_number, lists the results, and shows the detail of a
 * tapped vehicle in a single reused dialog. onCreate builds the adapter and the dialog.
 * onActivityCreated wires the search button and pull-to-refresh to search() and attaches the
 * adapter and layout manager. search() resets page to 1 before calling searchCar. The response
 * handler clears the list on page 1, switches between the found and not-found views, appends the
 * results and advances page when a page is full. Both network calls subscribe on io, observe on
 * the main thread, and check isAdded before touching views.
 */
package com.zalvefen.support.fragment.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.CarRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.Car
import com.zalvefen.support.model.CarDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class FragmentCariJaminan : BaseFragment() {

    private val apiService: ApiService by inject()
    private lateinit var carRecyclerAdapter: CarRecyclerAdapter
    /**
     * Page 1 marks a fresh search: the response replaces the list and decides which result views
     * are visible.
     */
    private var page = 1
    /**
     * isLoading is set when a search starts and cleared by resetLoader. isLoadMore is set only
     * when a full page arrives and is also cleared by resetLoader.
     */
    private var isLoading = false
    private var isLoadMore = false
    private lateinit var dialog: MaterialDialog

    companion object {
        fun newInstance() = FragmentCariJaminan()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A tap on a row fetches that car's detail.
        carRecyclerAdapter = CarRecyclerAdapter(onItemClick = {
            getDetail(it)
        })
        // The dialog is built only if a context exists at onCreate, and showDialog relies on it
        // being built.
        context?.let {
            dialog = MaterialDialog.Builder(it)
                .customView(R.layout.dialog_car_detail, false)
                .build()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cari_jaminan, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The button and pull-to-refresh both go through search(), so each one restarts at page 1.
        view?.findViewById<AppCompatButton>(R.id.b_cari)?.setOnClickListener {
            search()
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.srl_search)?.apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    context,
                    R.color.soft_blue
                )
            )
            setOnRefreshListener {
                search()
            }
        }

        // The adapter and layout manager are set only when missing, so a recreated view gets the
        // same adapter and its current items back.
        if (view?.findViewById<RecyclerView>(R.id.rv_search)?.adapter == null) {
            view?.findViewById<RecyclerView>(R.id.rv_search)?.adapter = carRecyclerAdapter
        }

        view?.findViewById<RecyclerView>(R.id.rv_search)?.apply {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    private fun getDetail(car: Car) {
        if (context == null) {
            return
        }

        apiService.getCarDetail(car.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressDialog()
            }
            .subscribe({ response ->
                closeProgressDialog()
                // isAdded stops the callback from touching the UI once the fragment has been
                // removed.
                if (isAdded && response != null) {
                    showDialog(response)
                }
            }, {
                closeProgressDialog()
                if (isAdded && it != null) {
                    ErrorHandler().showError(requireContext(), it)
                }
            })
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the activity's window token, so the keyboard closes whichever view has focus.
        imm.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    private fun resetLoader() {
        // Only a fresh search hides both result views; the subscriber then shows the one that
        // applies.
        if (page == 1) {
            view?.findViewById<LinearLayoutCompat>(R.id.ll_found)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_not_found)?.visibility = View.GONE
        }

        val srlSearch = view?.findViewById<SwipeRefreshLayout>(R.id.srl_search)
        // Stops the pull-to-refresh spinner once a response or an error arrives.
        if (srlSearch?.isRefreshing == true) {
            srlSearch?.isRefreshing = false
        }

        isLoading = false
        isLoadMore = false
    }

    private fun search() {
        val numberSearch = view?.findViewById<AppCompatEditText>(R.id.et_number)?.text.toString()
        hideKeyboard()
        page = 1
        searchCar(numberSearch)
    }

    private fun searchCar(numberSearch: String) {
        isLoading = true

        if (context == null) {
            return
        }

        // Only the query is sent; page affects only how the response is merged into the list.
        apiService.searchCar(numberSearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (isAdded) {
                    resetLoader()
                    if (page == 1) {
                        // Clearing on page 1 makes a new search replace the old list instead of
                        // adding to it.
                        carRecyclerAdapter.clearObjects()
                    }
                    response?.let {
                        if (page == 1) {
                            // The empty check runs only on page 1, so the not-found text appears
                            // only for a fresh search with no results.
                            if (it.isEmpty()) {
                                view?.findViewById<AppCompatTextView>(R.id.tv_not_found)?.visibility =
                                    View.VISIBLE
                            } else {
                                view?.findViewById<AppCompatTextView>(R.id.tv_not_found)?.visibility =
                                    View.GONE

                                view?.findViewById<LinearLayoutCompat>(R.id.ll_found)?.visibility =
                                    View.VISIBLE
                            }
                        }
                        carRecyclerAdapter.addObjects(it)
                        // a full page means more results may follow
                        if (it.size >= Const.MAX_ITEM_PER_PAGE) {
                            // With page at 2, a later response skips the clear and the
                            // found/not-found switching and is only appended.
                            page++
                            isLoadMore = true
                        }
                    }
                }
            }, {
                if (isAdded) {
                    // Errors reset the loader too, so the spinner and flags never stay set after a
                    // failed search.
                    resetLoader()
                    it?.let {
                        ErrorHandler().showError(requireContext(), it)
                    }
                }
            })
    }

    /**
     * Reuses the single dialog: the close listener and every field are rewritten on each call, and
     * missing values become empty strings.
     */
    private fun showDialog(carDetail: CarDetail) {
        (dialog.findViewById(R.id.b_close) as? AppCompatImageView)?.setOnClickListener {
            dialog.dismiss()
        }

        (dialog.findViewById(R.id.tv_plat_number) as? AppCompatTextView)?.text =
            carDetail.police_number ?: ""
        (dialog.findViewById(R.id.tv_data) as? AppCompatTextView)?.text = carDetail.data ?: ""
        (dialog.findViewById(R.id.tv_nomor_id) as? AppCompatTextView)?.text = carDetail.car_id ?: ""
        (dialog.findViewById(R.id.tv_produk) as? AppCompatTextView)?.text = carDetail.product ?: ""
        (dialog.findViewById(R.id.tv_wilayah) as? AppCompatTextView)?.text = carDetail.area ?: ""
        (dialog.findViewById(R.id.tv_cabang) as? AppCompatTextView)?.text = carDetail.branch ?: ""
        (dialog.findViewById(R.id.tv_debitur) as? AppCompatTextView)?.text = carDetail.debtor ?: ""
        (dialog.findViewById(R.id.tv_jt) as? AppCompatTextView)?.text = carDetail.due_date ?: ""
        (dialog.findViewById(R.id.tv_merek_mobil) as? AppCompatTextView)?.text = carDetail.brand ?: ""
        (dialog.findViewById(R.id.tv_model) as? AppCompatTextView)?.text = carDetail.model ?: ""
        (dialog.findViewById(R.id.tv_warna) as? AppCompatTextView)?.text = carDetail.color ?: ""
        (dialog.findViewById(R.id.tv_tahun) as? AppCompatTextView)?.text = carDetail.year ?: ""

        // Dismissing first means a dialog that is already showing is shown again with the new
        // content.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.show()
    }
}
