/*
 * A file-tree visitor that gathers, in walk order, the path string of every file it visits.
 * Directories are not recorded. getFilePaths returns the live list that is filled during the walk.
 */
package com.selvevik;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

public class FileStoreListFiles extends SimpleFileVisitor<Path> {

    private final ArrayList<String> filePaths = new ArrayList<String>();

    public ArrayList<String> getFilePaths() {
        return filePaths;
    }

    public FileVisitResult visitFile(Path file, BasicFileAttributes attr) {
        filePaths.add(file.toString());
        return FileVisitResult.CONTINUE;
    }
}
