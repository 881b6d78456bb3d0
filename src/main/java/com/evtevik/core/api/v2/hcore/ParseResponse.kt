/*
 * Declares hcore.ParseResponse on UnknownFieldsMessage, so it round-trips any fields as bytes and
 * prints as ParseResponse{}.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.ParseResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ParseResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<ParseResponse>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * Built once in the companion and shared by every instance, which passes it to the superclass.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ParseResponse> =
        UnknownFieldsMessage.Adapter(ParseResponse::class, "hcore.ParseResponse", "v2/hcore/hcore.proto", ::ParseResponse)

    @JvmField
    public val CREATOR: Parcelable.Creator<ParseResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
