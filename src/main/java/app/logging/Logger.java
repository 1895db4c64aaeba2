/*
 * A single shared logger that writes info messages to Android's log under the tag "Logger";
 * getLogger returns the one instance built when the class loads.
 */
package app.logging;

import android.util.Log;

public final class Logger {

  private static final Logger LOGGER = new Logger("Logger");

  private final String tag;

  private Logger(final String tag) {
    this.tag = tag;
  }

  public static Logger getLogger() {
    return LOGGER;
  }

  public void i(final String message) {
    Log.i(tag, message);
  }
}
