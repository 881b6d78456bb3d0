/*
 * Holds a proto3 message with a certificate as raw bytes, a trust probe URL string and a SHA-256
 * fingerprint string, plus any wire bytes this class does not recognise, and converts it to and
 * from protobuf wire format through the Wire ADAPTER in the companion. Encoding skips any field
 * equal to its default, empty bytes or empty string, and decoding starts each field at that
 * default and overwrites it for each tag it reads. equals, hashCode and toString cover the same
 * three fields plus unknownFields, and CREATOR parcels the message for Android by passing it
 * through ADAPTER.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class CertificateResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val certificate: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "trustProbeUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val trust_probe_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sha256Fingerprint",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val sha256_fingerprint: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CertificateResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so new values have to be made with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CertificateResponse) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // preserved unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (certificate != other.certificate) return false
    if (trust_probe_url != other.trust_probe_url) return false
    if (sha256_fingerprint != other.sha256_fingerprint) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really works out to 0 is just recomputed on each call and gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + certificate.hashCode()
      result = result * 37 + trust_probe_url.hashCode()
      result = result * 37 + sha256_fingerprint.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """certificate=$certificate"""
    // The certificate bytes are printed by ByteString's own toString, while both strings go
    // through sanitize first.
    result += """trust_probe_url=${sanitize(trust_probe_url)}"""
    result += """sha256_fingerprint=${sanitize(sha256_fingerprint)}"""
    return result.joinToString(prefix = "CertificateResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    certificate: ByteString = this.certificate,
    trust_probe_url: String = this.trust_probe_url,
    sha256_fingerprint: String = this.sha256_fingerprint,
    unknownFields: ByteString = this.unknownFields,
  ): CertificateResponse = CertificateResponse(certificate, trust_probe_url, sha256_fingerprint,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CertificateResponse> = object :
        ProtoAdapter<CertificateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CertificateResponse::class, 
      "type.googleapis.com/hcore.CertificateResponse", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: CertificateResponse): Int {
        // The size starts from the raw length of unknownFields because encode writes those bytes
        // verbatim after the known fields; a message with all defaults and no unknown bytes has
        // size 0.
        var size = value.unknownFields.size
        if (value.certificate != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(1, value.certificate)
        if (value.trust_probe_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.trust_probe_url)
        if (value.sha256_fingerprint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.sha256_fingerprint)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CertificateResponse): Unit {
        if (value.certificate != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.certificate)
        if (value.trust_probe_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.trust_probe_url)
        if (value.sha256_fingerprint != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.sha256_fingerprint)
        // Appending the unknown bytes after the known tags lets a decoded and re-encoded message
        // keep tags this class does not know.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CertificateResponse): Unit {
        // ReverseProtoWriter builds output from the back, so writing unknown bytes first and then
        // tags 3, 2, 1 yields the same order as the forward encode: tags 1, 2, 3, then unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        if (value.sha256_fingerprint != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.sha256_fingerprint)
        if (value.trust_probe_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.trust_probe_url)
        if (value.certificate != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.certificate)
      }

      public override fun decode(reader: ProtoReader): CertificateResponse {
        var certificate: ByteString = ByteString.EMPTY
        var trust_probe_url: String = ""
        var sha256_fingerprint: String = ""
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> certificate = ProtoAdapter.BYTES.decode(reader)
            2 -> trust_probe_url = ProtoAdapter.STRING.decode(reader)
            3 -> sha256_fingerprint = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CertificateResponse(
          certificate = certificate,
          trust_probe_url = trust_probe_url,
          sha256_fingerprint = sha256_fingerprint,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; the certificate, URL and fingerprint are kept
      // unchanged.
      public override fun redact(value: CertificateResponse): CertificateResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CertificateResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
