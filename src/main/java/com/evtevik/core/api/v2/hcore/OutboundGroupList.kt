/*
 * Declares hcore.OutboundGroupList as a message made of raw bytes only, with the adapter, creator
 * and equality from UnknownFieldsMessage.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.OutboundGroupList. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class OutboundGroupList(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<OutboundGroupList>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/hcore.OutboundGroupList, and encodedSize equals the
     * stored byte count.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OutboundGroupList> =
        UnknownFieldsMessage.Adapter(OutboundGroupList::class, "hcore.OutboundGroupList", "v2/hcore/hcore.proto", ::OutboundGroupList)

    @JvmField
    public val CREATOR: Parcelable.Creator<OutboundGroupList> = AndroidMessage.newCreator(ADAPTER)
  }
}
