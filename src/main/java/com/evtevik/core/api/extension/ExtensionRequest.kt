/*
 * Gives extension.ExtensionRequest its own adapter, its parcel creator and an empty default
 * payload; encoding, equality and redaction all come from UnknownFieldsMessage.
 */
package com.evtevik.core.api.extension

import android.os.Parcelable
import com.evtevik.core.api.UnknownFieldsMessage
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * extension.ExtensionRequest. No line reads its fields, so it carries only unknown fields, which round-trip.
 */
class ExtensionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : UnknownFieldsMessage<ExtensionRequest>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * The type URL is type.googleapis.com/extension.ExtensionRequest, and the constructor
     * reference builds each instance on decode or redact.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionRequest> =
        UnknownFieldsMessage.Adapter(ExtensionRequest::class, "extension.ExtensionRequest", "extension/extension.proto", ::ExtensionRequest)

    @JvmField
    public val CREATOR: Parcelable.Creator<ExtensionRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
