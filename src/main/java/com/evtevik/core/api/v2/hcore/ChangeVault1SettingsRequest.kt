/*
 * Holds a proto3 message carrying one string field named vault1_settings_json, plus any wire bytes
 * this class does not recognise, and converts it to and from protobuf wire format through the Wire
 * ADAPTER in the companion. An empty string is the default and is left out when encoding, so a
 * default message encodes to just its unknown bytes. equals and hashCode cover the string and
 * unknownFields, and CREATOR parcels the message by passing it through ADAPTER.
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

class ChangeVault1SettingsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "vault1SettingsJson",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val vault1_settings_json: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ChangeVault1SettingsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so new values have to be made with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeVault1SettingsRequest) return false
    // Messages with the same settings string but different preserved unknown bytes compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (vault1_settings_json != other.vault1_settings_json) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so a hash that truly is 0 is recomputed on each
    // call with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + vault1_settings_json.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """vault1_settings_json=${sanitize(vault1_settings_json)}"""
    return result.joinToString(prefix = "ChangeVault1SettingsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(vault1_settings_json: String = this.vault1_settings_json, unknownFields:
      ByteString = this.unknownFields): ChangeVault1SettingsRequest =
      ChangeVault1SettingsRequest(vault1_settings_json, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeVault1SettingsRequest> = object :
        ProtoAdapter<ChangeVault1SettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangeVault1SettingsRequest::class, 
      "type.googleapis.com/hcore.ChangeVault1SettingsRequest", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: ChangeVault1SettingsRequest): Int {
        // Example: a settings string of 10 ASCII characters with no unknown bytes gives 12, one
        // byte for tag 1, one for the length and ten for the text.
        var size = value.unknownFields.size
        if (value.vault1_settings_json != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.vault1_settings_json)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ChangeVault1SettingsRequest): Unit {
        if (value.vault1_settings_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.vault1_settings_json)
        // Unknown bytes go after tag 1, so a decoded message re-encodes with its unrecognised tags
        // intact.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ChangeVault1SettingsRequest):
          Unit {
        // Because the reverse writer fills from the back, writing unknown bytes first still places
        // them after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.vault1_settings_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.vault1_settings_json)
      }

      public override fun decode(reader: ProtoReader): ChangeVault1SettingsRequest {
        var vault1_settings_json: String = ""
        // A repeated tag 1 overwrites the earlier value, so the last one read wins; other tags are
        // collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vault1_settings_json = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeVault1SettingsRequest(
          vault1_settings_json = vault1_settings_json,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes and keeps the settings string as it is.
      public override
          fun redact(value: ChangeVault1SettingsRequest): ChangeVault1SettingsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ChangeVault1SettingsRequest> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
