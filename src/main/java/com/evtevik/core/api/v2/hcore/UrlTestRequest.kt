package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * hcore.UrlTestRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class UrlTestRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UrlTestRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is UrlTestRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "UrlTestRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlTestRequest> = object : ProtoAdapter<UrlTestRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UrlTestRequest::class,
      "type.googleapis.com/hcore.UrlTestRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: UrlTestRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: UrlTestRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): UrlTestRequest =
          UrlTestRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: UrlTestRequest): UrlTestRequest = UrlTestRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<UrlTestRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
