/*
 * Base ViewModel that disposes its Rx subscriptions when cleared and publishes navigation requests
 * as a page number with an optional bundle.
 */
package com.zalvefen.support.base

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()
    val pageToGo = MutableLiveData<Pair<Int, Bundle?>>()

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun navigateTo(page: Int, bundle: Bundle? = null) {
        // Uses setValue, so this must be called on the main thread.
        pageToGo.value = Pair(page, bundle)
    }
}
