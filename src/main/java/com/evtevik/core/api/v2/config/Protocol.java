/*
 * Maps traffic protocol kinds to their protobuf codes and back for Wire. getValue returns each
 * constant's code. Both the static fromValue and the adapter's override delegate to
 * Companion.fromValue, whose switch must stay in step with the constructor arguments here.
 */
package com.evtevik.core.api.v2.config;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Reflection;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.EnumEntriesKt;

public enum Protocol implements WireEnum {
    tls(0),
    http(1),
    quic(2),
    stun(3),
    dns(4),
    bittorrent(5);

    private static final EnumEntries<Protocol> entries;

    public static EnumEntries<Protocol> getEntries() {
        return entries;
    }

    public static final Protocol.Companion Companion = new Protocol.Companion();
    /**
     * tls, code 0, is given as the proto3 identity value. The override reaches Companion, which
     * its earlier initializer has already set.
     */
    public static final ProtoAdapter<Protocol> ADAPTER = new EnumAdapter(Reflection.getOrCreateKotlinClass(Protocol.class), Syntax.PROTO_3, tls) {
        @Override
        public Protocol fromValue(int value) {
            return Protocol.Companion.fromValue(value);
        }
    };
    private final int value;

    private Protocol(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final Protocol fromValue(int value) {
        return Companion.fromValue(value);
    }

    static {
        // Runs after the constants and the fields above, so entries holds all six constants in
        // order.
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For example, 4 gives dns and 5 gives bittorrent, while 6 or any other unlisted code
         * gives null.
         */
        public final Protocol fromValue(int value) {
            Protocol result;
        switch(value) {
            case 0:
                result = Protocol.tls;
                break;
            case 1:
                result = Protocol.http;
                break;
            case 2:
                result = Protocol.quic;
                break;
            case 3:
                result = Protocol.stun;
                break;
            case 4:
                result = Protocol.dns;
                break;
            case 5:
                result = Protocol.bittorrent;
                break;
            default:
                result = null;
        }

            return result;
        }
    }
}
