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
 * hcore.ParseResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ParseResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ParseResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is ParseResponse && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "ParseResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ParseResponse> = object : ProtoAdapter<ParseResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ParseResponse::class,
      "type.googleapis.com/hcore.ParseResponse",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: ParseResponse): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: ParseResponse): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): ParseResponse =
          ParseResponse(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: ParseResponse): ParseResponse = ParseResponse()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ParseResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
