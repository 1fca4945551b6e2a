// Stand-in for the app's REST backend, which can't be had here: a JDK HttpServer on a loopback port that routes /api/v8/... requests to the handlers in Routes*.kt.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An answer other than 200, e.g. `Reply(201, body)`. */
class Reply(val status: Int, val body: Any?)

/** One request: path ids, query, JSON body and the bearer token. */
class Req(val method: String, val path: String, val ids: List<Int>, val query: Map<String, String>,
          val body: JsonElement?, private val authorization: String?, private val store: Store) {
    val json: JsonObject get() = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    val id get() = ids.first()
    val token get() = authorization?.trim()?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    /** The signed-in user of the Authorization header, or 401. */
    fun user(): UserRec = token?.let { store.tokens[it] }?.let { store.users[it] } ?: fail(401, "Unauthorized")
    fun userOrNull(): UserRec? = token?.let { store.tokens[it] }?.let { store.users[it] }
}

// ---- reading JSON the app sends (numbers may come as strings and the other way round; null = absent) ----
fun JsonObject?.el(k: String): JsonElement? = this?.get(k)?.takeIf { !it.isJsonNull }
fun JsonObject?.str(k: String): String? = el(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject?.int(k: String): Int? = str(k)?.trim()?.toDoubleOrNull()?.toInt()
fun JsonObject?.dbl(k: String): Double? = str(k)?.trim()?.toDoubleOrNull()
fun JsonObject?.bool(k: String): Boolean? = str(k)?.toBoolean()
fun JsonObject?.obj(vararg keys: String): JsonObject? = keys.firstNotNullOfOrNull { k -> el(k)?.takeIf { it.isJsonObject }?.asJsonObject }
fun JsonObject?.arr(vararg keys: String): List<JsonObject> =
    keys.firstNotNullOfOrNull { k -> el(k)?.takeIf { it.isJsonArray }?.asJsonArray }?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: listOf()

fun obj(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = linkedMapOf(*pairs)
fun message(text: String) = obj("message" to text)

object BackendServer {
    val store = Store()
    private class Route(val method: String, val regex: Regex, val handler: (Req) -> Any?)
    private val routes = mutableListOf<Route>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null

    /** Registers a handler; `{id}` in [path] matches a number, passed in [Req.ids]. Paths are matched without ".json". */
    fun on(method: String, path: String, handler: (Req) -> Any?) {
        routes.add(Route(method, Regex(path.replace("{id}", "(\\d+)")), handler))
    }

    /** Starts once on 127.0.0.1 with an ephemeral port; answers the base URL "http://127.0.0.1:<port>/". */
    @Synchronized
    fun start(): String {
        val running = server ?: run {
            registerUserRoutes(); registerOrderRoutes(); registerShopRoutes()
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { handle(it) }
                executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
                start()
                server = this
            }
        }
        return "http://127.0.0.1:${running.address.port}/"
    }

    /** Clears all state back to the seed. */
    fun reset() = store.reset()

    /** The Spaces (S3) upload: PUT /<bucket>/<key> keeps the object's bytes; the ETag is their MD5, as S3 answers. */
    private fun putObject(ex: HttpExchange) {
        val raw = ex.requestBody.readBytes()
        val chunked = ex.requestHeaders.getFirst("x-amz-content-sha256").orEmpty().startsWith("STREAMING-")
        val bytes = if (chunked) decodeAwsChunked(raw) else raw
        // The Authorization header and its signature are never checked here, so every PUT is kept;
        // S3 rejects a request whose signature does not match with 403.
        synchronized(store) { store.objects[ex.requestURI.path.removePrefix("/")] = bytes }
        println("[spaces] PUT ${ex.requestURI.path} (${bytes.size} bytes)")
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        ex.responseHeaders.add("ETag", "\"$md5\"")
        ex.sendResponseHeaders(200, -1)
        ex.close()
    }

    /** The Spaces download: GET /<bucket>/<key> answers the kept object's bytes, or 404. */
    private fun getObject(ex: HttpExchange) {
        val bytes = synchronized(store) { store.objects[ex.requestURI.path.removePrefix("/")] }
        println("[spaces] GET ${ex.requestURI.path} -> ${if (bytes == null) 404 else 200}")
        // A missing key answers 404 with an empty body in this stub; S3 answers it with an XML
        // error body whose code is NoSuchKey.
        if (bytes == null) ex.sendResponseHeaders(404, -1) else ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    /** aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... up to a chunk of size 0. */
    private fun decodeAwsChunked(raw: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var i = 0
        while (i < raw.size) {
            val lineEnd = (i until raw.size - 1).first { raw[it] == '\r'.code.toByte() && raw[it + 1] == '\n'.code.toByte() }
            // The chunk-signature after ';' is dropped unchecked, where S3 verifies each chunk's
            // signature against the one before it.
            val size = String(raw, i, lineEnd - i).substringBefore(';').trim().toInt(16)
            if (size == 0) break
            out.write(raw, lineEnd + 2, size)
            i = lineEnd + 2 + size + 2
        }
        return out.toByteArray()
    }

    private fun handle(ex: HttpExchange) {
        var status: Int
        var body: Any?
        val path = ex.requestURI.path.trimEnd('/').removeSuffix(".json")
        if (ex.requestMethod == "PUT" && !path.startsWith("/api/")) return putObject(ex)
        if (ex.requestMethod == "GET" && !path.startsWith("/api/")) return getObject(ex)
        try {
            val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val text = ex.requestBody.reader().readText()
            val json = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrElse { fail(400, "Malformed JSON body") }
            val match = routes.firstNotNullOfOrNull { r ->
                if (r.method == ex.requestMethod) r.regex.matchEntire(path)?.let { r to it } else null
            } ?: fail(404, "No route for ${ex.requestMethod} $path")
            val req = Req(ex.requestMethod, path, match.second.groupValues.drop(1).map { it.toInt() }, query, json,
                ex.requestHeaders.getFirst("Authorization"), store)
            val result = synchronized(store) { match.first.handler(req) }
            if (result is Reply) { status = result.status; body = result.body } else { status = 200; body = result }
        } catch (e: ApiError) {
            status = e.status; body = message(e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500; body = message("Internal error: $e")
        }
        println("[backend] ${ex.requestMethod} ${ex.requestURI} -> $status")
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
