/*
 * Declares hcore.GenerateWarpConfigRequest on UnknownFieldsMessage; a decoded request keeps every
 * field it was sent as raw bytes and writes them back unchanged.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.GenerateWarpConfigRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class GenerateWarpConfigRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<GenerateWarpConfigRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * Decoding calls the constructor reference with the collected bytes, and redacting calls it
     * with empty bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GenerateWarpConfigRequest> =
        UnknownFieldsMessage.Adapter(GenerateWarpConfigRequest::class, "hcore.GenerateWarpConfigRequest", "v2/hcore/hcore.proto", ::GenerateWarpConfigRequest)

    /**
     * Parcelling goes through ADAPTER's encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GenerateWarpConfigRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
