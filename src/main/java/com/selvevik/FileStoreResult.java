/*
 * Holds the outcome for one part (its path, an integer code and an optional error message) and
 * converts it to maps.
 */
package com.selvevik;

import java.util.HashMap;
import java.util.Map;

public class FileStoreResult {
  private final String part;
  private final int code;
  private final String error;

  public FileStoreResult(String part, int code) {
    this.part = part;
    this.code = code;
    this.error = null;
  }

  public FileStoreResult(String part, int code, String error) {
    this.part = part;
    this.code = code;
    this.error = error;
  }

  public String getPart() {
    return part;
  }

  public int getCode() {
    return code;
  }

  public String getError() {
    return error;
  }

  /**
   * Same as toMap but without the path key. The error key is present only when an error was given,
   * so the two-argument constructor yields just code.
   */
  public Map<String, Object> getValue() {
    Map<String, Object> out = new HashMap<String, Object>();
    out.put("code", this.code);

    if (this.error != null) {
      out.put("error", this.error);
    }

    return out;
  }

  public Map<String, Object> toMap() {
    Map<String, Object> out = new HashMap<>();

    // The part is stored under the key "path".
    out.put("path", this.part);
    out.put("code", this.code);

    if (this.error != null) {
      out.put("error", this.error);
    }

    return out;
  }
}
