/*
 * Base class and adapter for protobuf messages with no fields of their own: an instance is nothing
 * but raw bytes, which the adapter collects on decode and writes back unchanged on encode, so the
 * bytes read are the bytes written.
 */
package com.evtevik.core.api

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import kotlin.reflect.KClass
import okio.ByteString

/**
 * A message whose fields no line reads: it carries only unknown fields, which round-trip.
 */
abstract class UnknownFieldsMessage<M : UnknownFieldsMessage<M>>(
  adapter: ProtoAdapter<M>,
  unknownFields: ByteString,
) : AndroidMessage<M, Nothing>(adapter, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * Two messages are equal only if they have the same class and the same bytes, so a ParseRequest
   * and a ParseResponse holding identical bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == javaClass &&
          unknownFields == (other as UnknownFieldsMessage<*>).unknownFields

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = javaClass.simpleName + "{}"

  /** The adapter of the message [name] (package.Message) of [sourceFile]; [create] makes one from its fields. */
  class Adapter<M : UnknownFieldsMessage<M>>(
    type: KClass<M>,
    name: String,
    sourceFile: String,
    private val create: (ByteString) -> M,
  ) : ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, type, "type.googleapis.com/$name", PROTO_3, null, sourceFile) {
    /**
     * The size is the byte count, because encode writes the stored bytes with no tag or length
     * added.
     */
    public override fun encodedSize(value: M): Int = value.unknownFields.size

    public override fun encode(writer: ProtoWriter, value: M): Unit =
        writer.writeBytes(value.unknownFields)

    /**
     * Every tag in the input is read as an unknown field, and the collected bytes are handed to
     * create.
     */
    public override fun decode(reader: ProtoReader): M =
        create(reader.forEachTag { reader.readUnknownField(it) })

    /**
     * Redaction drops every byte, so the result encodes to zero length.
     */
    public override fun redact(value: M): M = create(ByteString.EMPTY)
  }
}
