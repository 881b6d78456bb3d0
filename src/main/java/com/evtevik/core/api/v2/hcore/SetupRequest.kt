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
 * hcore.SetupRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SetupRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetupRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is SetupRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SetupRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupRequest> = object : ProtoAdapter<SetupRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetupRequest::class,
      "type.googleapis.com/hcore.SetupRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: SetupRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: SetupRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): SetupRequest =
          SetupRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: SetupRequest): SetupRequest = SetupRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetupRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
