/*
 * Maps extension response kinds to their protobuf integer codes and back. getValue gives a
 * constant's code. The Wire adapter decodes through Companion.fromValue, so that switch is the one
 * place that turns a number into a constant.
 */
package com.evtevik.core.api.extension;

import kotlin.enums.EnumEntries;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.EnumEntriesKt;

public enum ExtensionResponseType implements WireEnum {
    NOTHING(0),
    UPDATE_UI(1),
    SHOW_DIALOG(2),
    END(3);

    /**
     * Built from values() in the static block, so it lists the four constants in declaration
     * order.
     */
    private static final EnumEntries ENTRIES;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final ExtensionResponseType.Companion Companion = new ExtensionResponseType.Companion();
    public static final ProtoAdapter ADAPTER;
    private final int value;

    private ExtensionResponseType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Delegates to Companion. For example, 2 gives SHOW_DIALOG, while an unlisted code such as 7
     * gives null rather than throwing.
     */
    public static final ExtensionResponseType fromValue(int value) {
        return Companion.fromValue(value);
    }

    static {
        KClass enumClass = Reflection.getOrCreateKotlinClass(ExtensionResponseType.class);
        Syntax syntax = Syntax.PROTO_3;
        // NOTHING, code 0, is passed as the proto3 identity value. Companion is already set by its
        // earlier field initializer, so the override can call it.
        ADAPTER = new EnumAdapter(enumClass, syntax, NOTHING) {
            @Override
            public ExtensionResponseType fromValue(int value) {
                return ExtensionResponseType.Companion.fromValue(value);
            }
        };
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExtensionResponseType fromValue(int value) {
            ExtensionResponseType result;
        switch(value) {
            case 0:
                result = ExtensionResponseType.NOTHING;
                break;
            case 1:
                result = ExtensionResponseType.UPDATE_UI;
                break;
            case 2:
                result = ExtensionResponseType.SHOW_DIALOG;
                break;
            case 3:
                result = ExtensionResponseType.END;
                break;
            default:
                result = null;
        }

            return result;
        }
    }
}
