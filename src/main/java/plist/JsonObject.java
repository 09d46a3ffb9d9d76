/*
 * Wraps an org.json object for reads by key; a missing key or wrong type becomes a PlistException
 * with the JSON message, and nested objects come back wrapped again.
 */
package plist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read by key: strings and nested objects.
 */
public class JsonObject {
  private final JSONObject object;

  JsonObject(JSONObject object) {
    this.object = object;
  }

  public String getString(String key) throws PlistException {
    try {
      return object.getString(key);
    } catch (JSONException e) {
      throw new PlistException(e.getMessage());
    }
  }

  public JsonObject getObject(String key) throws PlistException {
    try {
      return new JsonObject(object.getJSONObject(key));
    } catch (JSONException e) {
      throw new PlistException(e.getMessage());
    }
  }

  /**
   * Copies the keys into a new list, so the result can be iterated more than once.
   */
  public Iterable<String> keys() {
    List<String> keys = new ArrayList<>();
    for (Iterator<String> it = object.keys(); it.hasNext(); ) {
      keys.add(it.next());
    }
    return keys;
  }
}
