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
 * hcore.IpInfo. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class IpInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<IpInfo, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is IpInfo && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "IpInfo{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IpInfo> = object : ProtoAdapter<IpInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      IpInfo::class,
      "type.googleapis.com/hcore.IpInfo",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: IpInfo): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: IpInfo): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): IpInfo =
          IpInfo(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: IpInfo): IpInfo = IpInfo()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<IpInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
