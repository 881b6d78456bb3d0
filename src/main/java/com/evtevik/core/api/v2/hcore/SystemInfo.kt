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
 * hcore.SystemInfo. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SystemInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SystemInfo, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is SystemInfo && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SystemInfo{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemInfo> = object : ProtoAdapter<SystemInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      SystemInfo::class,
      "type.googleapis.com/hcore.SystemInfo",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: SystemInfo): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: SystemInfo): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): SystemInfo =
          SystemInfo(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: SystemInfo): SystemInfo = SystemInfo()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SystemInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
