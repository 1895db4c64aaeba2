/*
 * Turns text into bytes; DefaultCharEncoder uses the windows-1252 charset.
 */
package app.charset;

public interface CharEncoder {
  byte[] encode(String text);
}
