/*
 * Pairs three log types, CORE, SERVICE and CONFIG, with the protobuf numbers 0, 1 and 2, and
 * converts between them. The adapter and the static fromValue both defer to Companion.fromValue.
 * Adding a constant therefore means adding a branch there as well as the entry with its number.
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

public enum LogType implements WireEnum {
    CORE(0),
    SERVICE(1),
    CONFIG(2);

    public static final ProtoAdapter<LogType> ADAPTER;
    public static final Companion Companion = new Companion(null);
    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int value;

    LogType(int i) {
        this.value = i;
    }

    static {
        final KClass<LogType> kClassCheckNotNull = Reflection.getOrCreateKotlinClass(LogType.class);
        final Syntax syntax = Syntax.PROTO_3;
        // CORE, value 0, is the default constant given to the adapter.
        final LogType logTypeEnumConstantFromValues = CORE;
        ADAPTER = new EnumAdapter<LogType>(kClassCheckNotNull, syntax, logTypeEnumConstantFromValues) {
            @Override // com.squareup.wire.EnumAdapter
            public LogType fromValue(int value) {
                return LogType.Companion.fromValue(value);
            }
        };
    }

    /**
     * Because this initializer follows the static block in source order, getEntries would return
     * null if it were called during that block.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final LogType fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final LogType fromValue(int value) {
            if (value == 0) {
                return LogType.CORE;
            }
            if (value == 1) {
                return LogType.SERVICE;
            }
            // Reached only for values other than 0 and 1; 2 returns CONFIG and, for example, 3
            // returns null.
            if (value != 2) {
                return null;
            }
            return LogType.CONFIG;
        }
    }
}
