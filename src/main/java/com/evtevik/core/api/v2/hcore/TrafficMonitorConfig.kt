/*
 * Declares hcore.TrafficMonitorConfig on UnknownFieldsMessage; any fields it is sent stay as raw
 * bytes and round-trip unchanged.
 */
package com.evtevik.core.api.v2.hcore

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * hcore.TrafficMonitorConfig. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class TrafficMonitorConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<TrafficMonitorConfig>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/hcore.TrafficMonitorConfig, and the constructor
     * reference builds instances on decode and redact.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TrafficMonitorConfig> =
        UnknownFieldsMessage.Adapter(TrafficMonitorConfig::class, "hcore.TrafficMonitorConfig", "v2/hcore/hcore.proto", ::TrafficMonitorConfig)

    @JvmField
    public val CREATOR: Parcelable.Creator<TrafficMonitorConfig> = AndroidMessage.newCreator(ADAPTER)
  }
}
