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
 * hcore.OutboundGroupList. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class OutboundGroupList(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OutboundGroupList, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is OutboundGroupList && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "OutboundGroupList{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OutboundGroupList> = object : ProtoAdapter<OutboundGroupList>(
      FieldEncoding.LENGTH_DELIMITED,
      OutboundGroupList::class,
      "type.googleapis.com/hcore.OutboundGroupList",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: OutboundGroupList): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: OutboundGroupList): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): OutboundGroupList =
          OutboundGroupList(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: OutboundGroupList): OutboundGroupList = OutboundGroupList()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<OutboundGroupList> = AndroidMessage.newCreator(ADAPTER)
  }
}
