/*
 * Maps network kinds to their protobuf codes for Wire. getValue gives a constant's code, and
 * fromValue, which ADAPTER uses when decoding, turns a code back into a constant.
 */
package com.evtevik.core.api.v2.config;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Reflection;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.EnumEntriesKt;

public enum Network implements WireEnum {
    all(0),
    tcp(1),
    udp(2);

    /**
     * Set from values() in the static block, so it holds all, tcp and udp in that order.
     */
    private static final EnumEntries<Network> entries;

    public static EnumEntries<Network> getEntries() {
        return entries;
    }

    public static final Network.Companion Companion = new Network.Companion();
    /**
     * Built after Companion in textual order. The constant all, code 0, is the proto3 identity
     * value.
     */
    public static final ProtoAdapter<Network> ADAPTER = new EnumAdapter(Reflection.getOrCreateKotlinClass(Network.class), Syntax.PROTO_3, all) {
        @Override
        public Network fromValue(int value) {
            return Network.Companion.fromValue(value);
        }
    };
    private final int value;

    private Network(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final Network fromValue(int value) {
        return Companion.fromValue(value);
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns directly from each case: 1 gives tcp, while any code outside 0 to 2, including a
         * negative one, gives null.
         */
        public final Network fromValue(int value) {
        switch(value) {
            case 0:
                return Network.all;
            case 1:
                return Network.tcp;
            case 2:
                return Network.udp;
            default:
                return null;
        }
        }
    }
}
