/*
 * Declares hcore.StartRequest on UnknownFieldsMessage, so a decoded request re-encodes to the same
 * bytes.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.StartRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class StartRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<StartRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/hcore.StartRequest; redacting gives a request with empty
     * bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StartRequest> =
        UnknownFieldsMessage.Adapter(StartRequest::class, "hcore.StartRequest", "v2/hcore/hcore.proto", ::StartRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<StartRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
