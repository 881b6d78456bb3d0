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
 * hcore.CoreInfoResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class CoreInfoResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CoreInfoResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is CoreInfoResponse && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "CoreInfoResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CoreInfoResponse> = object : ProtoAdapter<CoreInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CoreInfoResponse::class,
      "type.googleapis.com/hcore.CoreInfoResponse",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: CoreInfoResponse): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: CoreInfoResponse): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): CoreInfoResponse =
          CoreInfoResponse(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: CoreInfoResponse): CoreInfoResponse = CoreInfoResponse()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CoreInfoResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
