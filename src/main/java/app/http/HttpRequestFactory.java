/*
 * Creates an HttpRequest2 by passing the URL and parameter map straight to its constructor.
 */
package app.http;

import java.util.Map;

public class HttpRequestFactory {

  public HttpRequest2 newRequest(final String url, final Map<String, String> params) {
    return new HttpRequest2(url, params);
  }
}
