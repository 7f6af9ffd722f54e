package com.aspose.email.internal.io;

/**
 * The .NET Path class: parts of file paths ('/' and '\' both separate folders).
 */
public class PathHelper {

    protected PathHelper() {
    }

    private static int lastSeparator(String path) {
        // A colon also counts, so "C:a.txt" splits after the colon. The result is -1 when there is
        // none.
        return Math.max(path.lastIndexOf('/'), Math.max(path.lastIndexOf('\\'), path.lastIndexOf(':')));
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // No separator gives -1 + 1 = 0, the whole path; "a/b.txt" gives "b.txt".
        return path.substring(lastSeparator(path) + 1);
    }

    /** The extension with its dot, or "". */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // A trailing dot gives "". A name starting with a dot keeps it: ".tmp" gives ".tmp". Dots
        // in folder names are ignored.
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /** The folder part of the path, or null for a root or a bare name. */
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        int i = lastSeparator(path);
        // A bare name gives "". Only a separator at index 0 gives null: "/a" gives null, "a/b"
        // gives "a".
        if (i < 0) {
            return "";
        }
        return i == 0 ? null : path.substring(0, i);
    }

    public static String combine(String first, String second) {
        if (first == null || second == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(first == null ? "path1" : "path2");
        }
        if (second.length() == 0) {
            return first;
        }
        // An absolute or rooted second part replaces the first: combine("a", "/b") is "/b".
        if (first.length() == 0 || new java.io.File(second).isAbsolute() || second.startsWith("/") || second.startsWith("\\")) {
            return second;
        }
        char last = first.charAt(first.length() - 1);
        // No doubled separator: combine("a/", "b") is "a/b".
        if (last == '/' || last == '\\' || last == ':') {
            return first + second;
        }
        // Uses the platform separator, so combine("a", "b") differs between Windows and other
        // systems.
        return first + java.io.File.separator + second;
    }

    /** Creates an empty temporary file and returns its path. */
    public static String getTempFileName() {
        try {
            // The file is really created, empty, and stays on disk until deleted.
            return java.io.File.createTempFile("tmp", ".tmp").getPath();
        } catch (java.io.IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }
}
