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
 * hcore.GenerateWarpConfigRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class GenerateWarpConfigRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GenerateWarpConfigRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is GenerateWarpConfigRequest && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GenerateWarpConfigRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GenerateWarpConfigRequest> = object : ProtoAdapter<GenerateWarpConfigRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GenerateWarpConfigRequest::class,
      "type.googleapis.com/hcore.GenerateWarpConfigRequest",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: GenerateWarpConfigRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: GenerateWarpConfigRequest): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): GenerateWarpConfigRequest =
          GenerateWarpConfigRequest(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: GenerateWarpConfigRequest): GenerateWarpConfigRequest = GenerateWarpConfigRequest()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GenerateWarpConfigRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
