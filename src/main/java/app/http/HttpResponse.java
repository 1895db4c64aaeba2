/*
 * Immutable holder for an HTTP status code and a response body, which may be null.
 */
package app.http;

public class HttpResponse {
  private final int statusCode;
  private final String body;

  public HttpResponse(final int statusCode, final String body) {
    this.statusCode = statusCode;
    this.body = body;
  }

  public String getBody() {
    return body;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
