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
 * extension.ExtensionRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ExtensionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtensionRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is ExtensionRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "ExtensionRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionRequest> = object : ProtoAdapter<ExtensionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ExtensionRequest::class,
      "type.googleapis.com/extension.ExtensionRequest",
      PROTO_3,
      null,
      "extension/extension.proto"
    ) {
      public override fun encodedSize(value: ExtensionRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: ExtensionRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): ExtensionRequest =
          ExtensionRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: ExtensionRequest): ExtensionRequest = ExtensionRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ExtensionRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
