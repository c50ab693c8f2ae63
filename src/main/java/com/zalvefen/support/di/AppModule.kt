/*
 * Koin definitions. There is one OkHttp client, one ApiService built by Retrofit on that client,
 * and factories for the landing and main view models that take the ApiService. Each request passes
 * the domain rewrite first and then HeaderInterceptor. Retrofit subscribes every call on the io
 * scheduler.
 */
package com.zalvefen.support.di

import com.zalvefen.support.Const
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ApiUrl
import com.zalvefen.support.api.HeaderInterceptor
import com.zalvefen.support.ui.landing.LandingViewModel
import com.zalvefen.support.ui.main.MainViewModel
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Setting that points the app at another server: when this system property holds a base URL
 * ("http://127.0.0.1:8080/"), requests to ApiUrl.DOMAIN go there instead.
 */
const val API_DOMAIN_PROPERTY = "zalvefen.api.domain"

private val domainInterceptor = Interceptor { chain ->
    val request = chain.request()
    val url = request.url.toString()
    // The property is read on every request, so a change applies from the next request on.
    val domain = System.getProperty(API_DOMAIN_PROPERTY)
    if (domain.isNullOrEmpty() || !url.startsWith(ApiUrl.DOMAIN)) {
        chain.proceed(request)
    } else {
        chain.proceed(request.newBuilder().url(domain + url.removePrefix(ApiUrl.DOMAIN)).build())
    }
}

val appModule = module {
    single {
        // The interceptors run in the order added, so HeaderInterceptor sees the request after any
        // rewrite.
        OkHttpClient.Builder()
            .addInterceptor(domainInterceptor)
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(Const.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(Const.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(Const.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .build()
    }
    single<ApiService> {
        Retrofit.Builder()
            .baseUrl(ApiUrl.DOMAIN)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            // several callers never leave the main thread themselves
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)
    }
    viewModel {
        val context = androidContext()
        // The second argument is the installed package's versionName.
        LandingViewModel(get(), context.packageManager.getPackageInfo(context.packageName, 0).versionName)
    }
    viewModel { MainViewModel(get()) }
}
