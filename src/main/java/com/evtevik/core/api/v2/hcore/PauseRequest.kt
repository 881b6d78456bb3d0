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
 * hcore.PauseRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class PauseRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PauseRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is PauseRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "PauseRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PauseRequest> = object : ProtoAdapter<PauseRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      PauseRequest::class,
      "type.googleapis.com/hcore.PauseRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: PauseRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: PauseRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): PauseRequest =
          PauseRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: PauseRequest): PauseRequest = PauseRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PauseRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
