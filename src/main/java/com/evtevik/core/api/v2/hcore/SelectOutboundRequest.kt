/*
 * Declares hcore.SelectOutboundRequest as a bytes-only message, taking its encoding, equality and
 * hashing from UnknownFieldsMessage.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.SelectOutboundRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SelectOutboundRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<SelectOutboundRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * Decode collects each tag as an unknown field and passes the bytes to the constructor
     * reference; redact keeps none of them.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SelectOutboundRequest> =
        UnknownFieldsMessage.Adapter(SelectOutboundRequest::class, "hcore.SelectOutboundRequest", "v2/hcore/hcore.proto", ::SelectOutboundRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<SelectOutboundRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
