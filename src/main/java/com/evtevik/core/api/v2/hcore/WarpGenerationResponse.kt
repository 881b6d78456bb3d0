/*
 * Declares hcore.WarpGenerationResponse on UnknownFieldsMessage; a decoded response keeps every
 * field as bytes and writes them back verbatim.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.WarpGenerationResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class WarpGenerationResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<WarpGenerationResponse>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/hcore.WarpGenerationResponse, and decoding builds the
     * response through the constructor reference.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WarpGenerationResponse> =
        UnknownFieldsMessage.Adapter(WarpGenerationResponse::class, "hcore.WarpGenerationResponse", "v2/hcore/hcore.proto", ::WarpGenerationResponse)

    @JvmField
    public val CREATOR: Parcelable.Creator<WarpGenerationResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
