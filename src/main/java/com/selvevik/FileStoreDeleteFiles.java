/*
 * A file visitor for Files.walkFileTree that deletes each non-directory entry it visits and keeps
 * walking, so the directory tree itself stays in place.
 */
package com.selvevik;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Deletes every file walked. Directories are left in place.
 */
public class FileStoreDeleteFiles extends SimpleFileVisitor<Path> {

    public FileVisitResult visitFile(Path file, BasicFileAttributes attr) throws IOException {
        // deleteIfExists means a file that is already gone when it is visited is not an error.
        Files.deleteIfExists(file);
        return FileVisitResult.CONTINUE;
    }
}
