package com.mf.mpos.pub;

/**
 * data response  0x01 - success, 0x02 - mode 2 arqc and aac, 0x03 - agree card reader online, 0x04 - reject on card reader, 0xFE - downgrade, 0xFF - reject and fail on card reader
 */
public enum CardAuthResult {
    SUCC(0X01),                         /*success*/
    GAC2_AAC(0X02),                     /*mode 2 arqc and aac*/
    GOTOONLINE(0X03),                   /*agree card reader online */
    REJECT(0X04),                       /*reject on card reader */
    GOTOSTRIPE(0XFE),                   /*downgrade*/
    FAIL(0XFF);                         /*reject and fail on card reader*/


    private int value;

    private CardAuthResult(int _value) {
        this.value = _value;
    }
}
