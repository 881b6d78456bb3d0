/*
 * Gives five log levels, DEBUG through FATAL, the protobuf numbers 0 to 4 in declaration order,
 * and converts in both directions. getValue supplies the number when encoding. ADAPTER decodes by
 * delegating to Companion.fromValue, the same lookup that the static fromValue uses. Numbers
 * outside 0 to 4 decode to null.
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

public enum LogLevel implements WireEnum {
    DEBUG(0),
    INFO(1),
    WARNING(2),
    ERROR(3),
    FATAL(4);

    public static final ProtoAdapter<LogLevel> ADAPTER;
    /**
     * In source order, Companion is assigned before the static block below runs, and the adapter's
     * fromValue reads it when decoding.
     */
    public static final Companion Companion = new Companion(null);
    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int value;

    LogLevel(int i) {
        this.value = i;
    }

    static {
        final KClass<LogLevel> kClassCheckNotNull = Reflection.getOrCreateKotlinClass(LogLevel.class);
        final Syntax syntax = Syntax.PROTO_3;
        // DEBUG, value 0, is passed to the adapter as its default constant under proto3 syntax.
        final LogLevel logLevelEnumConstantFromValues = DEBUG;
        ADAPTER = new EnumAdapter<LogLevel>(kClassCheckNotNull, syntax, logLevelEnumConstantFromValues) {
            @Override // com.squareup.wire.EnumAdapter
            public LogLevel fromValue(int value) {
                return LogLevel.Companion.fromValue(value);
            }
        };
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final LogLevel fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final LogLevel fromValue(int value) {
            if (value == 0) {
                return LogLevel.DEBUG;
            }
            if (value == 1) {
                return LogLevel.INFO;
            }
            if (value == 2) {
                return LogLevel.WARNING;
            }
            if (value == 3) {
                return LogLevel.ERROR;
            }
            // Values 0 to 3 have already returned by this point; here 4 gives FATAL, and anything
            // else, such as 5 or -1, gives null.
            if (value != 4) {
                return null;
            }
            return LogLevel.FATAL;
        }
    }
}
