/*
 * Abstract printer command set in which subclasses supply command byte sequences and encoders
 * through the abstract methods. The field initializers call each of those methods once while the
 * object is being built, and the final getters return the cached results. Because those calls
 * happen before any subclass field initializer or constructor body runs, overrides must not read
 * subclass instance fields, which would still hold their default values.
 */
package app.escpos;

import app.bitmap.BitmapEncoder;
import app.charset.CharEncoder;

public abstract class PrinterBase {
  public abstract byte[] resetCommand();

  public abstract byte[] alignCommand();

  public abstract byte[] boldCommand();

  public abstract byte[] sizeCommand();

  public abstract byte[] underlineCommand();

  public abstract byte[] codePageCommand();

  public abstract byte[] feedCommand();

  public abstract byte[] lineSpacingCommand();

  public abstract CharEncoder createCharEncoder();

  public abstract BitmapEncoder createBitmapEncoder();

  /**
   * Initializers run in declaration order, so resetCommand is called first and createBitmapEncoder
   * last.
   */
  private byte[] resetBytes = resetCommand();

  private byte[] alignBytes = alignCommand();

  private byte[] sizeBytes = sizeCommand();

  private byte[] boldBytes = boldCommand();

  private byte[] underlineBytes = underlineCommand();

  private byte[] codePageBytes = codePageCommand();

  private byte[] feedBytes = feedCommand();

  private byte[] lineSpacingBytes = lineSpacingCommand();

  private CharEncoder charEncoder = createCharEncoder();

  private BitmapEncoder bitmapEncoder = createBitmapEncoder();

  /**
   * Returns the cached array itself, so a change a caller makes to it shows up in every later call
   * on this object.
   */
  public final byte[] getCodePageCommand() {
    return codePageBytes;
  }

  public final BitmapEncoder getBitmapEncoder() {
    return bitmapEncoder;
  }

  public final byte[] getAlignCommand() {
    return alignBytes;
  }

  public final byte[] getBoldCommand() {
    return boldBytes;
  }

  public final CharEncoder getCharEncoder() {
    return charEncoder;
  }

  public final byte[] getFeedCommand() {
    return feedBytes;
  }

  public final byte[] getLineSpacingCommand() {
    return lineSpacingBytes;
  }

  public final byte[] getResetCommand() {
    return resetBytes;
  }

  public final byte[] getSizeCommand() {
    return sizeBytes;
  }

  public final byte[] getUnderlineCommand() {
    return underlineBytes;
  }
}
