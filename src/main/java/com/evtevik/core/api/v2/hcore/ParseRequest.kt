/*
 * Declares hcore.ParseRequest on UnknownFieldsMessage; with no argument, an instance holds empty
 * bytes and encodes to zero length.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.ParseRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ParseRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<ParseRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The adapter hands decoded bytes to the constructor reference; redact returns an instance
     * with none.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ParseRequest> =
        UnknownFieldsMessage.Adapter(ParseRequest::class, "hcore.ParseRequest", "v2/hcore/hcore.proto", ::ParseRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<ParseRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
