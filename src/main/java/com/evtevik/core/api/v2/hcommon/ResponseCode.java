/*
 * Maps response outcomes to their protobuf codes and back for Wire. ADAPTER decodes a code through
 * Companion.fromValue and uses OK, code 0, as its proto3 identity value. getValue supplies the
 * code when encoding.
 */
package com.evtevik.core.api.v2.hcommon;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Reflection;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.EnumEntriesKt;

public enum ResponseCode implements WireEnum {
    OK(0),
    FAILED(1),
    AUTH_NEED(2);

    /**
     * Set from values() in the static block, so it lists OK, FAILED and AUTH_NEED in that order.
     */
    private static final EnumEntries<ResponseCode> entries;

    public static EnumEntries<ResponseCode> getEntries() {
        return entries;
    }

    public static final ResponseCode.Companion Companion = new ResponseCode.Companion();
    public static final ProtoAdapter<ResponseCode> ADAPTER = new EnumAdapter(Reflection.getOrCreateKotlinClass(ResponseCode.class), Syntax.PROTO_3, OK) {
        @Override
        public ResponseCode fromValue(int value) {
            return ResponseCode.Companion.fromValue(value);
        }
    };
    private final int value;

    private ResponseCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Static entry point that defers to Companion, so both paths share one mapping.
     */
    public static final ResponseCode fromValue(int value) {
        return Companion.fromValue(value);
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For example, 1 gives FAILED and 2 gives AUTH_NEED. Any other code, such as 3, yields
         * null, so callers must handle a missing constant.
         */
        public final ResponseCode fromValue(int value) {
            ResponseCode result;
        switch(value) {
            case 0:
                result = ResponseCode.OK;
                break;
            case 1:
                result = ResponseCode.FAILED;
                break;
            case 2:
                result = ResponseCode.AUTH_NEED;
                break;
            default:
                result = null;
        }

            return result;
        }
    }
}
