/*
 * Resolves ApiService from the given component's Koin scope, using the stored qualifier and
 * parameters, each time it is invoked.
 */
package com.zalvefen.support.fragment.detail

import android.content.ComponentCallbacks
import com.zalvefen.support.api.ApiService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FragmentHandlingReportInject(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ApiService> {
    override fun invoke(): ApiService {
        return thisInject.getKoinScope().get<ApiService>(ApiService::class, qualifier, parameters)
    }
}
