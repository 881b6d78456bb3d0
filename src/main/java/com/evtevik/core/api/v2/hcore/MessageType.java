/*
 * Enumerates fifteen result codes, numbered 0 to 14 in declaration order, and converts between
 * each constant and its protobuf number. The constructor stores each number, and getValue returns
 * it for encoding. ADAPTER decodes through Companion.fromValue, which the static fromValue also
 * calls. The numbers have no gaps, so the switch there has one case per constant, and an unknown
 * number decodes to null.
 */
package com.evtevik.core.api.v2.hcore;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.EnumEntriesKt;

public enum MessageType implements WireEnum {
    EMPTY(0),
    EMPTY_CONFIGURATION(1),
    START_COMMAND_SERVER(2),
    CREATE_SERVICE(3),
    START_SERVICE(4),
    UNEXPECTED_ERROR(5),
    ALREADY_STARTED(6),
    ALREADY_STOPPED(7),
    INSTANCE_NOT_FOUND(8),
    INSTANCE_NOT_STOPPED(9),
    INSTANCE_NOT_STARTED(10),
    ERROR_BUILDING_CONFIG(11),
    ERROR_PARSING_CONFIG(12),
    ERROR_READING_CONFIG(13),
    /**
     * A new constant needs the next unused number and a matching case in Companion.fromValue;
     * without that case it encodes but never decodes.
     */
    ERROR_EXTENSION(14);

    public static final ProtoAdapter<MessageType> ADAPTER;
    public static final Companion Companion = new Companion(null);
    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int value;

    MessageType(int i) {
        this.value = i;
    }

    static {
        final KClass<MessageType> kClassCheckNotNull = Reflection.getOrCreateKotlinClass(MessageType.class);
        final Syntax syntax = Syntax.PROTO_3;
        // EMPTY, value 0, is the adapter's default constant under proto3.
        final MessageType messageTypeEnumConstantFromValues = EMPTY;
        ADAPTER = new EnumAdapter<MessageType>(kClassCheckNotNull, syntax, messageTypeEnumConstantFromValues) {
            @Override // com.squareup.wire.EnumAdapter
            public MessageType fromValue(int value) {
                return MessageType.Companion.fromValue(value);
            }
        };
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Static shortcut to Companion.fromValue, so callers need not go through the Companion field.
     */
    public static final MessageType fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        /**
         * The marker argument is not read; the only caller shown, the Companion field, passes
         * null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Switches on the raw number: for example, 11 gives ERROR_BUILDING_CONFIG and 14 gives
         * ERROR_EXTENSION.
         */
        public final MessageType fromValue(int value) {
            switch (value) {
                case 0:
                    return MessageType.EMPTY;
                case 1:
                    return MessageType.EMPTY_CONFIGURATION;
                case 2:
                    return MessageType.START_COMMAND_SERVER;
                case 3:
                    return MessageType.CREATE_SERVICE;
                case 4:
                    return MessageType.START_SERVICE;
                case 5:
                    return MessageType.UNEXPECTED_ERROR;
                case 6:
                    return MessageType.ALREADY_STARTED;
                case 7:
                    return MessageType.ALREADY_STOPPED;
                case 8:
                    return MessageType.INSTANCE_NOT_FOUND;
                case 9:
                    return MessageType.INSTANCE_NOT_STOPPED;
                case 10:
                    return MessageType.INSTANCE_NOT_STARTED;
                case 11:
                    return MessageType.ERROR_BUILDING_CONFIG;
                case 12:
                    return MessageType.ERROR_PARSING_CONFIG;
                case 13:
                    return MessageType.ERROR_READING_CONFIG;
                case 14:
                    return MessageType.ERROR_EXTENSION;
                // Any number outside 0 to 14, such as 15 or -1, returns null rather than throwing.
                default:
                    return null;
            }
        }
    }
}
