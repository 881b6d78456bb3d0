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
 * hcore.SelectOutboundRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SelectOutboundRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SelectOutboundRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is SelectOutboundRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SelectOutboundRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SelectOutboundRequest> = object : ProtoAdapter<SelectOutboundRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SelectOutboundRequest::class,
      "type.googleapis.com/hcore.SelectOutboundRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: SelectOutboundRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: SelectOutboundRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): SelectOutboundRequest =
          SelectOutboundRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: SelectOutboundRequest): SelectOutboundRequest = SelectOutboundRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SelectOutboundRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
