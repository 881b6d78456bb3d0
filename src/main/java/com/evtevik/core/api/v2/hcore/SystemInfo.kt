package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.SystemInfo. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class SystemInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<SystemInfo>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemInfo> =
        UnknownFieldsMessage.Adapter(SystemInfo::class, "hcore.SystemInfo", "v2/hcore/hcore.proto", ::SystemInfo)

    @JvmField
    public val CREATOR: Parcelable.Creator<SystemInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
