/*
 * Wraps an org.json array, read by size and index.
 */
package plist;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array whose items are read as JsonObject.
 */
public class JsonArray {
  private final JSONArray array;

  JsonArray(JSONArray array) {
    this.array = array;
  }

  public int size() {
    return array.length();
  }

  /**
   * An out-of-range index or a non-object item becomes a PlistException carrying the JSON message.
   */
  public JsonObject getObject(int index) throws PlistException {
    try {
      return new JsonObject(array.getJSONObject(index));
    } catch (JSONException e) {
      throw new PlistException(e.getMessage());
    }
  }
}
