/*
 * A background thread that runs one batch of downloads. Each entry in dls supplies path, url and
 * etag for a FileStoreDownloader, which is submitted to a fixed pool. Results are collected in
 * submission order into a map from part to value. Pending events are then flushed and the promise
 * is resolved. Any exception rejects the whole promise with its text.
 */
package com.selvevik;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FileStoreDownloadThread extends Thread {

    private final FileStore fileStore;
    private final ReadableArray dls;
    private final Promise promise;

    public FileStoreDownloadThread(FileStore fileStore,
                                   ReadableArray dls,
                                   Promise promise) {
        this.fileStore  = fileStore;
        this.dls        = dls;
        this.promise    = promise;
    }

    public void run() {
        try {
            ExecutorService executor = Executors.newFixedThreadPool(getThreadCount());

            // Collect futures into a list
            var futures = new ArrayList<Future<FileStoreResult>>();

            for (int i = 0; i < this.dls.size(); i++) {
                ReadableMap next = this.dls.getMap(i);
                String part = next.getString("path");
                String url = next.getString("url");
                String etag = next.getString("etag");

                // execute download operations in a seperate threadpool.
                futures.add(executor.submit(
                    new FileStoreDownloader(fileStore, part, url, etag)
                ));
            }

            // shutdown accepts no new tasks but lets the submitted ones finish, after which the
            // pool's threads end.
            executor.shutdown();

            var ret = new HashMap<String, Object>();

            for (Future<FileStoreResult> f : futures) {
                // get blocks until this download ends. An exception thrown inside call arrives
                // wrapped here and rejects the batch, even if other downloads succeeded.
                FileStoreResult result = f.get();

                // When the same part appears twice, the later result replaces the earlier one.
                ret.put(
                    result.getPart(),
                    result.getValue()
                );
            }

            // The true flag skips the 150ms throttle, so events still queued reach JavaScript
            // before the promise resolves.
            fileStore.flushEvents(true);

            promise.resolve(Arguments.makeNativeMap(ret));
        } catch (Exception e) {
            promise.reject(e.toString());
        }
    }

    // one and a half times the cores.
    public int getThreadCount() {
        // 8 cores give 12 threads. 2 cores give 3, which is raised to 4. 16 cores give 24, which
        // is capped at 12.
        int c = (int)(Runtime.getRuntime().availableProcessors() * 1.5);

        // kept between 4 and 12
        return Math.min(12, Math.max(4, c));
    }
}
