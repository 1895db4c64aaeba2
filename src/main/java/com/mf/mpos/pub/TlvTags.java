/*
 * Names common BER-TLV tags as raw byte arrays of one or two bytes each, so parsers can compare a
 * tag they read against them. DataBuffer.matches does this when the stored tag length equals the
 * array length. Every field is a public static array that all callers share. The tag bytes carry
 * their own structure: in the first byte, bits 0x1F all set mean a second tag byte follows, bit
 * 0x20 marks a constructed object holding nested TLV items, and the top two bits give the class.
 */
package com.mf.mpos.pub;

/**
 * List of names for some frequently-used TLV tags.
 * <p>
 * Note: This list is far from exhaustive; it is just a more human
 * readable list of constants for popular tags that can be used
 * in, for example, switch/case statements.
 *
 */
public class TlvTags {
    /**
     * 0x9F is 1001 1111: class bits 10, constructed bit clear and low five bits all ones, so a
     * second byte follows and this tag is 9F 26, two bytes long.
     */
    public static byte[] APP_CRYPTOGRAM = {(byte) 0x9F, 0x26};
    public static byte[] APP_CURRENCY_CODE = {(byte) 0x9F, 0x42};
    public static byte[] APP_CURRENCY_EXPONENT = {(byte) 0x9F, 0x44};
    public static byte[] APP_DISCRETIONARY_DATA = {(byte) 0x9F, 0x05};
    /**
     * 0x5F is 0101 1111, the same continuation pattern with class bits 01, so 5F 25 is also a
     * two-byte primitive tag.
     */
    public static byte[] APP_EFFECTIVE_DATE = {(byte) 0x5F, 0x25};
    public static byte[] APP_EXPIRATION_DATE = {(byte) 0x5F, 0x24};
    /**
     * 0x94 is 1001 0100; its low five bits, 10100, are not all ones, so the tag ends after this
     * single byte.
     */
    public static byte[] AFL = {(byte) 0x94};
    public static byte[] AID = {(byte) 0x4F};
    public static byte[] AIP = {(byte) 0x82};
    public static byte[] APP_LABEL = {(byte) 0x50};
    public static byte[] APP_PREFERRED_NAME = {(byte) 0x9F, 0x12};
    public static byte[] PAN = {(byte) 0x5A};
    public static byte[] PAN_SEQUENCE = {(byte) 0x5F, 0x34};
    public static byte[] AUTH_RESPONSE_CODE = {(byte) 0x87};
    public static byte[] APP_REFERENCE_CURRENCY = {(byte) 0x9F, 0x3B};
    public static byte[] APP_REFERENCE_CURRENCY_EXPONENT = {(byte) 0x9F, 0x43};
    /**
     * 0x61 has bit 0x20 set, so this tag wraps nested TLV items rather than raw value bytes.
     */
    public static byte[] TEMPLATE_APP = {(byte) 0x61};

    public static byte[] ATC = {(byte) 0x9F, 0x36};
    public static byte[] APP_USAGE_CONTROL = {(byte) 0x9F, 0x07};
    public static byte[] APP_VERSION = {(byte) 0x9F, 0x08};

    public static byte[] BIC = {(byte) 0x5F, 0x54};
    public static byte[] CDOL1 = {(byte) 0x8C};
    public static byte[] CDOL2 = {(byte) 0x8D};
    public static byte[] CARDHOLDER_NAME = {(byte) 0x5F, 0x20};
    public static byte[] CARDHOLDER_NAME_EXT = {(byte) 0x9F, 0x0B};
    public static byte[] CVM_LIST = {(byte) 0x8E};
    public static byte[] CA_PK_INDEX = {(byte) 0x8F};
    public static byte[] CID = {(byte) 0x9F, 0x27};

    public static byte[] DATA_AUTH_CODE = {(byte) 0x9F, 0x45};
    public static byte[] DF_NAME = {(byte) 0x84};
    public static byte[] DDOL_TEMPLATE = {(byte) 0x9D};

    public static byte[] TEMPLATE_FCI = {(byte) 0x73};
    public static byte[] DDOL = {(byte) 0x9F, 0x49};
    /**
     * 0xBF is 1011 1111: both the constructed bit and the continuation bits are set, giving a
     * two-byte constructed tag.
     */
    public static byte[] FCI_ISSUER_DISCRETIONARY = {(byte) 0xBF, 0x0C};

