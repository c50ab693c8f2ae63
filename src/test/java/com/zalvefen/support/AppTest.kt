package com.zalvefen.support

import android.os.Looper
import com.google.gson.Gson
import com.zalvefen.support.di.API_DOMAIN_PROPERTY
import com.zalvefen.support.model.User
import com.zalvefen.support.stubserver.StubServer
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The real app (manifest Application, Koin, Retrofit) against the stub server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer()
        System.setProperty(API_DOMAIN_PROPERTY, server.start())
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(API_DOMAIN_PROPERTY)
        stopKoin()
    }

    /** A stored session for the seeded user with this phone, as a login leaves it; today's attendance counts as done. */
    protected fun signIn(phone: String): User {
        val json = synchronized(server.store) {
            val user = server.store.userByPhone(phone)!!
            // main opens the attendance page and the periodic report while they are undone
            server.store.markReportedInCurrentSlot(user)
            server.store.markAttendedToday(user)
            Gson().toJson(user.toJson(server.store.issueToken(user)))
        }
        val user = Gson().fromJson(json, User::class.java)
        Hawk.put(Const.Key.AUTH_TOKEN, user.authentication_token)
        Hawk.put(Const.Key.USER, user)
        return user
    }

    /** Runs the main looper until the condition holds; the app's calls answer on Rx io threads. */
    protected fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    companion object {
        const val PASSWORD = "rahasia123"
        const val FIELD_COLLECTOR = "081200000001"
        const val SUPERVISOR = "081200000004"
    }
}
