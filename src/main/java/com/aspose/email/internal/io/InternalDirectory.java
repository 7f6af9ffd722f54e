/*
 * Checks, lists and creates folders by path through java.io.File, reporting failures as the
 * program's own exceptions.
 */
package com.aspose.email.internal.io;

/**
 * The .NET Directory class: folders by path.
 */
public class InternalDirectory {

    protected InternalDirectory() {
    }

    public static boolean exists(String path) {
        return path != null && path.length() > 0 && new java.io.File(path).isDirectory();
    }

    /** The full paths of the files in the folder. */
    public static String[] getFiles(String path) {
        java.io.File[] files = new java.io.File(path).listFiles();
        // listFiles gives null when the path is not a folder or cannot be read, which becomes a
        // DirectoryNotFoundException.
        if (files == null) {
            throw new com.aspose.email.system.exceptions.DirectoryNotFoundException("Could not find a part of the path '" + path + "'.");
        }
        java.util.ArrayList<String> names = new java.util.ArrayList<String>();
        for (java.io.File f : files) {
            // Subfolders are skipped, so only plain files are listed.
            if (f.isFile()) {
                names.add(f.getPath());
            }
        }
        // Sorted as strings, so the order does not depend on the file system.
        java.util.Collections.sort(names);
        return names.toArray(new String[0]);
    }

    /** Creates the folder and any missing parents. */
    public static void createDirectory(String path) {
        java.io.File f = new java.io.File(path);
        // An existing folder is no error; if mkdirs fails for any other reason, an IOException is
        // thrown.
        if (!f.isDirectory() && !f.mkdirs()) {
            throw new com.aspose.email.system.exceptions.IOException("Could not create the directory '" + path + "'.");
        }
    }
}
