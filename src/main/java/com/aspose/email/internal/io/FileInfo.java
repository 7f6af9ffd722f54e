/*
 * Holds one absolute java.io.File and answers name, extension, full path and existence about it,
 * deleting through FileHelper and stepping up to the parent folder.
 */
package com.aspose.email.internal.io;

/**
 * A file by path (the .NET FileInfo).
 */
public class FileInfo {

    private final java.io.File file;

    public FileInfo(String path) {
        if (path == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("fileName");
        }
        // Made absolute at once, so getFullName returns a full path even for relative input,
        // resolved against the working directory at construction.
        this.file = new java.io.File(path).getAbsoluteFile();
    }

    private FileInfo(java.io.File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public String getExtension() {
        return PathHelper.getExtension(file.getName());
    }

    public String getFullName() {
        return file.getPath();
    }

    public boolean exists() {
        return file.isFile();
    }

    public void delete() {
        FileHelper.delete(file.getPath());
    }

    /** The folder the file is in. */
    public FileInfo getDirectory() {
        java.io.File parent = file.getParentFile();
        // A root path has no parent, so the result is null there; the parent keeps the absolute
        // form.
        return parent == null ? null : new FileInfo(parent);
    }
}
