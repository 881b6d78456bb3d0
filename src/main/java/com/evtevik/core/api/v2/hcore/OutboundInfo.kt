/*
 * Holds one outbound entry as an immutable proto3 message with sixteen known fields, including
 * name and type strings, a URL-test time and delay, optional IP info, selection and visibility
 * flags, host and port, traffic counters, and an optional nested selected outbound. The companion
 * ADAPTER moves instances to and from wire bytes: encodedSize and both encode methods skip fields
 * that hold their defaults, decode rebuilds an instance tag by tag, and any unrecognised tags are
 * kept as raw bytes so they survive a round trip. equals, hashCode, toString and copy all cover
 * the same sixteen fields, and all but toString also cover unknownFields. Because
 * group_selected_outbound is itself an OutboundInfo, encoding, decoding, equality, hashing and
 * redaction recurse down that chain. CREATOR lets instances cross Android Parcel boundaries
 * through the same adapter.
 */
package com.evtevik.core.api.v2.hcore

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import android.os.Parcelable
import java.time.Instant
import okio.ByteString

/**
 * Each property maps to the proto field number in its annotation's tag. Tag 13 sits between 7 and
 * 8 in schemaIndex order, and the adapter follows that order. OMIT_IDENTITY fields are left off
 * the wire when they equal their default, but ipinfo and group_selected_outbound have no such
 * label and are nullable. port is UINT32 held in a Kotlin Int, so wire values above Int.MAX_VALUE
 * read back as negative numbers.
 */
