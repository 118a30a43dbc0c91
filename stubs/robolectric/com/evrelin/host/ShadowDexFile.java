package com.evrelin.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Stands in for the dex files of an installed APK (dalvik.system.DexFile), which a Robolectric run
 * does not have. ARouter's init (ClassUtils.getFileNameByPackageName) opens the APK
 * (ApplicationInfo.sourceDir) with new DexFile(path), reads entries() and keeps the names in the
 * package it asks for (com.alibaba.android.arouter.routes); here entries() lists the app's classes
 * from the class path: every class in its directories (target/classes, where the build also puts
 * the AARs' classes, and target/test-classes), by binary name as a dex lists them ("a.b.C$D").
 * Jars on the class path are libraries of the host, not of the app, and are not listed.
 * <p>
 * Register it in robolectric.properties: {@code shadows=com.evrelin.host.ShadowDexFile}. It extends
 * Robolectric's own DexFile shadow, so isDexOptNeeded keeps its behaviour.
 */
@Implements(DexFile.class)
public class ShadowDexFile extends org.robolectric.shadows.ShadowDexFile {

    private static List<String> sAppClasses;

    /** Nothing to open: the class path is read by entries(). */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(appClasses());
    }

    @Implementation
    protected void close() {
    }

    /** The class path does not change during a run, so it is read once. */
    static synchronized List<String> appClasses() {
        if (sAppClasses == null) {
            List<String> names = new ArrayList<>();
            for (Path root : classPathDirs()) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                        String rel = root.relativize(p).toString();
                        names.add(rel.substring(0, rel.length() - ".class".length())
                                .replace(File.separatorChar, '.'));
                    });
                } catch (IOException e) {
                    throw new IllegalStateException("can't list the classes in " + root, e);
                }
            }
            sAppClasses = Collections.unmodifiableList(names);
        }
        return sAppClasses;
    }

    /** The directories of the class path: the roots a class loader gives for the resource "". */
    private static Set<Path> classPathDirs() {
        Set<Path> dirs = new LinkedHashSet<>();
        try {
            Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) dirs.add(Paths.get(url.toURI()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("can't read the class path", e);
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty() && new File(entry).isDirectory()) dirs.add(Paths.get(entry).toAbsolutePath());
        }
        return dirs;
    }
}
