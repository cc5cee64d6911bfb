/*
 * Exposes a React Native module that downloads, reads, lists and deletes files under a FileStore
 * root directory, settling one promise per call. Each call builds a new FileStore from the
 * application context, so calls share no state beyond what is on disk. Downloads and reads run on
 * their own threads, which settle the promise. Path lookup, listing and deletion run on the
 * calling thread. The path and read calls first run moveLegacy for the part; if it throws, the
 * promise is rejected and nothing else happens.
 */
package com.selvevik;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class FileStoreModule extends ReactContextBaseJavaModule {
  /**
   * Kept only to build a new FileStore in each bridge method.
   */
  private final ReactApplicationContext context;

  FileStoreModule(ReactApplicationContext context) {
    super(context);
    this.context = context;
  }

  @Override
  public String getName() {
    // JS finds the module under this name, so renaming it breaks every JS caller that uses it.
    return "FileStoreModule";
  }

  /**
   * Present so a JS event emitter built on this module finds the method. Download events reach JS
   * through the device event emitter, so it does nothing.
   */
  @ReactMethod
  public void addListener(String eventName) {
    // intentionally empty
  }

  /**
   * Counterpart to addListener, left empty for the same reason.
   */
  @ReactMethod
  public void removeListeners(Integer count) {
    // intentionally empty
  }

  @ReactMethod
  public void downloadFiles(ReadableArray parts, String baseUrl, Promise promise) {
    // Only downloads pass baseUrl to FileStore; every other call here uses the one-argument
    // constructor.
    FileStore fileStore = new FileStore(context, baseUrl);

    // From here the thread owns the promise, and this method returns at once.
    new FileStoreDownloadThread(fileStore, parts, promise).start();
  }

  @ReactMethod
  public void systemFilePath(String part, String legacyBaseUrl, Promise promise) {
    final FileStore fileStore = new FileStore(context);

    // The path is resolved only after moveLegacy succeeds; if it throws, the exception message
    // becomes the rejection.
    try {
      fileStore.moveLegacy(part, legacyBaseUrl);
    } catch (IOException e) {
      promise.reject(e.getMessage());
      return;
    }

    // Resolves with the path as a string, without checking here that a file is there.
    promise.resolve(fileStore.filePath(part).toString());
  }

  @ReactMethod
  public void readFileBase64(String part, String legacyBaseUrl, Promise promise) {
    final FileStore fileStore = new FileStore(context);

    try {
      fileStore.moveLegacy(part, legacyBaseUrl);
    } catch (IOException e) {
      promise.reject(e.getMessage());
      return;
    }

    // The read thread settles the promise; any read failure shows up there, not in this method.
    new FileStoreReadThread(fileStore, part, Format.Base64, promise).start();
  }

  @ReactMethod
  public void readFileUtf8(String part, String legacyBaseUrl, Promise promise) {
    final FileStore fileStore = new FileStore(context);

    try {
      fileStore.moveLegacy(part, legacyBaseUrl);
    } catch (IOException e) {
      promise.reject(e.getMessage());
      return;
    }

    new FileStoreReadThread(fileStore, part, Format.UTF8, promise).start();
  }

  @ReactMethod
  public void listAll(Promise promise) {
    final FileStore fileStore = new FileStore(context);

    // A missing root resolves an empty array instead of walking a directory that does not exist.
    if (!fileStore.rootPath().toFile().exists()) {
      promise.resolve(Arguments.makeNativeArray(new ArrayList<String>()));
      return;
    }

    FileStoreListFiles fsfv = new FileStoreListFiles();

    try {
      Files.walkFileTree(fileStore.rootPath(), fsfv);
    } catch (IOException e) {
      // Rejects with toString, which includes the exception class, whereas moveLegacy failures
      // reject with only the message.
      promise.reject(e.toString());
      return;
    }

    promise.resolve(Arguments.makeNativeArray(fsfv.getFilePaths()));
  }

  @ReactMethod
  public void deletePath(String part, Promise promise) {
    final FileStore fileStore = new FileStore(context);

    try {
      // deleteIfExists returns false when nothing is at the path, so a missing file resolves false
      // instead of rejecting.
      boolean deleted = Files.deleteIfExists(fileStore.filePath(part));
      promise.resolve(deleted);
    } catch (IOException e) {
      promise.reject(e.toString());
      return;
    }
  }

  @ReactMethod
  public void deletePrefixes(ReadableArray prefixes, Promise promise) {
    final FileStore fileStore = new FileStore(context);

    try {
      // The visitor receives the prefix list and decides during the walk which entries to delete.
      Files.walkFileTree(fileStore.rootPath(), new FileStoreDeletePrefixes(fileStore, prefixes));
    } catch (IOException e) {
      promise.reject(e.toString());
      return;
    }

    // The empty string only signals that the walk finished.
    promise.resolve("");
  }

  @ReactMethod
  public void deleteAll(Promise promise) {
    final FileStore fileStore = new FileStore(context);

    try {
      // Each tree is walked only if it exists; if the first walk throws, the second tree is not
      // touched.
      if (fileStore.rootPath().toFile().exists()) {
        Files.walkFileTree(fileStore.rootPath(), new FileStoreDeleteFiles());
      }
      if (fileStore.legacyPath().toFile().exists()) {
        Files.walkFileTree(fileStore.legacyPath(), new FileStoreDeleteFiles());
      }
    } catch (IOException e) {
      promise.reject(e.toString());
      return;
    }

    promise.resolve("");
  }
}
