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
 * hcommon.Empty. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class Empty(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Empty, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is Empty && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "Empty{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Empty> = object : ProtoAdapter<Empty>(
      FieldEncoding.LENGTH_DELIMITED,
      Empty::class,
      "type.googleapis.com/hcommon.Empty",
      PROTO_3,
      null,
      "v2/hcommon/hcommon.proto"
    ) {
      public override fun encodedSize(value: Empty): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: Empty): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): Empty =
          Empty(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: Empty): Empty = Empty()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Empty> = AndroidMessage.newCreator(ADAPTER)
  }
}
