/*
 * Sends one HTTPS GET request and returns its status code and body. The request is built from a
 * base URL, query parameters and any headers added through addHeader before execute. execute
 * appends the URL-encoded parameters to the URL, opens the connection with 10-second connect and
 * read timeouts, and applies the headers. It then reads the whole body as UTF-8 text, taking it
 * from the error stream when the status is 400 or above.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.logging.Logger;

public class HttpRequest2 {

  private final String url;
  private final Map<String, String> params;
  private final Map<String, String> headers;

  public HttpRequest2(final String url, final Map<String, String> params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap<>();
  }

  public HttpRequest2 addHeader(final String key, final String value) {
    headers.put(key, value);
    return this;
  }

  public HttpResponse execute() throws IOException {
    InputStream is = null;
    HttpsURLConnection con = null;
    String response = null;
    int responseCode;
    try {
      final String url = appendQuery(this.url, params);
      Logger.getLogger().i("GET Request URL: " + url);

      final URL obj = new URL(url);
      // The URL must use https; any other scheme makes this cast throw ClassCastException.
      con = (HttpsURLConnection) obj.openConnection();
      con.setReadTimeout(10000);
      con.setConnectTimeout(10000);
      con.setRequestMethod("GET");
      for (Map.Entry<String, String> header : headers.entrySet()) {
        con.addRequestProperty(header.getKey(), header.getValue());
      }
      con.connect();

      responseCode = con.getResponseCode();
      is = responseCode >= 400 ? con.getErrorStream() : con.getInputStream();
      // The error stream can be null when the server sends no body, and the response body then
      // stays null.
      if (is != null) {
        response = readStream(is);
      }
    } finally {
      if (is != null) {
        is.close();
      }
      if (con != null) {
        con.disconnect();
      }

    }
    return new HttpResponse(responseCode, response);
  }

  private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
    String query = buildQuery(params);

    if (query.isEmpty()) return url;
    // For example, "a?x=1" or "a?x=1&" with the query "y=2" both become "a?x=1&y=2".
    if (url.contains("?")) return url + (url.endsWith("&") ? query : "&" + query);
    return url + "?" + query;
  }

  private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
    StringBuilder result = new StringBuilder();
    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
    if (!iterator.hasNext()) return "";

    Map.Entry<String, String> entry = iterator.next();
    // Keys are appended without encoding. Values are URL-encoded, and a null value gives just
    // "key=". For example, {q: "a b", k: null} gives "q=a+b&k=", in map iteration order.
    result.append(entry.getKey()).append("=");
    if (entry.getValue() != null)
      result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

    while (iterator.hasNext()) {
      entry = iterator.next();
      result.append("&").append(entry.getKey()).append("=");
      if (entry.getValue() != null)
        result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
    }

    return result.toString();
  }

  private String readStream(final InputStream is) throws IOException {
    final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
    final char[] buf = new char[8 * 1024];

    StringBuilder value = new StringBuilder();

    while (true) {
      // Reads up to 8K characters per pass until the end of the stream.
      int len = reader.read(buf);
      if (len == -1) break;
      value.append(buf, 0, len);
    }
    return value.toString();
  }
}
