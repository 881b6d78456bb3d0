package com.evtevik.core.api.extension

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * extension.ExtensionResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ExtensionResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtensionResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is ExtensionResponse && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "ExtensionResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionResponse> = object : ProtoAdapter<ExtensionResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ExtensionResponse::class,
      "type.googleapis.com/extension.ExtensionResponse",
      PROTO_3,
      null,
      "extension/extension.proto"
    ) {
      public override fun encodedSize(value: ExtensionResponse): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: ExtensionResponse): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): ExtensionResponse =
          ExtensionResponse(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: ExtensionResponse): ExtensionResponse = ExtensionResponse()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ExtensionResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
