package com.aspose.email.internal.io;

import com.aspose.email.system.io.FileStream;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The .NET File class: files by path.
 */
public class FileHelper {

    protected FileHelper() {
    }

    public static boolean exists(String path) {
        // A null or empty path gives false instead of throwing. A folder at the path also gives
        // false.
        return path != null && path.length() > 0 && new File(path).isFile();
    }

    /** Deletes the file; a missing file is no error. */
    public static void delete(String path) {
        File f = new File(path);
        // A missing path is no error; only a failed delete of an existing one throws.
        if (f.exists() && !f.delete()) {
            throw new com.aspose.email.system.exceptions.IOException("The file '" + path + "' cannot be deleted.");
        }
    }

    /** Creates or truncates the file, for reading and writing. */
    public static FileStream create(String path) {
        return new FileStream(path, 2, 3, 0);
    }

    /** FileMode.Open, FileAccess.Read, FileShare.Read. */
    public static FileStream openRead(String path) {
        return new FileStream(path, 3, 1, 1);
    }

    public static FileStream openFile(String path) {
        // Same as openRead: read-only.
        return openRead(path);
    }

    public static FileStream open(String path) {
        // Same as openRead: read-only.
        return openRead(path);
    }

    /** FileMode and FileAccess as in .NET. */
    public static FileStream open(String path, int mode, int access) {
        // Read-only access (1, as in openRead) also shares reading, as openRead does; any other
        // access passes 0.
        return new FileStream(path, mode, access, access == 1 ? 1 : 0);
    }

    /** The text of the file: UTF-8 unless a byte order mark says otherwise. */
    public static String readAllText(String path) {
        byte[] data;
        try {
            // Reads the whole file into memory at once.
            data = java.nio.file.Files.readAllBytes(new File(path).toPath());
        } catch (java.nio.file.NoSuchFileException e) {
            throw new com.aspose.email.system.exceptions.FileNotFoundException("Could not find file '" + path + "'.");
        } catch (java.io.IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
        // The UTF-8 mark is dropped, so the text does not begin with U+FEFF.
        if (data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            return new String(data, 3, data.length - 3, StandardCharsets.UTF_8);
        }
        // The UTF-16 marks are dropped too. Which mark is present picks the byte order.
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            return new String(data, 2, data.length - 2, StandardCharsets.UTF_16LE);
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
            return new String(data, 2, data.length - 2, StandardCharsets.UTF_16BE);
        }
        // No mark: UTF-8. Malformed bytes become U+FFFD instead of failing, and an empty file
        // gives "".
        return new String(data, StandardCharsets.UTF_8);
    }
}
