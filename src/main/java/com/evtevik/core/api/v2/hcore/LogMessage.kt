package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.LogMessage. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class LogMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<LogMessage>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogMessage> =
        UnknownFieldsMessage.Adapter(LogMessage::class, "hcore.LogMessage", "v2/hcore/hcore.proto", ::LogMessage)

    @JvmField
    public val CREATOR: Parcelable.Creator<LogMessage> = AndroidMessage.newCreator(ADAPTER)
  }
}
