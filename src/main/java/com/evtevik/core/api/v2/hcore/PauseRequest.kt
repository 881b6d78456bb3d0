/*
 * Declares hcore.PauseRequest on UnknownFieldsMessage; two requests are equal exactly when their
 * stored bytes are equal.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.PauseRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class PauseRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<PauseRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/hcore.PauseRequest, and decoding builds the request
     * through the constructor reference.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PauseRequest> =
        UnknownFieldsMessage.Adapter(PauseRequest::class, "hcore.PauseRequest", "v2/hcore/hcore.proto", ::PauseRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<PauseRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
