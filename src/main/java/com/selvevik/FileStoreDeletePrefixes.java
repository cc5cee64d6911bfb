/*
 * A file-tree visitor that deletes each visited file whose path string starts with any of the
 * given prefixes, each prefix taken relative to the FileStore root. Only files are deleted;
 * directories are left in place.
 */
package com.selvevik;

import com.facebook.react.bridge.ReadableArray;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

public class FileStoreDeletePrefixes extends SimpleFileVisitor<Path> {

    private final FileStore fileStore;
    private final ArrayList<String> prefixes;

    public FileStoreDeletePrefixes(FileStore fileStore, ReadableArray prefixes) {
        this.fileStore = fileStore;
        this.prefixes = new ArrayList<>();

        String root = fileStore.rootPath().toString();
        for (int i = 0; i < prefixes.size(); i++) {
            // The match is a plain string prefix, so "img" covers root/img/a as well as root/imgX.
            this.prefixes.add(root + "/" + prefixes.getString(i));
        }
    }

    // visitFile call back to delete each file that matches the prefix.
    public FileVisitResult visitFile(Path file, BasicFileAttributes attr) throws IOException {
        // check if the path is in any of the prefixes
        for (String prefix : prefixes) {
            if (file.toString().startsWith(prefix)) {
                Files.deleteIfExists(file);
                // The file is already gone, so the remaining prefixes are not checked.
                break;
            }
        }

        // The walk continues whether or not this file matched.
        return FileVisitResult.CONTINUE;
    }
}
