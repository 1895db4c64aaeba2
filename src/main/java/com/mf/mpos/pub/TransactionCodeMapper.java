/*
 * Translates between device byte codes and the library's enums. A key-load byte becomes a
 * KeyLoadType, and a TransactionFunction becomes a one-byte code, each through a switch with a
 * catch-all default.
 */
package com.mf.mpos.pub;

public class TransactionCodeMapper{

    public static KeyLoadType toKeyLoadType(byte loadType){
        KeyLoadType ret;
        // Bytes 0x00, 0x01 and 0x02 pick a load type; any other byte, such as 0x05 or a negative
        // one, yields DEFAULT.
        switch (loadType){
            case 0x00:
                ret = KeyLoadType.WORKKEYLOAD;
                break;
            case 0x01:
                ret = KeyLoadType.MAINKEYLOAD;
                break;
            case 0x02:
                ret = KeyLoadType.KEKLOAD;
                break;
            default:
                ret = KeyLoadType.DEFAULT;
        }
        return ret;
    }

    public static byte getTagCode(TransactionFunction function){
        // 0x62 survives only for FUNC_EC_NOT_BIND_OUT and FUNC_EC_NOT_BIND_IN, whose case breaks
        // without assigning. A null function throws NullPointerException at the switch.
        byte ret = (byte)0x62;
        switch(function){
            case FUNC_BALANCE:
            case FUNC_ALLIANCE_BALANCE:
                ret = (byte)0x31;
                break;
            case FUNC_QPBOC:
            case FUNC_EC_PURCHASE:
            case FUNC_SALE:
            case FUNC_INSTALMENT:
            case FUNC_BONUS_ALLIANCE:
            case FUNC_BONUS_IIS_SALE:
                ret = 0x00;
                break;
            case FUNC_PREAUTH:
                ret = 0x03;
                break;
            case FUNC_PBOC_LOG:
                ret = 0x0A;
                break;
            case FUNC_LOAD_LOG:
                ret = 0x0B;
                break;
            case FUNC_EC_LOAD:
                ret = 0x60;
                break;
            case FUNC_EC_NOT_BIND_OUT:
            case FUNC_EC_NOT_BIND_IN:
                break;
            case FUNC_EC_LOAD_CASH:
                ret = 0x63;
                break;
            case FUNC_EC_BALANCE:
                ret = 0x67;
                break;
            case FUNC_EC_VOID_LOAD_CASH:
                ret = 0x17;
                break;
            default:
                // 0x99 is 153, which is beyond byte range, so the cast stores -103.
                ret = (byte)0x99;
                break;
        }
        return ret;
    }
}
