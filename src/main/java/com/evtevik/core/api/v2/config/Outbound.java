/*
 * Maps outbound choices to their protobuf codes and back for Wire. The constant passed to the
 * adapter, proxy with code 0, is the proto3 identity value. Decoding goes through
 * Companion.fromValue, so a new constant needs both a code here and a case in that switch.
 */
package com.evtevik.core.api.v2.config;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Reflection;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.EnumEntriesKt;

public enum Outbound implements WireEnum {
    proxy(0),
    direct(1),
    direct_with_fragment(2),
    block(3);

    /**
     * Built from values() in the static block, listing the four constants in declaration order.
     */
    private static final EnumEntries<Outbound> entries;

    public static EnumEntries<Outbound> getEntries() {
        return entries;
    }

    public static final Outbound.Companion Companion = new Outbound.Companion();
    public static final ProtoAdapter<Outbound> ADAPTER = new EnumAdapter(Reflection.getOrCreateKotlinClass(Outbound.class), Syntax.PROTO_3, proxy) {
        @Override
        public Outbound fromValue(int value) {
            return Outbound.Companion.fromValue(value);
        }
    };
    private final int value;

    private Outbound(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Static shortcut to Companion.fromValue.
     */
    public static final Outbound fromValue(int value) {
        return Companion.fromValue(value);
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Gives direct_with_fragment for 2 and block for 3. Codes above 3 or below 0 fall to the
         * default and yield null.
         */
        public final Outbound fromValue(int value) {
            Outbound result;
        switch(value) {
            case 0:
                result = Outbound.proxy;
                break;
            case 1:
                result = Outbound.direct;
                break;
            case 2:
                result = Outbound.direct_with_fragment;
                break;
            case 3:
                result = Outbound.block;
                break;
            default:
                result = null;
        }

            return result;
        }
    }
}