    public static byte[] FCI_TEMPLATE = {(byte) 0xA5};
    /**
     * 0x6F is 0110 1111: bit 0x20 is set, making it constructed, and low bits 01111 end the tag at
     * one byte.
     */
    public static byte[] FCI = {(byte) 0x6F};
    public static byte[] ICC_DYNAMIC_NUMBER = {(byte) 0x9F, 0x4C};
    public static byte[] ICC_PIN_CERT = {(byte) 0x9F, 0x2D};
    public static byte[] ICC_PIN_EXP = {(byte) 0x9F, 0x2E};
    public static byte[] ICC_PIN_REM = {(byte) 0x9F, 0x2F};
    public static byte[] ICC_PK_CERT = {(byte) 0x9F, 0x46};
    public static byte[] ICC_PK_EXP = {(byte) 0x9F, 0x47};
    public static byte[] ICC_PK_REM = {(byte) 0x9F, 0x48};

    /**
     * Fields named TAG_ followed by hex spell their own bytes in order, so TAG_5F53 is {0x5F,
     * 0x53}.
     */
    public static byte[] TAG_5F53 = {(byte) 0x5F, 0x53};
    public static byte[] IAC_DEFAULT = {(byte) 0x9F, 0x0D};
    /**
     * Lowercase 0x9f is the same value as 0x9F; the case of a hex digit never changes a literal.
     */
    public static byte[] IAC_DENIAL = {(byte) 0x9f, 0x0E};
    public static byte[] IAC_ONLINE = {(byte) 0x9f, 0x0F};
    public static byte[] ISSUER_APP_DATA = {(byte) 0x9F, 0x10};

    public static byte[] ISSUER_CODE_TABLE = {(byte) 0x9F, 0x11};
    public static byte[] ISSUER_COUNTRY = {(byte) 0x5F, 0x28};
    public static byte[] ISSUER_COUNTRY_ALPHA2 = {(byte) 0x5F, 0x55};
    public static byte[] ISSUER_COUNTRY_ALPHA3 = {(byte) 0x5F, 0x56};
    public static byte[] ISSUER_IDENTIFIER = {(byte) 0x42};
    public static byte[] ISSUER_PK_CERT = {(byte) 0x90};
    public static byte[] ISSUER_PK_EXP = {(byte) 0x9F, 0x32};
    public static byte[] ISSUER_PK_REM = {(byte) 0x92};
    public static byte[] ISSUER_URL = {(byte) 0x5F, 0x50};
    public static byte[] LANGUAGE_PREFERENCE = {(byte) 0x5F, 0x2D};
    public static byte[] LAST_ONLINE_ATC = {(byte) 0x9F, 0x13};
    public static byte[] LCOL = {(byte) 0x9F, 0x14};
    public static byte[] PIN_TRY_COUNTER = {(byte) 0x9F, 0x17};
    public static byte[] PDOL = {(byte) 0x9F, 0x38};
    /**
     * 0x80 is 1000 0000 with bit 0x20 clear, so unlike 0x77 below, its value is raw bytes.
     */
    public static byte[] RESPONSE_TEMPLATE_FMT1 = {(byte) 0x80};
    public static byte[] RESPONSE_TEMPLATE_FMT2 = {(byte) 0x77}; // contains primitive DO's
    public static byte[] SERVICE_CODE = {(byte) 0x5F, 0x30};
    public static byte[] SFI = {(byte) 0x88};
    public static byte[] SIGNED_DYNAMIC_DATA = {(byte) 0x9F, 0x4B};
    public static byte[] SIGNED_STATIC_DATA = {(byte) 0x93};
    public static byte[] SDA_TAG_LIST = {(byte) 0x9F, 0x4A};
    public static byte[] TRACK1_DISCRETIONARY = {(byte) 0x9F, 0x1F};

    public static byte[] TRACK2_DISCRETIONARY = {(byte) 0x9F, 0x20};
    public static byte[] TRACK2_EQUIVALENT = {(byte) 0x57};
    public static byte[] TDOL = {(byte) 0x97};
    public static byte[] UPPER_CONSECUTIVE_OFFLINE = {(byte) 0x9F, 0x23};

    /**
     * 0x70 is 0111 0000: class 01 with bit 0x20 set, a one-byte constructed tag.
     */
    public static byte[] READ_RECORD_TEMPLATE = {(byte) 0x70};


