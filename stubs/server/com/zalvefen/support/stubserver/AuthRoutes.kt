// Stand-in for the app's collector backend (tests and the start command only): sign-in, sign-out, forgotten password, app version.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse

object AuthRoutes : Routes {

    override fun register(r: Router) {
        r.post("sessions", public = true, handler = ::login)
        r.delete("sessions", handler = ::logout)
        r.post("users/forgot_password", public = true, handler = ::forgotPassword)
        r.get("mobile/version", public = true, handler = ::version)
    }

    /** Form user[phone_number], user[password], user[mobile_version], user[push_token]. */
    private fun login(req: Req): MockResponse {
        val phone = req.field("user[phone_number]")?.trim().orEmpty()
        val password = req.field("user[password]").orEmpty()
        val user = req.store.userByPhone(phone)
        if (phone.isEmpty() || password.isEmpty() || user == null || user.password != password) {
            return Reply.errors(422, listOf("Nomor telepon atau kata sandi salah"))
        }
        req.field("user[mobile_version]")?.let { user.mobileVersion = it }
        req.field("user[push_token]")?.let { user.pushToken = it }
        return Reply.ok(user.toJson(req.store.issueToken(user)))
    }

    private fun logout(req: Req): MockResponse {
        req.token?.let { req.store.revokeToken(it) }
        return Reply.noContent()
    }

    /** Form user[phone_number]. A known number gets a reset code, kept in store.passwordResets. */
    private fun forgotPassword(req: Req): MockResponse {
        val phone = req.field("user[phone_number]")?.trim().orEmpty()
        if (phone.isEmpty()) return Reply.errors(422, listOf("Nomor telepon tidak boleh kosong"))
        val user = req.store.userByPhone(phone)
            ?: return Reply.errors(422, listOf("Nomor telepon tidak terdaftar"))
        val code = String.format("%06d", (req.store.randomHex(4).toLong(16) % 1_000_000))
        req.store.passwordResets.add(PasswordReset(user.id, phone, code, req.store.now()))
        return Reply.message(200, "Kode atur ulang kata sandi telah dikirim ke nomor $phone")
    }

    private fun version(req: Req): MockResponse =
        Reply.ok(mapOf("version" to req.store.mobileVersion, "map_interval" to req.store.mapInterval))
}
