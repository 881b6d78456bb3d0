/*
 * Lists five setup modes, OLD and four GRPC_ variants numbered 0 to 4, and converts between each
 * constant and its protobuf number. Encoding uses getValue. Decoding runs through ADAPTER into
 * Companion.fromValue, the single lookup that the static fromValue also uses. Unknown numbers come
 * back as null.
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

public enum SetupMode implements WireEnum {
    OLD(0),
    GRPC_NORMAL(1),
    GRPC_BACKGROUND(2),
    GRPC_NORMAL_INSECURE(3),
    GRPC_BACKGROUND_INSECURE(4);

    public static final ProtoAdapter<SetupMode> ADAPTER;
    public static final Companion Companion = new Companion(null);
    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int value;

    SetupMode(int i) {
        this.value = i;
    }

    static {
        final KClass<SetupMode> kClassCheckNotNull = Reflection.getOrCreateKotlinClass(SetupMode.class);
        final Syntax syntax = Syntax.PROTO_3;
        // OLD, value 0, is handed to the adapter as its default constant.
        final SetupMode setupModeEnumConstantFromValues = OLD;
        ADAPTER = new EnumAdapter<SetupMode>(kClassCheckNotNull, syntax, setupModeEnumConstantFromValues) {
            @Override // com.squareup.wire.EnumAdapter
            public SetupMode fromValue(int value) {
                return SetupMode.Companion.fromValue(value);
            }
        };
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final SetupMode fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        /**
         * The only caller shown, the Companion field, passes null here, and the marker is not
         * read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Tests the values in ascending order; for example, 2 fails the first two checks and
         * returns GRPC_BACKGROUND.
         */
        public final SetupMode fromValue(int value) {
            if (value == 0) {
                return SetupMode.OLD;
            }
            if (value == 1) {
                return SetupMode.GRPC_NORMAL;
            }
            if (value == 2) {
                return SetupMode.GRPC_BACKGROUND;
            }
            if (value == 3) {
                return SetupMode.GRPC_NORMAL_INSECURE;
            }
            // After the checks for 0 to 3, only 4 maps to GRPC_BACKGROUND_INSECURE, and any other
            // value, such as 9, yields null.
            if (value != 4) {
                return null;
            }
            return SetupMode.GRPC_BACKGROUND_INSECURE;
        }
    }
}