    public static byte[] TAG_9F61 = {(byte) 0x9F, 0x61};
    public static byte[] TAG_9F62 = {(byte) 0x9F, 0x62};
    public static byte[] TAG_9F4D = {(byte) 0x9F, 0x4D};
    public static byte[] TAG_9F4F = {(byte) 0x9F, 0x4F};
    public static byte[] TAG_DF4D = {(byte) 0xDF, 0x4D};
    /**
     * A later tag byte with its top bit clear ends the tag. 0x69 is below 0x80, so 9F 69 stops at
     * two bytes, and every second byte in this class is also below 0x80.
     */
    public static byte[] TAG_9F69 = {(byte) 0x9f, 0x69};
    public static byte[] TAG_9F63 = {(byte) 0x9f, 0x63};
    public static byte[] TAG_9F01 = {(byte) 0x9F, 0x01};
    public static byte[] TAG_9F40 = {(byte) 0x9F, 0x40};
    /**
     * 0x81 is 1000 0001 with low bits 00001, so it is a one-byte primitive tag.
     */
    public static byte[] TAG_81 = {(byte) 0x81};
    public static byte[] TAG_9F02 = {(byte) 0x9F, 0x02};
    public static byte[] TAG_9F04 = {(byte) 0x9F, 0x04};
    public static byte[] TAG_9F03 = {(byte) 0x9F, 0x03};
    public static byte[] TAG_9F3A = {(byte) 0x9F, 0x3A};
    public static byte[] TAG_9F06 = {(byte) 0x9F, 0x06};
    public static byte[] TAG_9F09 = {(byte) 0x9F, 0x09};
    public static byte[] TAG_5F57 = {(byte) 0x5F, 0x57};
    public static byte[] TAG_8A = {(byte) 0x8A};
    public static byte[] TAG_9F34 = {(byte) 0x9F, 0x34};
    public static byte[] TAG_9F22 = {(byte) 0x9F, 0x22};
    public static byte[] TAG_9F1E = {(byte) 0x9F, 0x1E};
    public static byte[] TAG_83 = {(byte) 0x83};
    public static byte[] TAG_86 = {(byte) 0x86};
    public static byte[] TAG_9F18 = {(byte) 0x9F, 0x18};
    public static byte[] TAG_9F15 = {(byte) 0x9F, 0x15};
    public static byte[] TAG_9F16 = {(byte) 0x9F, 0x16};
    public static byte[] TAG_9F39 = {(byte) 0x9F, 0x39};
    public static byte[] TAG_9F33 = {(byte) 0x9F, 0x33};
    public static byte[] TAG_9F1A = {(byte) 0x9f, 0x1A};
    public static byte[] TAG_9F1B = {(byte) 0x9f, 0x1B};
    public static byte[] TAG_9F1C = {(byte) 0x9f, 0x1C};
    public static byte[] TAG_9F1D = {(byte) 0x9f, 0x1D};
    public static byte[] TAG_9F35 = {(byte) 0x9f, 0x35};
    /**
     * 0x95 ends at one byte, and bit 0x20 is clear, so it is primitive.
     */
    public static byte[] TVR = {(byte) 0x95};
    public static byte[] TC_HASH = {(byte) 0x98};
    /**
     * 0x5f 0x2a is the same pair as 0x5F 0x2A; this pair and 5f 36 below are two-byte
     * application-class tags.
     */
    public static byte[] TRANSACTION_CURRENCY_CODE = {(byte) 0x5f, 0x2a};
    public static byte[] TRANSACTION_CURRENCY_EXPONENT = {(byte) 0x5f, 0x36};
    public static byte[] TRANSACTION_DATE = {(byte) 0x9a};
    public static byte[] TRANSACTION_PIN_DATA = {(byte) 0x99};
    public static byte[] TAG_9F3C = {(byte) 0x9f, 0x3C};
    public static byte[] TAG_9F3D = {(byte) 0x9f, 0x3D};
    public static byte[] TAG_9F41 = {(byte) 0x9f, 0x41};
    public static byte[] TSI = {(byte) 0x9b};
    public static byte[] TRANSACTION_TIME = {(byte) 0x9f, 0x21};
    public static byte[] TRANSACTION_TYPE = {(byte) 0x9c};
    public static byte[] UNPREDICTABLE_NUMBER = {(byte) 0x9f, 0x37};
    public static byte[] TAG_9F4E = {(byte) 0x9f, 0x4E};
    public static byte[] AUTH_CODE = {(byte) 0x89};
    public static byte[] ISSUER_AUTH_DATA = {(byte) 0x91};
    public static byte[] ISSUER_SCRIPT1 = {(byte) 0x71};
    public static byte[] ISSUER_SCRIPT2 = {(byte) 0x72};
    /**
     * PAD_BYTE and TERMINATOR_BYTE are single bytes, not arrays, so they cannot be passed where a
     * tag array is expected, such as DataBuffer.matches.
     */
    public static byte PAD_BYTE = 0x3f;
    public static byte TERMINATOR_BYTE = 0x7F;





