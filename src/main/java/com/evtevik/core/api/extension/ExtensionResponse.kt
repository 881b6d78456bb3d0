/*
 * Declares extension.ExtensionResponse on the shared UnknownFieldsMessage base, so a decoded
 * response re-encodes to exactly the bytes it was read from.
 */
package com.evtevik.core.api.extension

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * extension.ExtensionResponse. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ExtensionResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<ExtensionResponse>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * It sits in the companion, so it exists before any constructor passes it to the superclass;
     * redact yields a response with no bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionResponse> =
        UnknownFieldsMessage.Adapter(ExtensionResponse::class, "extension.ExtensionResponse", "extension/extension.proto", ::ExtensionResponse)

    @JvmField
    public val CREATOR: Parcelable.Creator<ExtensionResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
