/*
 * Declares hcore.UrlTestRequest on UnknownFieldsMessage, so equality compares its class and its
 * stored bytes.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.UrlTestRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class UrlTestRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<UrlTestRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * Redact returns a request with empty bytes, which encodes to zero length.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlTestRequest> =
        UnknownFieldsMessage.Adapter(UrlTestRequest::class, "hcore.UrlTestRequest", "v2/hcore/hcore.proto", ::UrlTestRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<UrlTestRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
