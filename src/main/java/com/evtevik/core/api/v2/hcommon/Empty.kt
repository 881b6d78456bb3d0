package com.evtevik.core.api.v2.hcommon

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcommon.Empty. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class Empty(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<Empty>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Empty> =
        UnknownFieldsMessage.Adapter(Empty::class, "hcommon.Empty", "v2/hcommon/hcommon.proto", ::Empty)

    @JvmField
    public val CREATOR: Parcelable.Creator<Empty> = AndroidMessage.newCreator(ADAPTER)
  }
}
