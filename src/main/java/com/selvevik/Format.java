/*
 * Chooses how FileStoreReadThread returns a part: as a base64 data URL or as UTF-8 text.
 */
package com.selvevik;

enum Format {
  Base64,
  UTF8
}
