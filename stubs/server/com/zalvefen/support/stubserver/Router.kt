// Stand-in for the app's collector backend (tests and the start command only): routing, requests and replies.
package com.zalvefen.support.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.net.URLDecoder

/** One area of the backend (sessions, tasks, memos ...). Each area lives in its own file. */
interface Routes {
    fun register(r: Router)
}

/** A handler answers one request. */
typealias Handler = (Req) -> MockResponse

/**
 * Routes by method and path. Paths are relative to `api/v1/`, written as in ApiUrl, with `{name}`
 * for a path parameter ("bad_credits/{id}/action"). Every route needs a bearer token unless it is
 * registered with public = true.
 */
class Router {
    class Route(val method: String, val segments: List<String>, val public: Boolean, val handler: Handler)
    class Match(val route: Route, val params: Map<String, String>)

    private val routes = mutableListOf<Route>()

    fun get(path: String, public: Boolean = false, handler: Handler) = add("GET", path, public, handler)
    fun post(path: String, public: Boolean = false, handler: Handler) = add("POST", path, public, handler)
    fun patch(path: String, public: Boolean = false, handler: Handler) = add("PATCH", path, public, handler)
    fun put(path: String, public: Boolean = false, handler: Handler) = add("PUT", path, public, handler)
    fun delete(path: String, public: Boolean = false, handler: Handler) = add("DELETE", path, public, handler)

    fun add(method: String, path: String, public: Boolean, handler: Handler) {
        val segments = path.trim('/').split('/')
        require(routes.none { it.method == method && it.segments == segments }) { "duplicate route $method $path" }
        routes.add(Route(method, segments, public, handler))
    }

    /** Literal segments win over `{param}` ones, so "memos/new" is not taken as "memos/{id}". */
    fun find(method: String, segments: List<String>): Match? {
        var best: Match? = null
        var bestLiterals = -1
        for (route in routes) {
            if (route.method != method || route.segments.size != segments.size) continue
            val params = HashMap<String, String>()
            var literals = 0
            var ok = true
            for (i in segments.indices) {
                val pattern = route.segments[i]
                if (pattern.startsWith("{") && pattern.endsWith("}")) {
                    params[pattern.substring(1, pattern.length - 1)] = segments[i]
                } else if (pattern == segments[i]) {
                    literals++
                } else {
                    ok = false
                    break
                }
            }
            if (ok && literals > bestLiterals) {
                best = Match(route, params)
                bestLiterals = literals
            }
        }
        return best
    }
}

/** A file part of a multipart body. */
class FilePart(val name: String, val fileName: String, val contentType: String?, val bytes: ByteArray) {
    val size: Int get() = bytes.size
}

