/*
 * Declares hcore.SetSystemProxyEnabledRequest on UnknownFieldsMessage, so whatever fields it is
 * sent are kept as raw bytes and written back verbatim.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.SetSystemProxyEnabledRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SetSystemProxyEnabledRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<SetSystemProxyEnabledRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/hcore.SetSystemProxyEnabledRequest, and the constructor
     * reference builds instances on decode and redact.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SetSystemProxyEnabledRequest> =
        UnknownFieldsMessage.Adapter(SetSystemProxyEnabledRequest::class, "hcore.SetSystemProxyEnabledRequest", "v2/hcore/hcore.proto", ::SetSystemProxyEnabledRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<SetSystemProxyEnabledRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
