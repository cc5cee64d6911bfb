package com.selvevik;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Holds operation wide values
// (like events to emit) and the paths
// used for file writes and fetching.
public class FileStore {

    private final ReactApplicationContext context;
    private final String filesDir;
    private final Object mutex;
    private final String eventKey;
    private List<Map<String, Object>> events;
    private Date lastFlush;

    public FileStore(ReactApplicationContext context) {
        this(context, "");
    }

    public FileStore(ReactApplicationContext context, String eventKey) {
        this.context    = context;
        this.filesDir   = context.getFilesDir().getPath();
        this.mutex      = new Object();
        this.eventKey   = eventKey;
        this.events     = new ArrayList<>();
        this.lastFlush  = new Date();
    }

    public Path rootPath() {
        return Paths.get(filesDir, "FileStore");
    }

    public Path legacyPath() {
        return Paths.get(filesDir, "users");
    }

    /**
     * Part files live under filesDir/FileStore. Their etag and b64 side files sit beside them with
     * a suffix added.
     */
    public Path filePath(String part) {
        return Paths.get(filesDir, "FileStore", part);
    }

    public Path etagPath(String part) {
        return Paths.get(filesDir, "FileStore", part + ".etag");
    }

    public Path base64Path(String part) {
        return Paths.get(filesDir, "FileStore", part + ".b64");
    }

    /**
     * This removes only the side files and never the part itself. Missing files are ignored.
     */
    public void removeRelated(String part) throws IOException {
        Files.deleteIfExists(etagPath(part));
        Files.deleteIfExists(base64Path(part));
    }

    /**
     * This does nothing when legacy is empty, the target already exists or the source is missing,
     * so it never overwrites a part.
     */
    public void moveLegacy(String part, String legacy) throws IOException {
        if (legacy.equals("")) return;

        Path next = filePath(part);
        if (next.toFile().exists()) return;

        Path old = Paths.get(legacy);
        if (!old.toFile().exists()) return;

        // any caches should be removed before moving
        // a file, as we will be using the old
        // existence of cache files later to
        // determine if we can safely give 304
        // status codes.
        removeRelated(part);

        // create the path to the file if it
        // doesn't already exist
        next.getParent().toFile().mkdirs();

        // `move` will delete the old file and rename it.
        Files.move(old, next);
    }

    public void emitEvent(Map<String, Object> event) {
        // With no key (the one-argument constructor passes ""), events are dropped instead of
        // queued.
        if (eventKey == null || eventKey.equals("")) return;
        synchronized (mutex) {
            events.add(event);
            flushEvents(false);
        }
    }

    /**
     * A non-sync flush sends only if at least 150 ms have passed since the last flush; sync
     * ignores that window. The list is swapped under the lock and emitted outside it.
     */
    public void flushEvents(boolean sync) {
        if (eventKey == null || eventKey.equals("")) return;
        var ret = new HashMap<String, Object>();
        ret.put("key", eventKey);

        synchronized (mutex) {
            if (events.size() < 1) return;

            long diffInMs = System.currentTimeMillis() - lastFlush.getTime();
            if (!sync && diffInMs < 150) return;

            ret.put("dls", events);
            // The list is replaced rather than cleared, because the old one now belongs to the
            // emitted map.
            events = new ArrayList<>();
            lastFlush = new Date();
        }

        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("FileStore", Arguments.makeNativeMap(ret));
    }
}
