/*
 * Reads one stored part off the bridge thread and settles the promise with either UTF-8 text or a
 * base64 data URL. The base64 route stores the finished data URL at the path base64Path gives and
 * returns that copy on later reads, so a file is encoded only while no cached copy exists.
 */
package com.selvevik;

import android.util.Log;

import com.facebook.react.bridge.Promise;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

public class FileStoreReadThread extends Thread {
  private final Promise promise;
  private final FileStore fileStore;
  private final String part;
  private final Format format;

  public FileStoreReadThread(FileStore fileStore, String part, Format format, Promise promise) {
    this.fileStore = fileStore;
    this.part = part;
    this.format = format;
    this.promise = promise;
  }

  @Override
  public void run() {
    // Any format other than Base64 is read as UTF-8.
    if (format == Format.Base64) {
      readBase64();
    } else {
      readUTF8();
    }
  }

  private void readBase64() {
    Path cachedPath = fileStore.base64Path(part);
    Path filePath = fileStore.filePath(part);

    try {
      // Cache hit: return the stored data URL. A read error is only logged, and the code falls
      // through to rebuild the data URL from the file.
      if (cachedPath.toFile().exists()) {
        promise.resolve(readAllUTF8(cachedPath));
        return;
      }
    } catch (IOException e) {
      Log.d("FileStoreModule", "could not read the base64 cache", e);
    }

    byte[] data;

    try {
      data = Files.readAllBytes(filePath);
    } catch (NoSuchFileException err) {
      promise.resolve(null);
      return;
    } catch (IOException err) {
      promise.reject(err.toString());
      return;
    }

    String mimeType;

    try {
      mimeType = Files.probeContentType(filePath);
      // A type that can't be told is sent as plain bytes.
      if (mimeType == null) mimeType = "application/octet-stream";
    } catch (IOException err) {
      promise.reject(err.toString());
      return;
    }

    String base64 = encodeBase64(data);
    // For example, a file holding the three bytes "ABC" with type text/plain gives
    // "data:text/plain;base64,QUJD".
    String formattedBase64 = "data:" + mimeType + ";base64," + base64;

    try {
      // If writing the cache fails, the error is only logged and the data URL is still resolved;
      // the next read simply encodes again.
      Files.write(cachedPath, formattedBase64.getBytes(),
        StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
    } catch (IOException e) {
      Log.d("FileStoreModule", "could not cache the base64", e);
    }

    promise.resolve(formattedBase64);
  }

  private void readUTF8() {
    Path filePath = fileStore.filePath(part);

    String data;

    try {
      data = readAllUTF8(filePath);
    } catch (IOException err) {
      promise.reject(err.toString());
      return;
    }

    promise.resolve(data);
  }

  private String readAllUTF8(Path filePath) throws IOException {
    return new String(Files.readAllBytes(filePath), StandardCharsets.UTF_8);
  }

  private String encodeBase64(byte[] bytes) {
    // Padding is dropped, so the four bytes "ABCD" encode to "QUJDRA" rather than "QUJDRA==".
    return Base64.getEncoder().withoutPadding().encodeToString(bytes);
  }
}
