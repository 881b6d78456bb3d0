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
 * hcore.TrafficMonitorConfig. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class TrafficMonitorConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TrafficMonitorConfig, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is TrafficMonitorConfig && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "TrafficMonitorConfig{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrafficMonitorConfig> = object : ProtoAdapter<TrafficMonitorConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      TrafficMonitorConfig::class,
      "type.googleapis.com/hcore.TrafficMonitorConfig",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: TrafficMonitorConfig): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: TrafficMonitorConfig): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): TrafficMonitorConfig =
          TrafficMonitorConfig(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: TrafficMonitorConfig): TrafficMonitorConfig = TrafficMonitorConfig()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TrafficMonitorConfig> = AndroidMessage.newCreator(ADAPTER)
  }
}
