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
 * hcore.SystemProxyStatus. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SystemProxyStatus(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SystemProxyStatus, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is SystemProxyStatus && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SystemProxyStatus{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemProxyStatus> = object : ProtoAdapter<SystemProxyStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      SystemProxyStatus::class,
      "type.googleapis.com/hcore.SystemProxyStatus",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: SystemProxyStatus): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: SystemProxyStatus): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): SystemProxyStatus =
          SystemProxyStatus(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: SystemProxyStatus): SystemProxyStatus = SystemProxyStatus()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SystemProxyStatus> = AndroidMessage.newCreator(ADAPTER)
  }
}
