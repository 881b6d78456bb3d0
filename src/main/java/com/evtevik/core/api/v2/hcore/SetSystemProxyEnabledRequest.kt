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
 * hcore.SetSystemProxyEnabledRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SetSystemProxyEnabledRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetSystemProxyEnabledRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is SetSystemProxyEnabledRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SetSystemProxyEnabledRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetSystemProxyEnabledRequest> = object : ProtoAdapter<SetSystemProxyEnabledRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetSystemProxyEnabledRequest::class,
      "type.googleapis.com/hcore.SetSystemProxyEnabledRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: SetSystemProxyEnabledRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: SetSystemProxyEnabledRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): SetSystemProxyEnabledRequest =
          SetSystemProxyEnabledRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: SetSystemProxyEnabledRequest): SetSystemProxyEnabledRequest = SetSystemProxyEnabledRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetSystemProxyEnabledRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
