/*
 * Declares hcore.SetupRequest on UnknownFieldsMessage; its hash code is the hash of its stored
 * bytes.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.SetupRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SetupRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<SetupRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The shared adapter's encodedSize equals the byte count, since encode writes those bytes
     * unchanged.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupRequest> =
        UnknownFieldsMessage.Adapter(SetupRequest::class, "hcore.SetupRequest", "v2/hcore/hcore.proto", ::SetupRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<SetupRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
