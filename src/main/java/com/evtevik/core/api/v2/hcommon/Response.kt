package com.evtevik.core.api.v2.hcommon

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcommon.Response. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class Response(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<Response>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Response> =
        UnknownFieldsMessage.Adapter(Response::class, "hcommon.Response", "v2/hcommon/hcommon.proto", ::Response)

    @JvmField
    public val CREATOR: Parcelable.Creator<Response> = AndroidMessage.newCreator(ADAPTER)
  }
}
