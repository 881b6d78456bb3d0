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
 * hcore.ParseRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ParseRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ParseRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is ParseRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "ParseRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ParseRequest> = object : ProtoAdapter<ParseRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ParseRequest::class,
      "type.googleapis.com/hcore.ParseRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: ParseRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: ParseRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): ParseRequest =
          ParseRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: ParseRequest): ParseRequest = ParseRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ParseRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
