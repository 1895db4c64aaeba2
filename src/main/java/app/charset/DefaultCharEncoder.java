/*
 * Encodes text as windows-1252 bytes, one byte for each character.
 */
package app.charset;

import java.nio.charset.Charset;

public class DefaultCharEncoder implements CharEncoder {
  private static final Charset CHARSET = Charset.forName("windows-1252");

  @Override
  public byte[] encode(String text) {
    // A null string encodes as an empty array, and characters outside windows-1252 become the
    // charset's replacement byte.
    return (text == null ? "" : text).getBytes(CHARSET);
  }
}