    /**
     * 0xDF is 1101 1111: class bits 11, bit 0x20 clear and low five bits all ones, so every TAG_DF
     * field is a two-byte primitive private-class tag.
     */
    public static byte[] TAG_DF01 ={(byte) 0xdf , 0x01};
    public static byte[] TAG_DF11 ={(byte) 0xdf , 0x11};
    public static byte[] TAG_DF12 ={(byte) 0xdf , 0x12};
    public static byte[] TAG_DF13 ={(byte) 0xdf , 0x13};
    public static byte[] TAG_DF14 ={(byte) 0xdf , 0x14};
    public static byte[] TAG_DF15 ={(byte) 0xdf , 0x15};
    public static byte[] TAG_DF16 ={(byte) 0xdf , 0x16};
    public static byte[] TAG_DF17 ={(byte) 0xdf , 0x17};
    public static byte[] TAG_DF18 ={(byte) 0xdf , 0x18};
    public static byte[] TAG_DF02 ={(byte) 0xdf , 0x02};
    public static byte[] TAG_DF03 ={(byte) 0xdf , 0x03};
    public static byte[] TAG_DF04 ={(byte) 0xdf , 0x04};
    public static byte[] TAG_DF05 ={(byte) 0xdf , 0x05};
    public static byte[] TAG_DF06 ={(byte) 0xdf , 0x06};
    public static byte[] TAG_DF07 ={(byte) 0xdf , 0x07};
    public static byte[] TAG_DF31 ={(byte) 0xdf , 0x31};
    public static byte[] TAG_DF69 ={(byte) 0xdf , 0x69};
    /**
     * Holds the same bytes as TAG_9F63, so a match against either gives the same answer.
     */
    public static byte[] TAG_9F63_ALT = {(byte) 0x9f, 0x63};
    /**
     * 0xB0 is 1011 0000: class 10, bit 0x20 set and low bits 10000, a one-byte constructed tag.
     * The other TAG_B fields share the 1011 high nibble, so bit 0x20 is set in each of them.
     */
    public static byte[] TAG_B0 = {(byte) 0xB0};
    public static byte[] TAG_B1 = {(byte) 0xB1};
    public static byte[] TAG_B2 = {(byte) 0xB2};
    public static byte[] TAG_B3 = {(byte) 0xB3};
    public static byte[] TAG_B4 = {(byte) 0xB4};
    public static byte[] TAG_B8 = {(byte) 0xB8};
    public static byte[] TAG_B9 = {(byte) 0xB9};
    public static byte[] TAG_BD = {(byte) 0xBD};
    public static byte[] TAG_BE = {(byte) 0xBE};
    public static byte[] TAG_BA = {(byte) 0xBA};
    public static byte[] TAG_BB = {(byte) 0xBB};
    /**
     * 0xC5 is 1100 0101: private class with bit 0x20 clear, so C5 and C6 are one-byte primitive
     * tags.
     */
    public static byte[] TAG_C5 = {(byte) 0xC5};
    public static byte[] TAG_C6 = {(byte) 0xC6};
    public static byte[] TAG_DF79 ={(byte) 0xDF , 0x79};
    public static byte[] TAG_DF77 ={(byte) 0xDF , 0x77};
    public static byte[] TAG_DF78 ={(byte) 0xDF , 0x78};
    public static byte[] TAG_DF76 ={(byte) 0xDF , 0x76};
    public static byte[] TAG_DF71 ={(byte) 0xDF , 0x71};
    public static byte[] TAG_9F79 ={(byte) 0x9F , 0x79};
    public static byte[] TAG_9F77 ={(byte) 0x9F , 0x77};
    public static byte[] TAG_9F74 ={(byte) 0x9F , 0x74};
    public static byte[] TAG_9F78 ={(byte) 0x9F , 0x78};
    public static byte[] TAG_9F6D ={(byte) 0x9F , 0x6D};
    public static byte[] TAG_9F51 ={(byte) 0x9F , 0x51};
    public static byte[] TAG_9F7A ={(byte) 0x9F , 0x7A};
    public static byte[] TAG_9F7B ={(byte) 0x9F , 0x7B};
    public static byte[] TAG_DF4F ={(byte) 0xDF , 0x4F};
    /**
     * Holds the same bytes as TAG_DF79.
     */
    public static byte[] TAG_DF79_ALT ={(byte) 0xDF , 0x79};
    public static byte[] TAG_9F66 ={(byte) 0x9F , 0x66};
    public static byte[] TAG_DF19 ={(byte) 0xDF , 0x19};
    /**
     * The names are hex, not decimal: going from DF19 to DF20 moves the second byte from 0x19,
     * which is 25, to 0x20, which is 32.
     */
    public static byte[] TAG_DF20 ={(byte) 0xDF , 0x20};
    public static byte[] TAG_9F5D ={(byte) 0x9F , 0x5D};
    public static byte[] TAG_9F6C ={(byte) 0x9F , 0x6C};
    public static byte[] TAG_DF21 ={(byte) 0xDF , 0x21};
 
}
