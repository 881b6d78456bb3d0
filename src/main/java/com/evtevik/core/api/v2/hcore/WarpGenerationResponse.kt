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
 * hcore.WarpGenerationResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class WarpGenerationResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WarpGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public override fun equals(other: Any?): Boolean =
      other is WarpGenerationResponse && unknownFields == other.unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "WarpGenerationResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WarpGenerationResponse> = object : ProtoAdapter<WarpGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      WarpGenerationResponse::class,
      "type.googleapis.com/hcore.WarpGenerationResponse",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(value: WarpGenerationResponse): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: WarpGenerationResponse): Unit =
          writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): WarpGenerationResponse =
          WarpGenerationResponse(reader.forEachTag { reader.readUnknownField(it) })

      public override fun redact(value: WarpGenerationResponse): WarpGenerationResponse = WarpGenerationResponse()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<WarpGenerationResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
