/*
 * Holds one logged network exchange as an immutable protocol-buffer message and converts it to and
 * from the proto3 wire format and Android parcels. The constructor fields carry timing,
 * addressing, status and size numbers plus raw header and body bytes, and each field defaults to
 * its proto3 identity value: 0, false, an empty string or empty bytes. ADAPTER is the one codec:
 * encodedSize, both encode overloads and decode share the same tag-to-field table, and CREATOR
 * parcels entries through that adapter. Tags the adapter does not recognise are kept in
 * unknownFields, which copy, equals, hashCode and re-encoding carry along and only redact drops.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor property maps to one proto tag, 1 through 19, in declaration order, and
 * schemaIndex follows that order from 0. OMIT_IDENTITY means a field equal to its default is not
 * written at all, so on the wire a default value and an absent field look the same, and decoding
 * either yields the default. The four ByteString fields hold raw header and body bytes exactly as
 * stored, while the size fields are separate Long numbers that nothing here checks against those
 * byte lengths. unknownFields holds already-encoded bytes for tags outside 1 to 19 and is passed
 * to the superclass together with ADAPTER.
 */
class TrafficLogEntry(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "timestampMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val timestamp_ms: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val method: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val host: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val path: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val port: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val protocol: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "requestSize",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val request_size: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "responseSize",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val response_size: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "statusCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val status_code: Int = 0,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "contentType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val content_type: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val sni: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "appPackage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val app_package: String = "",
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "durationMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val duration_ms: Int = 0,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "mitmDecrypted",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
    )
    val mitm_decrypted: Boolean = false,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "requestHeaders",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14,
    )
    val request_headers: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "responseHeaders",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15,
    )
    val response_headers: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "requestBody",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 16,
    )
    val request_body: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "responseBody",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 17,
    )
    val response_body: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "compactLine",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 18,
    )
    val compact_line: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TrafficLogEntry, Nothing>(ADAPTER, unknownFields) {
    // Calling newBuilder always throws AssertionError, so it cannot be used to derive a modified
    // entry; use copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every parameter defaults to the current value, so naming only the changed fields gives a new
    // entry that differs in just those fields. Because unknownFields is also kept by default,
    // unrecognised tags survive a copy unless the caller overrides them, which is how redact
    // clears them.
    fun copy(
        timestamp_ms: Long = this.timestamp_ms,
        method: String = this.method,
        host: String = this.host,
        path: String = this.path,
        port: Int = this.port,
        protocol: String = this.protocol,
        request_size: Long = this.request_size,
        response_size: Long = this.response_size,
        status_code: Int = this.status_code,
        content_type: String = this.content_type,
        sni: String = this.sni,
        app_package: String = this.app_package,
        duration_ms: Int = this.duration_ms,
        mitm_decrypted: Boolean = this.mitm_decrypted,
        request_headers: ByteString = this.request_headers,
        response_headers: ByteString = this.response_headers,
        request_body: ByteString = this.request_body,
        response_body: ByteString = this.response_body,
        compact_line: String = this.compact_line,
        unknownFields: ByteString = this.unknownFields
    ): TrafficLogEntry = TrafficLogEntry(timestamp_ms, method, host, path,
            port, protocol, request_size, response_size, status_code, content_type,
            sni, app_package, duration_ms, mitm_decrypted, request_headers, response_headers,
            request_body, response_body, compact_line, unknownFields)

    // Equality needs the same class and equal values in all nineteen fields plus unknownFields.
    // ByteString fields compare by content, not identity. Two entries whose known fields match but
    // which were decoded from inputs with different extra tags are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrafficLogEntry) return false
        // unknownFields is compared first, before any of the named fields.
        if (unknownFields != other.unknownFields) return false
        if (timestamp_ms != other.timestamp_ms) return false
        if (method != other.method) return false
        if (host != other.host) return false
        if (path != other.path) return false
        if (port != other.port) return false
        if (protocol != other.protocol) return false
        if (request_size != other.request_size) return false
        if (response_size != other.response_size) return false
        if (status_code != other.status_code) return false
        if (content_type != other.content_type) return false
        if (sni != other.sni) return false
        if (app_package != other.app_package) return false
        if (duration_ms != other.duration_ms) return false
        if (mitm_decrypted != other.mitm_decrypted) return false
        if (request_headers != other.request_headers) return false
        if (response_headers != other.response_headers) return false
        if (request_body != other.request_body) return false
        if (response_body != other.response_body) return false
        if (compact_line != other.compact_line) return false
        return true
    }

    // Combines unknownFields and all nineteen fields with the multiplier 37, and Int overflow
    // simply wraps. The result is stored in the superclass field hashCode, so later calls skip the
    // work. That is sound only because every property is a val and never changes after
    // construction.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the hash as not yet computed. An entry whose real hash happens to be 0 is
        // recomputed on every call but still returns the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // The Long hash XORs the upper and lower 32 bits of timestamp_ms, so two timestamps
            // that differ only in a way that cancels out between those halves get the same
            // contribution.
            result = result * 37 + java.lang.Long.hashCode(timestamp_ms)
            result = result * 37 + method.hashCode()
            result = result * 37 + host.hashCode()
            result = result * 37 + path.hashCode()
            // Int fields such as port, status_code and duration_ms are added directly with no
            // hashing step.
            result = result * 37 + port
            result = result * 37 + protocol.hashCode()
            result = result * 37 + java.lang.Long.hashCode(request_size)
            result = result * 37 + java.lang.Long.hashCode(response_size)
            result = result * 37 + status_code
            result = result * 37 + content_type.hashCode()
            result = result * 37 + sni.hashCode()
            result = result * 37 + app_package.hashCode()
            result = result * 37 + duration_ms
            result = result * 37 + mitm_decrypted.hashCode()
            result = result * 37 + request_headers.hashCode()
            result = result * 37 + response_headers.hashCode()
            result = result * 37 + request_body.hashCode()
            result = result * 37 + response_body.hashCode()
            result = result * 37 + compact_line.hashCode()
            // Caches the computed value; a race between threads at most computes the same number
            // twice.
            super.hashCode = result
        }
        return result
    }

    // Builds a one-line dump of every named field in declaration order; unknownFields is not
    // included.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "timestamp_ms=$timestamp_ms"
        // String fields pass through sanitize before being embedded, so the text appears in
        // escaped form rather than raw.
        result += """method=${sanitize(method)}"""
        result += """host=${sanitize(host)}"""
        result += """path=${sanitize(path)}"""
        result += "port=$port"
        result += """protocol=${sanitize(protocol)}"""
        result += "request_size=$request_size"
        result += "response_size=$response_size"
        result += "status_code=$status_code"
        result += """content_type=${sanitize(content_type)}"""
        result += """sni=${sanitize(sni)}"""
        result += """app_package=${sanitize(app_package)}"""
        result += "duration_ms=$duration_ms"
        result += "mitm_decrypted=$mitm_decrypted"
        // ByteString fields are inserted through ByteString's own toString rather than sanitize,
        // so header and body bytes are shown in okio's rendering of raw bytes.
        result += "request_headers=$request_headers"
        result += "response_headers=$response_headers"
        result += "request_body=$request_body"
        result += "response_body=$response_body"
        result += """compact_line=${sanitize(compact_line)}"""
        // The output is the class name, then every field as name=value separated by comma and
        // space, all inside braces, for example TrafficLogEntry{timestamp_ms=5, …,
        // compact_line=…}.
        return result.joinToString(prefix = "TrafficLogEntry{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Fixed serial number for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The codec used by the constructor, CREATOR and any code that serialises entries. It
         * declares length-delimited encoding, proto3 syntax, the type URL
         * type.googleapis.com/hcore.TrafficLogEntry and the schema path v2/hcore/hcore.proto. Its
         * size, encode and decode methods must agree field for field on tag numbers, scalar types
         * and which values are skipped.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TrafficLogEntry> = object :
                ProtoAdapter<TrafficLogEntry>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    TrafficLogEntry::class, 
                    "type.googleapis.com/hcore.TrafficLogEntry", 
                    Syntax.PROTO_3, 
                    null, 
                    "v2/hcore/hcore.proto"
                ) {
            // Returns the exact byte count that encode will write, starting from the raw length of
            // unknownFields and adding key plus payload for each non-default field. For example,
            // timestamp_ms=1000 adds 3 bytes: a 1-byte key for tag 1 and 2 varint bytes, because
            // 1000 needs 10 bits. Setting method to GET adds 5 more: the key, a 1-byte length and
            // the 3 characters. Any change to a skip condition here must match both encode
            // overloads, or a length prefix computed from this size will disagree with the bytes
            // written.
            override fun encodedSize(`value`: TrafficLogEntry): Int {
                var size = value.unknownFields.size
                if (value.timestamp_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_ms)
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
                if (value.host != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.host)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
                // INT32 fields use plain varints, so a negative port, status_code or duration_ms
                // costs 10 payload bytes plus its key.
                if (value.port != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.port)
                if (value.protocol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.protocol)
                if (value.request_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.request_size)
                if (value.response_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.response_size)
                if (value.status_code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.status_code)
                if (value.content_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.content_type)
                if (value.sni != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.sni)
                if (value.app_package != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.app_package)
                if (value.duration_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.duration_ms)
                // Only true contributes, at 2 bytes: a 1-byte key and a 1-byte value.
                if (value.mitm_decrypted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.mitm_decrypted)
                // ByteString compares by content, so any non-empty header buffer counts. For 10
                // bytes of request_headers this adds 12: a 1-byte key (15 shifted left 3, OR 2, is
                // 122, below 128), a 1-byte length and the 10 bytes.
                if (value.request_headers != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(15, value.request_headers)
                // From tag 16 on the key needs two varint bytes, because 16 shifted left 3, OR 2,
                // is 130, which exceeds 127. That makes the fixed overhead here one byte larger
                // than for tag 15.
                if (value.response_headers != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(16, value.response_headers)
                if (value.request_body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(17, value.request_body)
                if (value.response_body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(18, value.response_body)
                if (value.compact_line != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.compact_line)
                return size
            }

            // Writes fields forward in ascending tag order, skipping defaults by the same tests as
            // encodedSize.
            override fun encode(writer: ProtoWriter, `value`: TrafficLogEntry) {
                if (value.timestamp_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ms)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
                if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.port)
                if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.protocol)
                if (value.request_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_size)
                if (value.response_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.response_size)
                if (value.status_code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.status_code)
                if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.content_type)
                if (value.sni != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sni)
                if (value.app_package != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.app_package)
                if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.duration_ms)
                if (value.mitm_decrypted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.mitm_decrypted)
                if (value.request_headers != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 15, value.request_headers)
                if (value.response_headers != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 16, value.response_headers)
                if (value.request_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 17, value.request_body)
                if (value.response_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 18, value.response_body)
                if (value.compact_line != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.compact_line)
                // Unknown bytes are copied through verbatim after the known fields, so tags from a
                // newer schema survive a decode–encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends each write, so fields are issued in descending tag order
            // with unknownFields first. The finished bytes then match the forward encoder's
            // layout, with known fields ascending and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: TrafficLogEntry) {
                // Written first, so these bytes end up at the very end of the output.
                writer.writeBytes(value.unknownFields)
                if (value.compact_line != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.compact_line)
                if (value.response_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 18, value.response_body)
                if (value.request_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 17, value.request_body)
                if (value.response_headers != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 16, value.response_headers)
                if (value.request_headers != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 15, value.request_headers)
                if (value.mitm_decrypted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.mitm_decrypted)
                if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.duration_ms)
                if (value.app_package != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.app_package)
                if (value.sni != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sni)
                if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.content_type)
                if (value.status_code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.status_code)
                if (value.response_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.response_size)
                if (value.request_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_size)
                if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.protocol)
                if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.port)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
                // Written last, so tag 1 ends up at the front of the output, as in the forward
                // encoder.
                if (value.timestamp_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ms)
            }

            // Starts each local at its identity value, so any field missing from the input comes
            // out as its default. This mirrors the encoder's omission of defaults.
            override fun decode(reader: ProtoReader): TrafficLogEntry {
                var timestamp_ms: Long = 0L
                var method: String = ""
                var host: String = ""
                var path: String = ""
                var port: Int = 0
                var protocol: String = ""
                var request_size: Long = 0L
                var response_size: Long = 0L
                var status_code: Int = 0
                var content_type: String = ""
                var sni: String = ""
                var app_package: String = ""
                var duration_ms: Int = 0
                var mitm_decrypted: Boolean = false
                var request_headers: ByteString = ByteString.EMPTY
                var response_headers: ByteString = ByteString.EMPTY
                var request_body: ByteString = ByteString.EMPTY
                var response_body: ByteString = ByteString.EMPTY
                var compact_line: String = ""
                // forEachTag walks every tag in the message and returns the bytes collected by
                // readUnknownField as the unknownFields value. If a tag appears more than once,
                // the later assignment overwrites the earlier one, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Tag numbers and scalar adapters here must match those in encode; a
                        // mismatch would place values into the wrong properties without any error.
                        1 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
                        2 -> method = ProtoAdapter.STRING.decode(reader)
                        3 -> host = ProtoAdapter.STRING.decode(reader)
                        4 -> path = ProtoAdapter.STRING.decode(reader)
                        // INT32 decoding takes the varint and keeps the low 32 bits, so a value
                        // written as a 10-byte negative varint comes back as the original negative
                        // Int.
                        5 -> port = ProtoAdapter.INT32.decode(reader)
                        6 -> protocol = ProtoAdapter.STRING.decode(reader)
                        7 -> request_size = ProtoAdapter.INT64.decode(reader)
                        8 -> response_size = ProtoAdapter.INT64.decode(reader)
                        9 -> status_code = ProtoAdapter.INT32.decode(reader)
                        10 -> content_type = ProtoAdapter.STRING.decode(reader)
                        11 -> sni = ProtoAdapter.STRING.decode(reader)
                        12 -> app_package = ProtoAdapter.STRING.decode(reader)
                        13 -> duration_ms = ProtoAdapter.INT32.decode(reader)
                        14 -> mitm_decrypted = ProtoAdapter.BOOL.decode(reader)
                        15 -> request_headers = ProtoAdapter.BYTES.decode(reader)
                        16 -> response_headers = ProtoAdapter.BYTES.decode(reader)
                        17 -> request_body = ProtoAdapter.BYTES.decode(reader)
                        18 -> response_body = ProtoAdapter.BYTES.decode(reader)
                        19 -> compact_line = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The arguments follow the constructor's positional order, so reordering the
                // properties requires changing this call and copy together.
                return TrafficLogEntry(timestamp_ms, method, host, path, port, protocol, request_size, response_size, status_code, content_type, sni, app_package, duration_ms, mitm_decrypted, request_headers, response_headers, request_body, response_body, compact_line, unknownFields)
            }

            // Clears only unknownFields. No named field is marked for redaction, so method, host,
            // path, headers, bodies and every other named field pass through unchanged.
            override fun redact(`value`: TrafficLogEntry): TrafficLogEntry = value.copy(unknownFields =
                    ByteString.EMPTY)
        }

        /**
         * Parcelable factory that rebuilds entries from parcels by decoding through ADAPTER, so
         * parcels carry the same wire bytes as the proto encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficLogEntry> = AndroidMessage.newCreator(ADAPTER)
    }
}
