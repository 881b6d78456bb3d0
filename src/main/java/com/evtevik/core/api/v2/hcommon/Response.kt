package com.evtevik.core.api.v2.hcommon

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * hcommon.Response. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class Response(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Response, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is Response && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "Response{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
      FieldEncoding.LENGTH_DELIMITED,
      Response::class,
      "type.googleapis.com/hcommon.Response",
      PROTO_3,
      null,
      "v2/hcommon/hcommon.proto"
    ) {
      public override fun encodedSize(value: Response): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: Response): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): Response =
          Response(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: Response): Response = Response()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Response> = AndroidMessage.newCreator(ADAPTER)
  }
}
