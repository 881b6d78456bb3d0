/*
 * Declares hcore.SystemProxyStatus as a bytes-only message that prints as SystemProxyStatus{}
 * whatever it holds.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.SystemProxyStatus. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SystemProxyStatus(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<SystemProxyStatus>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * Decode hands the collected bytes to the constructor reference, and the same bytes are
     * written on encode.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemProxyStatus> =
        UnknownFieldsMessage.Adapter(SystemProxyStatus::class, "hcore.SystemProxyStatus", "v2/hcore/hcore.proto", ::SystemProxyStatus)

    @JvmField
    public val CREATOR: Parcelable.Creator<SystemProxyStatus> = AndroidMessage.newCreator(ADAPTER)
  }
}
