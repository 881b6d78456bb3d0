/*
 * Maps four core states to the protobuf numbers 0 to 3 and back. Encoding reads getValue. Decoding
 * goes from ADAPTER through Companion.fromValue, which the static fromValue also calls, so the
 * number-to-constant table lives in one place. A number outside 0 to 3 decodes to null rather than
 * to a constant.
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

public enum CoreStates implements WireEnum {
    STOPPED(0),
    STARTING(1),
    STARTED(2),
    STOPPING(3);

    public static final ProtoAdapter<CoreStates> ADAPTER;
    public static final Companion Companion = new Companion(null);
    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int value;

    CoreStates(int i) {
        this.value = i;
    }

    static {
        final KClass<CoreStates> kClassCheckNotNull = Reflection.getOrCreateKotlinClass(CoreStates.class);
        final Syntax syntax = Syntax.PROTO_3;
        // STOPPED, the zero-valued constant, is handed to the adapter as its default under the
        // proto3 syntax set just above.
        final CoreStates coreStatesEnumConstantFromValues = STOPPED;
        ADAPTER = new EnumAdapter<CoreStates>(kClassCheckNotNull, syntax, coreStatesEnumConstantFromValues) {
            @Override // com.squareup.wire.EnumAdapter
            public CoreStates fromValue(int value) {
                return CoreStates.Companion.fromValue(value);
            }
        };
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final CoreStates fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final CoreStates fromValue(int value) {
            if (value == 0) {
                return CoreStates.STOPPED;
            }
            if (value == 1) {
                return CoreStates.STARTING;
            }
            if (value == 2) {
                return CoreStates.STARTED;
            }
            // Any value outside 0 to 2 reaches this test, negative ones included. For example, 7
            // returns null, while 3 falls through to STOPPING.
            if (value != 3) {
                return null;
            }
            return CoreStates.STOPPING;
        }
    }
}
