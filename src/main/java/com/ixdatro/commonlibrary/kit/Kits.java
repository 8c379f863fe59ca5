package com.ixdatro.commonlibrary.kit;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Kits {

    public static class File {

        /** Deletes a file, or a folder with everything in it; true on success. */
        public static boolean deleteFile(String path) {
            return delete(new java.io.File(path));
        }

        private static boolean delete(java.io.File file) {
            // null for a plain file or an unreadable folder; then only the file itself is deleted.
            java.io.File[] children = file.listFiles();
            if (children != null) {
                for (java.io.File child : children) {
                    // Children go first because a non-empty folder cannot be deleted. A child left
                    // behind makes the final delete return false.
                    delete(child);
                }
            }
            return file.delete();
        }
    }

    public static class Date {

        /** Year and month, "yyyy-MM". */
        public static String getYm(long millis) {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe. The default
            // time zone decides the month.
            return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new java.util.Date(millis));
        }
    }
}
