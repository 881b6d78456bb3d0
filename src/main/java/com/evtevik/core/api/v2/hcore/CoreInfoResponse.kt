/*
 * Binds hcore.CoreInfoResponse to the shared UnknownFieldsMessage adapter, so its whole content is
 * the byte string kept in unknownFields.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.CoreInfoResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class CoreInfoResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<CoreInfoResponse>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * It never equals another message type holding the same bytes, because equality checks the
     * class first.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CoreInfoResponse> =
        UnknownFieldsMessage.Adapter(CoreInfoResponse::class, "hcore.CoreInfoResponse", "v2/hcore/hcore.proto", ::CoreInfoResponse)

    /**
     * A parcel is read back by decoding it with ADAPTER, so the same bytes are carried across.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CoreInfoResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
