/*
 * Unpacks and builds zip archives with java.util.zip streams and 8 KB copy buffers. Unpacking
 * checks each entry against the output folder's canonical path before writing anything for it.
 * Both zip methods first call prepare, which creates the archive's parent folder and deletes an
 * old archive. They then walk folders recursively through addFolder, passing the archive as a file
 * to skip so an archive written inside its own source folder is not added to itself.
 */
package com.evrelin.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives of watch resources (dial images, OTA packages).
 */
public class ZipUtils {

    /**
     * Unpacks zipPath into outDir (created when missing). Entries that would land outside outDir
     * are refused.
     */
    public static void UnZipFolder(String zipPath, String outDir) throws Exception {
        File root = new File(outDir);
        root.mkdirs();
        // The trailing separator makes the prefix test reject a sibling folder: with outDir "out",
        // an entry resolving to "out2/x" does not start with "out/".
        String rootPath = root.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Canonical paths resolve ".." segments, so an entry such as "../x" fails this
                // test and ends the whole unpack with an IOException; files already written stay
                // on disk.
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // An existing file at target is overwritten.
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies one entry only, and getNextEntry then moves on.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Writes a new archive at zipPath. srcPath is a file or a folder: a file is stored under the
     * entry name entryPath; a folder's files are stored under entryPath (as a folder prefix when it
     * ends with '/'), or, when entryPath names a file, the folder's file of that name is stored
     * under entryPath.
     */
    public static void ZipFolder(String srcPath, String zipPath, String entryPath) throws Exception {
        File src = new File(srcPath);
        prepare(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            if (src.isFile()) {
                addFile(out, src, entryPath);
            } else if (src.isDirectory()) {
                String name = entryPath;
                // Only the part after the last '/' is looked up in src. For "dial/bg.png", the
                // file src/bg.png is stored as "dial/bg.png". For "dial/", last is empty, so the
                // whole folder goes under "dial/".
                int slash = name.lastIndexOf('/');
                String last = slash >= 0 ? name.substring(slash + 1) : name;
                File single = new File(src, last);
                if (!last.isEmpty() && single.isFile()) {
                    addFile(out, single, name);
                } else {
                    // Passing the archive as the skip file keeps it out when zipPath lies inside
                    // srcPath.
                    addFolder(out, src, withSlash(name), new File(zipPath));
                }
            } else {
                throw new IOException("nothing to zip at " + srcPath);
            }
        }
    }

    /** Writes a new archive at zipPath with every file under srcDir, under the prefix entryFolder. */
    public static void zipMoreFolder(String srcDir, String zipPath, String entryFolder) throws Exception {
        File src = new File(srcDir);
        if (!src.isDirectory()) {
            throw new IOException("not a folder: " + srcDir);
        }
        File zip = prepare(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addFolder(out, src, withSlash(entryFolder), zip);
        }
    }

    private static File prepare(String zipPath) {
        File zip = new File(zipPath);
        // A bare name such as "a.zip" has no parent, so no folder is created.
        File parent = zip.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (zip.exists()) {
            zip.delete();
        }
        return zip;
    }

    private static String withSlash(String prefix) {
        if (prefix == null || prefix.isEmpty()) {
            return "";
        }
        // For example, "/res" becomes "res/", "res/" stays, and "/" becomes "", so entries sit at
        // the archive root.
        String p = prefix.startsWith("/") ? prefix.substring(1) : prefix;
        return p.endsWith("/") || p.isEmpty() ? p : p + "/";
    }

    private static void addFolder(ZipOutputStream out, File dir, String prefix) throws IOException {
        addFolder(out, dir, prefix, null);
    }

    private static void addFolder(ZipOutputStream out, File dir, String prefix, File skip) throws IOException {
        // listFiles returns null when dir cannot be listed; that folder is then left out without
        // an error.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (skip != null && f.getAbsoluteFile().equals(skip.getAbsoluteFile())) {
                continue;
            }
            // Empty subfolders produce no entry, since only files are written.
            if (f.isDirectory()) {
                // The prefix grows on each level: under prefix "res/", the file b/c.txt becomes
                // the entry "res/b/c.txt".
                addFolder(out, f, prefix + f.getName() + "/", skip);
            } else {
                addFile(out, f, prefix + f.getName());
            }
        }
    }

    private static void addFile(ZipOutputStream out, File file, String entryName) throws IOException {
        // Only one leading '/' is stripped, so "/dial.png" becomes "dial.png".
        String name = entryName.startsWith("/") ? entryName.substring(1) : entryName;
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // closeEntry finishes this entry's data before the next putNextEntry.
        out.closeEntry();
    }
}
