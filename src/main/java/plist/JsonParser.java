package plist;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON text into JsonArray / JsonObject.
 */
public class JsonParser {

  /** A JsonArray or JsonObject for the JSON text read from the stream, which is closed. */
  public static Object parse(InputStream in) throws PlistException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
      in.close();
      String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
      return text.startsWith("[") ? new JsonArray(new JSONArray(text)) : new JsonObject(new JSONObject(text));
    } catch (IOException | JSONException e) {
      throw new PlistException(e.getMessage());
    } finally {
      try {
        in.close();
      } catch (IOException ignored) {
      }
    }
  }
}
