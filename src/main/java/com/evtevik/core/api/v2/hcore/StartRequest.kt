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
 * hcore.StartRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class StartRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<StartRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is StartRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "StartRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartRequest> = object : ProtoAdapter<StartRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StartRequest::class,
      "type.googleapis.com/hcore.StartRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: StartRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: StartRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): StartRequest =
          StartRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: StartRequest): StartRequest = StartRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<StartRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