class OutboundInfo(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val tag: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val type: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "urlTestTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val url_test_time: Instant? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "urlTestDelay", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val url_test_delay: Int = 0,
    @field:WireField(adapter = "com.evtevik.core.api.v2.hcore.IpInfo#ADAPTER", schemaIndex = 4, tag = 5)
    val ipinfo: IpInfo? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isSelected", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val is_selected: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isGroup", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val is_group: Boolean = false,
    @field:WireField(adapter = "com.evtevik.core.api.v2.hcore.OutboundInfo#ADAPTER", jsonName = "groupSelectedOutbound", schemaIndex = 7, tag = 13)
    val group_selected_outbound: com.evtevik.core.api.v2.hcore.OutboundInfo? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isSecure", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 8)
    val is_secure: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isVisible", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9, tag = 9)
    val is_visible: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10, tag = 10)
    val port: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, tag = 11)
    val host: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "tagDisplay", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12, tag = 12)
    val tag_display: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13, tag = 14)
    val upload: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14, tag = 15)
    val download: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "groupSelectedTagDisplay", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15, tag = 16)
    val group_selected_tag_display: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OutboundInfo, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError, so there is no builder path here. Use copy to derive a changed
    // instance.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only when unknownFields and all sixteen fields match. The cheap
    // identity and type checks come first.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OutboundInfo) return false
        // Two messages with identical known fields but different preserved unknown bytes compare
        // unequal, so a decoded message carrying extra tags never equals a freshly built one.
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (type != other.type) return false
        if (url_test_time != other.url_test_time) return false
        if (url_test_delay != other.url_test_delay) return false
        if (ipinfo != other.ipinfo) return false
        if (is_selected != other.is_selected) return false
        if (is_group != other.is_group) return false
        // This recurses into the nested message's equals, so the cost grows with the depth of the
        // selected-outbound chain.
        if (group_selected_outbound != other.group_selected_outbound) return false
        if (is_secure != other.is_secure) return false
        if (is_visible != other.is_visible) return false
        if (port != other.port) return false
        if (host != other.host) return false
        if (tag_display != other.tag_display) return false
        if (upload != other.upload) return false
        if (download != other.download) return false
        if (group_selected_tag_display != other.group_selected_tag_display) return false
        return true
    }

    // Cached in the base class field; 0 means not computed yet
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero is the "not computed" sentinel. If the real hash happens to come out as 0, it is
        // recomputed on every call instead of being served from the cache.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, using
            // Int arithmetic that wraps on overflow. For example, a running value of 5 and a field
            // hash of 2 give 5*37+2 = 187. The field order here must not change, or the hashes
            // will change.
            result = result * 37 + tag.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + (url_test_time?.hashCode() ?: 0)
            result = result * 37 + url_test_delay.hashCode()
            result = result * 37 + (ipinfo?.hashCode() ?: 0)
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping any
            // flag changes the result.
            result = result * 37 + is_selected.hashCode()
            result = result * 37 + is_group.hashCode()
            result = result * 37 + (group_selected_outbound?.hashCode() ?: 0)
            result = result * 37 + is_secure.hashCode()
            result = result * 37 + is_visible.hashCode()
            result = result * 37 + port.hashCode()
            result = result * 37 + host.hashCode()
            result = result * 37 + tag_display.hashCode()
            result = result * 37 + upload.hashCode()
            result = result * 37 + download.hashCode()
            result = result * 37 + group_selected_tag_display.hashCode()
            // The cache can be stored because every property is a val, so the hash computed once
            // stays valid for the object's lifetime.
            super.hashCode = result
        }
        return result
    }

    // Builds a list of "name=value" parts and joins them as OutboundInfo{...}. unknownFields are
    // not shown.
    override fun toString(): String {
        val result = ArrayList<String>()
        // String fields pass through sanitize before being embedded. Numeric and boolean fields
        // are written directly.
        result += "tag=${sanitize(tag)}"
        result += "type=${sanitize(type)}"
        // Nullable fields appear only when set. All non-null fields appear even when they hold
        // their default value.
        if (url_test_time != null) result += "url_test_time=$url_test_time"
        result += "url_test_delay=$url_test_delay"
        if (ipinfo != null) result += "ipinfo=$ipinfo"
        result += "is_selected=$is_selected"
        result += "is_group=$is_group"
        if (group_selected_outbound != null) result += "group_selected_outbound=$group_selected_outbound"
        result += "is_secure=$is_secure"
        result += "is_visible=$is_visible"
        result += "port=$port"
        result += "host=${sanitize(host)}"
        result += "tag_display=${sanitize(tag_display)}"
        result += "upload=$upload"
        result += "download=$download"
        result += "group_selected_tag_display=${sanitize(group_selected_tag_display)}"
        return result.joinToString(prefix = "OutboundInfo{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so callers name only the fields they change.
    // unknownFields carry over unless they are replaced, as redact does.
    fun copy(
        tag: String = this.tag,
        type: String = this.type,
        url_test_time: Instant? = this.url_test_time,
        url_test_delay: Int = this.url_test_delay,
        ipinfo: IpInfo? = this.ipinfo,
        is_selected: Boolean = this.is_selected,
        is_group: Boolean = this.is_group,
        group_selected_outbound: com.evtevik.core.api.v2.hcore.OutboundInfo? = this.group_selected_outbound,
        is_secure: Boolean = this.is_secure,
        is_visible: Boolean = this.is_visible,
        port: Int = this.port,
        host: String = this.host,
        tag_display: String = this.tag_display,
        upload: Long = this.upload,
        download: Long = this.download,
        group_selected_tag_display: String = this.group_selected_tag_display,
        unknownFields: ByteString = this.unknownFields,
    ): OutboundInfo = OutboundInfo(tag, type, url_test_time, url_test_delay, ipinfo, is_selected, is_group,
        group_selected_outbound, is_secure, is_visible, port, host, tag_display, upload, download,
        group_selected_tag_display, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a plain static field. The annotations in this class refer to
        // it by the "OutboundInfo#ADAPTER" path.
        @JvmField
        val ADAPTER: ProtoAdapter<OutboundInfo> = object : ProtoAdapter<OutboundInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            OutboundInfo::class, 
            "type.googleapis.com/hcore.OutboundInfo", 
            Syntax.PROTO_3, 
            null, 
            "v2/hcore/hcore.proto"
        ) {
            // Must return exactly the number of bytes that encode writes, because callers size
            // length prefixes from it. Any condition changed here has to change identically in
            // both encode methods.
            override fun encodedSize(value: OutboundInfo): Int {
                var size = value.unknownFields.size
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                if (value.url_test_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.url_test_time)
                if (value.url_test_delay != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.url_test_delay)
                // The message fields are passed without a null check, unlike the scalar fields,
                // which are guarded by their default tests.
                size += IpInfo.ADAPTER.encodedSizeWithTag(5, value.ipinfo)
                if (value.is_selected) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_selected)
                if (value.is_group) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_group)
                size += OutboundInfo.ADAPTER.encodedSizeWithTag(13, value.group_selected_outbound)
                if (value.is_secure) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_secure)
                if (value.is_visible) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_visible)
                // Worked size: port 443 with tag 10 takes a one-byte key (10<<3|0 = 80) plus a
                // two-byte varint for 443, which adds 3 bytes.
                if (value.port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.port)
                if (value.host != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.host)
                if (value.tag_display != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.tag_display)
                // INT64 uses plain varints, so any negative upload or download costs ten value
                // bytes plus its key.
                if (value.upload != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.upload)
                if (value.download != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.download)
                if (value.group_selected_tag_display != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.group_selected_tag_display)
                return size
            }

            // Writes fields in schemaIndex order, so tag 13 goes between 7 and 8. decode
            // dispatches by tag number, so this order does not affect reading.
            override fun encode(writer: ProtoWriter, value: OutboundInfo) {
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.url_test_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.url_test_time)
                if (value.url_test_delay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.url_test_delay)
                IpInfo.ADAPTER.encodeWithTag(writer, 5, value.ipinfo)
                if (value.is_selected) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_selected)
                if (value.is_group) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_group)
                OutboundInfo.ADAPTER.encodeWithTag(writer, 13, value.group_selected_outbound)
                if (value.is_secure) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_secure)
                if (value.is_visible) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_visible)
                if (value.port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.port)
                if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.host)
                if (value.tag_display != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.tag_display)
                if (value.upload != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.upload)
                if (value.download != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.download)
                if (value.group_selected_tag_display != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.group_selected_tag_display)
                // Preserved unknown bytes are appended after all known fields.
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writers fill the buffer from the end backwards, so every write here runs in
            // the exact opposite order of the forward encode. The final bytes therefore come out
            // identical.
            override fun encode(writer: ReverseProtoWriter, value: OutboundInfo) {
                // Written first so that, in the reversed buffer, the unknown bytes land last, just
                // as in the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.group_selected_tag_display != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.group_selected_tag_display)
                if (value.download != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.download)
                if (value.upload != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.upload)
                if (value.tag_display != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.tag_display)
                if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.host)
                if (value.port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.port)
                if (value.is_visible) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_visible)
                if (value.is_secure) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_secure)
                OutboundInfo.ADAPTER.encodeWithTag(writer, 13, value.group_selected_outbound)
                if (value.is_group) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_group)
                if (value.is_selected) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_selected)
                IpInfo.ADAPTER.encodeWithTag(writer, 5, value.ipinfo)
                if (value.url_test_delay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.url_test_delay)
                if (value.url_test_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.url_test_time)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            // Starts every field at its constructor default, so any tag absent from the input
            // yields the same value that the encoder skipped.
            override fun decode(reader: ProtoReader): OutboundInfo {
                var tag = ""
                var type = ""
                var url_test_time: Instant? = null
                var url_test_delay = 0
                var ipinfo: IpInfo? = null
                var is_selected = false
                var is_group = false
                var group_selected_outbound: com.evtevik.core.api.v2.hcore.OutboundInfo? = null
                var is_secure = false
                var is_visible = false
                var port = 0
                var host = ""
                var tag_display = ""
                var upload = 0L
                var download = 0L
                var group_selected_tag_display = ""
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // to close this message's bounds.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are exhausted. That is the only
                    // exit from the loop.
                    when (val tag1 = reader.nextTag()) {
                        -1 -> break
                    // If a tag repeats, each later occurrence overwrites the earlier value, so the
                    // last one wins.
                    1 -> tag = ProtoAdapter.STRING.decode(reader)
                    2 -> type = ProtoAdapter.STRING.decode(reader)
                    3 -> url_test_time = ProtoAdapter.INSTANT.decode(reader)
                    4 -> url_test_delay = ProtoAdapter.INT32.decode(reader)
                    5 -> ipinfo = IpInfo.ADAPTER.decode(reader)
                    6 -> is_selected = ProtoAdapter.BOOL.decode(reader)
                    7 -> is_group = ProtoAdapter.BOOL.decode(reader)
                    // This recurses through the same adapter for the nested selected outbound. A
                    // repeated tag 13 replaces the earlier nested message rather than merging with
                    // it.
                    13 -> group_selected_outbound = OutboundInfo.ADAPTER.decode(reader)
                    8 -> is_secure = ProtoAdapter.BOOL.decode(reader)
                    9 -> is_visible = ProtoAdapter.BOOL.decode(reader)
                    // Stored into an Int, so unsigned values above Int.MAX_VALUE arrive as
                    // negatives.
                    10 -> port = ProtoAdapter.UINT32.decode(reader)
                    11 -> host = ProtoAdapter.STRING.decode(reader)
                    12 -> tag_display = ProtoAdapter.STRING.decode(reader)
                    14 -> upload = ProtoAdapter.INT64.decode(reader)
                    15 -> download = ProtoAdapter.INT64.decode(reader)
                    16 -> group_selected_tag_display = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag1)
                        }
                }
                // Returns the raw bytes of every tag sent to readUnknownField, which keeps them
                // for re-encoding.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return OutboundInfo(
                    tag = tag,
                    type = type,
                    url_test_time = url_test_time,
                    url_test_delay = url_test_delay,
                    ipinfo = ipinfo,
                    is_selected = is_selected,
                    is_group = is_group,
                    group_selected_outbound = group_selected_outbound,
                    is_secure = is_secure,
                    is_visible = is_visible,
                    port = port,
                    host = host,
                    tag_display = tag_display,
                    upload = upload,
                    download = download,
                    group_selected_tag_display = group_selected_tag_display,
                    unknownFields = unknownFields
                )
            }

            // Redaction applies to the URL-test time and to both nested messages, and it drops the
            // unknown bytes. All other fields are copied unchanged.
            override fun redact(value: OutboundInfo): OutboundInfo = value.copy(
                url_test_time = value.url_test_time?.let { ProtoAdapter.INSTANT.redact(it) },
                ipinfo = value.ipinfo?.let { IpInfo.ADAPTER.redact(it) },
                group_selected_outbound = value.group_selected_outbound?.let { OutboundInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }

        // The serialization version is fixed at 0 for this class.
        private const val serialVersionUID: Long = 0

        // Parcel marshalling goes through ADAPTER, so a parcelled instance round-trips through the
        // same proto encoding and decoding shown above.
        @JvmField
        val CREATOR: Parcelable.Creator<OutboundInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