/** One request as the handlers see it: path parameters, query, form or multipart fields, the signed-in user. */
class Req(
    val store: Store,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val headers: Headers,
    val body: ByteArray,
    /** The signed-in user; null only on public routes. */
    val currentUser: StoredUser?,
    /** The bearer token of this request, when it had a valid one. */
    val token: String?
) {
    val contentType: String? = headers["Content-Type"]

    /** The signed-in user of a route that is not public. */
    val user: StoredUser get() = currentUser ?: throw IllegalStateException("route has no signed-in user")

    /** Fields of a form-urlencoded body, or the text parts of a multipart body. Keys as sent, e.g. "user[phone_number]". */
    val fields: Map<String, List<String>> by lazy {
        when {
            isMultipart() -> multipart.first
            contentType?.startsWith("application/x-www-form-urlencoded") == true -> parseUrlEncoded(body.toString(Charsets.UTF_8))
            else -> emptyMap()
        }
    }

    /** File parts of a multipart body, in the order sent. */
    val files: List<FilePart> get() = if (isMultipart()) multipart.second else emptyList()

    fun param(name: String): String = params[name] ?: throw IllegalArgumentException("no path parameter $name")
    fun intParam(name: String): Int? = params[name]?.toIntOrNull()
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun queryAll(name: String): List<String> = query[name] ?: emptyList()
    fun field(name: String): String? = fields[name]?.firstOrNull()
    fun fieldAll(name: String): List<String> = fields[name] ?: emptyList()
    fun files(name: String): List<FilePart> = files.filter { it.name == name }

    private fun isMultipart() = contentType?.startsWith("multipart/") == true

    private val multipart: Pair<Map<String, List<String>>, List<FilePart>> by lazy { parseMultipart() }

    private fun parseMultipart(): Pair<Map<String, List<String>>, List<FilePart>> {
        val texts = LinkedHashMap<String, MutableList<String>>()
        val files = ArrayList<FilePart>()
        val boundary = contentType?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw BadRequest("multipart body without boundary")
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = parseDisposition(part.headers["Content-Disposition"] ?: "")
                val name = disposition["name"] ?: ""
                val bytes = part.body.readByteArray()
                val fileName = disposition["filename"]
                if (fileName != null) {
                    files.add(FilePart(name, fileName, part.headers["Content-Type"], bytes))
                } else {
                    texts.getOrPut(name) { ArrayList() }.add(bytes.toString(Charsets.UTF_8))
                }
            }
        }
        return Pair(texts, files)
    }

    companion object {
        fun parseUrlEncoded(text: String): Map<String, List<String>> {
            val out = LinkedHashMap<String, MutableList<String>>()
            for (pair in text.split('&')) {
                if (pair.isEmpty()) continue
                val eq = pair.indexOf('=')
                val key = URLDecoder.decode(if (eq < 0) pair else pair.substring(0, eq), "UTF-8")
                val value = if (eq < 0) "" else URLDecoder.decode(pair.substring(eq + 1), "UTF-8")
                out.getOrPut(key) { ArrayList() }.add(value)
            }
            return out
        }

        /** `form-data; name="photo"; filename="a.jpg"` -> {name=photo, filename=a.jpg}. */
        fun parseDisposition(header: String): Map<String, String> {
            val out = HashMap<String, String>()
            for (item in header.split(';').drop(1)) {
                val eq = item.indexOf('=')
                if (eq < 0) continue
                out[item.substring(0, eq).trim().lowercase()] = item.substring(eq + 1).trim().removeSurrounding("\"")
            }
            return out
        }
    }
}

/** Thrown by a handler to answer 400 with a message. */
class BadRequest(message: String) : RuntimeException(message)

/** Replies in the shapes the app reads (ErrorHandler.getErrorMessage, UiHelper.getMessage). */
object Reply {
    val gson: Gson = GsonBuilder().create()

    fun json(code: Int, body: Any): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(if (body is String) body else gson.toJson(body))

    fun ok(body: Any) = json(200, body)
    fun created(body: Any) = json(201, body)

    /** `{"message": "..."}` */
    fun message(code: Int, text: String) = json(code, mapOf("message" to text))

    /** `{"errors": ["...", ...]}`: the app shows every entry, one per line. */
    fun errors(code: Int, messages: List<String>) = json(code, mapOf("errors" to messages))

    /** `{"errors": "..."}`: the app shows the string. */
    fun error(code: Int, message: String) = json(code, mapOf("errors" to message))

    /** `{"errors": {"password": ["..."]}}`: the app reads only the keys email, password and vehicle_image. */
    fun fieldErrors(code: Int, errors: Map<String, List<String>>) = json(code, mapOf("errors" to errors))

    fun noContent(): MockResponse = MockResponse().setResponseCode(204)

    fun bytes(contentType: String, bytes: ByteArray): MockResponse = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", contentType)
        .setBody(Buffer().write(bytes))

    fun notFound() = error(404, "Tidak ditemukan")
    fun unauthorized() = error(401, "Sesi Anda telah berakhir, silakan masuk kembali")
}
