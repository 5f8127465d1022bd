/*
 * `fileExists` returns false for a null path. `copyFile` streams the input into `dest` through an
 * 8 KB buffer, overwriting `dest`.
 */
package com.zenbeno.libs.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFileTool {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void copyFile(InputStream in, File dest) throws IOException {
        // Try-with-resources closes both streams, including the caller's input stream, even when
        // the copy throws.
        try (InputStream is = in; OutputStream os = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) os.write(buf, 0, n);
        }
    }
}
