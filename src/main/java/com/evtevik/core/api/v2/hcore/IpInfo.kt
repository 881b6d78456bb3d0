package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.IpInfo. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class IpInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<IpInfo>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IpInfo> =
        UnknownFieldsMessage.Adapter(IpInfo::class, "hcore.IpInfo", "v2/hcore/hcore.proto", ::IpInfo)

    @JvmField
    public val CREATOR: Parcelable.Creator<IpInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
