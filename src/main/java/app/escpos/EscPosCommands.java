/*
 * Supplies the concrete command byte sequences and encoders that PrinterBase caches during
 * construction, along with private parameter bytes exposed through static getters and one shared
 * Defaults object. Each command method builds a new two-byte array starting with 0x1B or 0x1D, and
 * each create method returns a new default encoder. None of them reads instance fields, which
 * matters because PrinterBase calls them before this class's own initialization has run.
 */
package app.escpos;

import app.bitmap.BitmapEncoder;
import app.bitmap.DefaultBitmapEncoder;
import app.charset.CharEncoder;
import app.charset.DefaultCharEncoder;

public class EscPosCommands extends PrinterBase {
  @Override
  public CharEncoder createCharEncoder() {
    // Called from PrinterBase's field initializer, so it runs once per printer object and the
    // result is then shared through getCharEncoder.
    return new DefaultCharEncoder();
  }

  @Override
  public BitmapEncoder createBitmapEncoder() {
    return new DefaultBitmapEncoder();
  }

  @Override
  public byte[] alignCommand() {
    // A new array is built on each call, but PrinterBase calls each command method once during
    // construction and its getters return that same cached array from then on.
    return new byte[]{0x1B, 0x61};
  }

  @Override
  public byte[] boldCommand() {
    return new byte[]{0x1B, 0x45};
  }

  @Override
  public byte[] sizeCommand() {
    return new byte[]{0x1D, 0x21};
  }

  @Override
  public byte[] underlineCommand() {
    return new byte[]{0x1B, 0x2D};
  }

  @Override
  public byte[] resetCommand() {
    return new byte[]{0x1B, 0x40};
  }

  @Override
  public byte[] feedCommand() {
    return new byte[]{0x1B, 0x64};
  }

  @Override
  public byte[] codePageCommand() {
    return new byte[]{0x1B, 0x74};
  }

  @Override
  public byte[] lineSpacingCommand() {
    return new byte[]{0x1B, 0x33};
  }

  /**
   * The parameter bytes below are private, so only those with a static getter further down can be
   * read from outside this class.
   */
  private static final byte ALIGN_LEFT = 0x00;
  private static final byte ALIGN_CENTER = 0x01;

  private static final byte BOLD_OFF = 0x00;
  private static final byte BOLD_ON = 0x01;

  private static final byte CHARSET_DEFAULT = 0x00;

  private static final byte FONT_SIZE_1 = 0x01;
  private static final byte FONT_SIZE_2 = 0x02;
  private static final byte FONT_SIZE_3 = 0x03;
  private static final byte FONT_SIZE_4 = 0x04;
  private static final byte FONT_SIZE_5 = 0x05;
  private static final byte FONT_SIZE_6 = 0x06;
  private static final byte FONT_SIZE_7 = 0x07;
  private static final byte FONT_SIZE_8 = 0x08;
  private static final byte FONT_SIZE_14 = 0x0E;
  private static final byte FONT_SIZE_18 = 0x12;
  private static final byte FONT_SIZE_19 = 0x13;
  private static final byte FONT_SIZE_20 = 0x14;
  private static final byte FONT_SIZE_21 = 0x15;
  private static final byte FONT_SIZE_22 = 0x16;
  private static final byte FONT_SIZE_23 = 0x17;
  private static final byte FONT_SIZE_24 = 0x18;
  private static final byte FONT_SIZE_25 = 0x19;
  private static final byte FONT_SIZE_26 = 0x1A;
  private static final byte FONT_SIZE_27 = 0x1B;
  private static final byte FONT_SIZE_40 = 0x28;
  private static final byte FONT_SIZE_41 = 0x29;
  private static final byte FONT_SIZE_42 = 0x2A;
  /**
   * FONT_SIZE_DOUBLE and FONT_SIZE_MAX hold the same value, so fontSizeDouble() and fontSizeMax()
   * return the same byte.
   */
  private static final byte FONT_SIZE_DOUBLE = 0x10;
  private static final byte FONT_SIZE_MAX = 0x10;

  /**
   * 0x3C is 60 and 0x1E is 30, so the large spacing is twice the small one; only the small value
   * has a getter.
   */
  private static final byte LINE_SPACING_LARGE = 0x3C;
  private static final byte LINE_SPACING_SMALL = 0x1E;

  private static final byte SIZE_NORMAL = 0x00;

  private static final byte UNDERLINE_NONE = 0x00;
  private static final byte UNDERLINE_SINGLE = 0x01;
  private static final byte UNDERLINE_DOUBLE = 0x02;

  /**
   * Instance view over the static getters, so the defaults can be passed around as one object; the
   * private constructor means ALIGN_LEFT_DEFAULT is its only instance.
   */
  public static final class Defaults {
    private Defaults() {}
    public final byte alignLeft() { return EscPosCommands.getAlignLeft(); }

    public final byte alignCenter() { return EscPosCommands.getAlignCenter(); }

    public final byte sizeNormal() { return EscPosCommands.getSizeNormal(); }

    public final byte underlineNone() { return EscPosCommands.getUnderlineNone(); }

    public final byte boldOn() { return EscPosCommands.getBoldOn(); }

    public final byte boldOff() { return EscPosCommands.getBoldOff(); }

    public final byte charsetDefault() { return EscPosCommands.getCharsetDefault(); }

    public final byte fontSizeDouble() { return EscPosCommands.getFontSizeDouble(); }

    public final byte fontSizeMax() { return EscPosCommands.getFontSizeMax(); }

    public final byte lineSpacingSmall() { return EscPosCommands.getLineSpacingSmall(); }
  }

  /**
   * Through the Defaults methods this object gives access to all ten exposed defaults: both
   * alignments, both bold states, normal size, no underline, default charset, the two font sizes
   * and small line spacing.
   */
  public static final Defaults ALIGN_LEFT_DEFAULT = new Defaults();

  /**
   * Each static getter returns its private constant unchanged, and the Defaults methods delegate
   * to these getters.
   */
  public static final byte getSizeNormal() {
    return SIZE_NORMAL;
  }

  public static final byte getAlignCenter() {
    return ALIGN_CENTER;
  }

  public static final byte getAlignLeft() {
    return ALIGN_LEFT;
  }

  public static final byte getBoldOff() {
    return BOLD_OFF;
  }

  public static final byte getBoldOn() {
    return BOLD_ON;
  }

  public static final byte getCharsetDefault() {
    return CHARSET_DEFAULT;
  }

  public static final byte getFontSizeDouble() {
    return FONT_SIZE_DOUBLE;
  }

  public static final byte getFontSizeMax() {
    return FONT_SIZE_MAX;
  }

  public static final byte getLineSpacingSmall() {
    return LINE_SPACING_SMALL;
  }

  public static final byte getUnderlineNone() {
    return UNDERLINE_NONE;
  }
}
