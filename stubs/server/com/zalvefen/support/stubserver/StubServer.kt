// Stand-in for the app's collector backend (tests and the start command only): the server on a loopback port.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger

/**
 * An in-memory replacement of the collector backend. `start()` answers the base URL that takes the
 * place of ApiUrl.DOMAIN; the API is under `api/v1/`, stored uploads under `uploads/`.
 */
class StubServer(val store: Store = Store.load()) : Closeable {

    /** The areas of the API; a new area is one more entry here. */
    private val areas: List<Routes> = listOf(
        AuthRoutes,
        AccountRoutes,
        CarRoutes,
        ProfileRoutes,
        ReportRoutes,
        ReSurveyRoutes,
        VerifyRoutes,
        AbsentRoutes,
        MemoRoutes,
        TaskRoutes,
        ActionRoutes,
        MemoFormRoutes
    )

    private val router = Router().also { r -> areas.forEach { it.register(r) } }
    private val server = MockWebServer()

    /** "http://127.0.0.1:PORT/" after start(). */
    var baseUrl: String = ""
        private set

    fun start(): String {
        quietLogger.level = Level.WARNING
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        synchronized(store) { store.baseUrl = baseUrl }
        return baseUrl
    }

    override fun close() {
        server.shutdown()
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return Reply.notFound()
        val method = request.method ?: "GET"
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        return try {
            synchronized(store) {
                when {
                    segments.size == 2 && segments[0] == "uploads" && method == "GET" -> upload(segments[1])
                    segments.size > 2 && segments[0] == "api" && segments[1] == "v1" ->
                        api(request, method, segments.drop(2), url.queryParameterNames.associateWith { url.queryParameterValues(it).map { v -> v ?: "" } })
                    else -> Reply.notFound()
                }
            }
        } catch (e: BadRequest) {
            Reply.error(400, e.message ?: "Permintaan tidak valid")
        } catch (e: Exception) {
            e.printStackTrace()
            Reply.error(500, "Terjadi kesalahan pada server: $e")
        }
    }

    private fun upload(name: String): MockResponse {
        val file = store.uploads[name] ?: return Reply.notFound()
        return Reply.bytes(file.contentType ?: "application/octet-stream", file.bytes)
    }

    private fun api(request: RecordedRequest, method: String, path: List<String>, query: Map<String, List<String>>): MockResponse {
        val match = router.find(method, path) ?: return Reply.notFound()
        val token = request.getHeader("Authorization")
            ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
            ?.substring("Bearer ".length)?.trim()
        val user = token?.let { store.userForToken(it) }
        if (!match.route.public && user == null) return Reply.unauthorized()
        val req = Req(
            store = store,
            method = method,
            path = path.joinToString("/"),
            params = match.params,
            query = query,
            headers = request.headers,
            body = request.body.readByteArray(),
            currentUser = user,
            token = if (user != null) token else null
        )
        return match.route.handler(req)
    }

    private companion object {
        /** Held here so the level set on it is not lost when the logger is collected. */
        val quietLogger: Logger = Logger.getLogger(MockWebServer::class.java.name)
    }
}
