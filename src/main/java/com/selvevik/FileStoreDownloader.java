package com.selvevik;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.Callable;

// handles the downloading of an individual part file.
public class FileStoreDownloader implements Callable<FileStoreResult> {

    static final int MaxAttempts = 3;

    private final FileStore fileStore;
    private final String part;
    private final String url;
    private final String etag;

    // filePath represents the underlying file path for the part.
    private final Path filePath;

    public FileStoreDownloader(FileStore fileStore,
                               String part,
                               String url,
                               String etag) {
        this.fileStore  = fileStore;
        this.part       = part;
        this.url        = url;
        this.etag       = etag;
        this.filePath   = fileStore.filePath(part);
    }

    // callback, giving a the FileStoreResult of the download.
    public FileStoreResult call() throws Exception {
        // Every result, including 304, is emitted as an event.
        var result = downloadFile();
        fileStore.emitEvent(result.toMap());
        return result;
    }

    private FileStoreResult downloadFile() {
        return downloadFile(1);
    }

    private FileStoreResult downloadFile(int attempt) {
        // The network is skipped when the file exists and the caller's etag equals the stored one,
        // with quotes stripped.
        if (filePath.toFile().exists() && etagsMatch(etag)) {
            // we don't need to log this, so exit early.
            return new FileStoreResult(part, 304);
        }

        URL obj;
        try {
            // A malformed URL is retried like other failures, up to MaxAttempts, then reported as
            // 400.
            obj = new URL(url);
        } catch (MalformedURLException e) {
            Log.e("FileStoreModule", "error downloading file (attempt " + attempt + ")", e);
            if (attempt < MaxAttempts) {
                return downloadFile(attempt + 1);
            }
            return new FileStoreResult(part, 400, "malformed url");
        }

        URLConnection con;
        try {
            con = obj.openConnection();

            // next, if we're working with http, collect etagged caches checked.
            if (con instanceof HttpURLConnection) {
                var http = (HttpURLConnection) con;

                // This shadows the field with the stored etag, sent as the server gave it.
                var etag = readEtag();
                if (!etag.equals("")) {
                    http.addRequestProperty("If-None-Match", etag);
                }

                // if we can correctly use the etag, we're good to go.
                if (http.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    return new FileStoreResult(part, 304);
                }
            }
        } catch (IOException e) {
            Log.e("FileStoreModule", "could not open network connection (attempt " + attempt + ")", e);
            if (attempt < MaxAttempts) {
                return downloadFile(attempt + 1);
            }
            return new FileStoreResult(part, 400, "could not open network connection");
        }

        // now that we've done our work, delete the existing cache.
        try {
            // we've passed our check, so we should reset the stored
            // file caches.
            fileStore.removeRelated(part);
        } catch (IOException e) {
            Log.e("FileStoreModule", "error deleting caches", e);
            return new FileStoreResult(part, 400, "error deleting caches");
        }

        // create the directories of the file path
        // if they don't exist
        filePath.getParent().toFile().mkdirs();

        // now try to copy the file to the destination, closing the stream after.
        try (InputStream in = con.getInputStream()) {
            // HttpURLConnection throws FileNotFoundException for 404 and 410 responses. That case
            // is final and is not retried.
            Files.copy(
                in,
                filePath,
                StandardCopyOption.REPLACE_EXISTING
            );
        } catch (FileNotFoundException e) {
            // legitimately couldn't find file. This is a bad error state.
            Log.e("FileStoreModule", "error downloading file", e);
            return new FileStoreResult(part, 404, "error downloading file");
        } catch (IOException e) {
            Log.e("FileStoreModule", "error downloading file (attempt " + attempt + ")", e);
            if (attempt < MaxAttempts) {
                return downloadFile(attempt + 1);
            }
            return new FileStoreResult(part, 400, "error downloading file");
        }

        try {
            // update the etag after all is passing through successfully.
            String etag = con.getHeaderField("ETag");

            // The header is stored verbatim, quotes included. etagsMatch strips them.
            if (etag != null && !etag.equals("")) {
                writeEtag(etag);
            }
        } catch (IOException e) {
            Log.e("FileStoreModule", "error writing etag", e);
            return new FileStoreResult(part, 400, "error writing etag");
        }

        return new FileStoreResult(part, 200);
    }

    private Path etagPath() {
        return fileStore.etagPath(part);
    }

    private boolean etagsMatch(String etag) {
        // A null or empty caller etag never matches.
        if (etag == null || etag.equals("")) return false;
        // Quotes are stripped, so "abc" and abc compare equal.
        return etag.equals(readEtag().replaceAll("\"", ""));
    }

    private String readEtag() {
        try {
            return new String(Files.readAllBytes(etagPath()));
        } catch (NoSuchFileException e) {
            // if our etag does not exist, just
            // allow this failure state to pass
        } catch (IOException e) {
            Log.w("FileStoreModule", "error reading etag", e);
        }
        // A missing or unreadable etag file yields "".
        return "";
    }

    private void writeEtag(String etag) throws IOException {
        // if we've gotten no etag, we should remove etags file.
        if (etag == null || etag.equals("")) {
            Files.deleteIfExists(etagPath());
            return;
        }

        Files.write(
            etagPath(),
            etag.getBytes(),
            // explicitly create, write and truncate any existing file.
            StandardOpenOption.WRITE,
            StandardOpenOption.CREATE,
            StandardOpenOption.TRUNCATE_EXISTING
        );
    }

    /**
     * Removes the etag file, logging instead of throwing on failure.
     */
    private void safeDeleteEtag() {
        try {
            // it is safe to disregard exceptions when deleting an etag.
            writeEtag(null);
        } catch (IOException e) {
            Log.w("FileStoreModule", "error deleting etag", e);
        }
    }
}
