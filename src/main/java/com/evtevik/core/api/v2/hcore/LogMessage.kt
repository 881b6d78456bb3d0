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
 * hcore.LogMessage. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class LogMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LogMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is LogMessage && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "LogMessage{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogMessage> = object : ProtoAdapter<LogMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      LogMessage::class,
      "type.googleapis.com/hcore.LogMessage",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: LogMessage): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: LogMessage): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): LogMessage =
          LogMessage(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: LogMessage): LogMessage = LogMessage()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<LogMessage> = AndroidMessage.newCreator(ADAPTER)
  }
}
