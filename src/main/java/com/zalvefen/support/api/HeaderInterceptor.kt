/*
 * Adds "Authorization: Bearer <token>" to each outgoing OkHttp request when an auth_token is
 * stored in Hawk. With nothing stored, the empty-string default passes the request through
 * unchanged.
 */
package com.zalvefen.support.api

import com.orhanobut.hawk.Hawk

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String = Hawk.get("auth_token", "")
        val request = chain.request()

        return chain.proceed(
            if (token.isNotEmpty()) {
                //replica from the original request.
                request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            } else {
                request
            }
        )
    }
}
