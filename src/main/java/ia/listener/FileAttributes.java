/*
 * Stores and reads small values in a file's user-defined extended attributes through the NIO
 * "user:" attribute view. Integers are stored as their decimal text bytes, and longs as the 8-byte
 * arrays produced by Guava's Longs. Each setter reads the file's modification time first and
 * writes it back afterwards, so that stampAttribute can record that time and matchesLastModified
 * can later check that the file has not changed since. Readers return null or false on any
 * failure, and writers log failures instead of throwing.
 */
package ia.listener;

import com.google.common.primitives.Longs;

import java.io.File;
import java.nio.file.Files;

public class FileAttributes {

    public static Integer getIntAttribute(File file, String attributeName) {
        try {
            // Any failure, such as a missing attribute, a file system without user attributes, or
            // text that is not a number, is caught and returns null.
            byte[] attBytes = (byte[])Files.getAttribute(file.toPath(), "user:"+attributeName);
            // The bytes are decoded with the platform default charset, matching the getBytes call
            // used by setIntAttribute.
            String attStr = new String(attBytes);
            return Integer.parseInt(attStr);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void setIntAttribute(File file, String attributeName, int value) {
        try {
            // The time is read before the attribute is written and restored afterwards, so the
            // file keeps the same modification time after this call as before it.
            long timestamp = getSafeLastModified(file);
            Files.setAttribute(file.toPath(), "user:"+attributeName, Integer.toString(value).getBytes());
            boolean modifySuccess = file.setLastModified(timestamp);
            if (!modifySuccess) {
                // Thrown inside the try block, so it reaches the log below and the caller sees no
                // exception.
                throw new RuntimeException("Failed to set file lastModified attribute. Check your FTP permissions.");
            }
        } catch (Throwable t) {
            Log.error("Can't set file file attribute " + attributeName + ": "+file.getAbsolutePath(), t);
        }
    }

    public static Long getLongAttribute(File file, String attributeName) {
        try {
            byte[] attBytes = (byte[])Files.getAttribute(file.toPath(), "user:"+attributeName);
            // Fewer than 8 bytes makes fromByteArray throw, which also returns null.
            return Longs.fromByteArray(attBytes);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void setLongAttribute(File file, String attributeName, long value) {
        try {
            long timestamp = getSafeLastModified(file);
            Files.setAttribute(file.toPath(), "user:"+attributeName, Longs.toByteArray(value));
            boolean modifySuccess = file.setLastModified(timestamp);
            if (!modifySuccess) {
                throw new RuntimeException("Failed to set file lastModified attribute. Check your FTP permissions.");
            }
        } catch (Throwable t) {
            Log.error("Can't set file file attribute " + attributeName + ": "+file.getAbsolutePath(), t);
        }
    }

    /**
     * Records the file's current modification time as the attribute value, to be compared later by
     * matchesLastModified.
     */
    public static void stampAttribute(File file, String attributeName) {
        try {
            final long time = getSafeLastModified(file);
            Files.setAttribute(file.toPath(), "user:"+attributeName, Longs.toByteArray(time));
            boolean modifySuccess = file.setLastModified(time);
            if (!modifySuccess) {
                throw new RuntimeException("Failed to set file lastModified attribute. Check your FTP permissions.");
            }
        } catch (Throwable t) {
            Log.error("Can't set file file attribute " + attributeName + ": "+file.getAbsolutePath(), t);
        }
    }

    public static void setImageAttributes(File file, int height, int width) {
        try {
            final long time = getSafeLastModified(file);
            Files.setAttribute(file.toPath(), "user:ia_img_cached_date", Longs.toByteArray(time));
            Files.setAttribute(file.toPath(), "user:ia_img_height", Integer.toString(height).getBytes());
            Files.setAttribute(file.toPath(), "user:ia_img_width", Integer.toString(width).getBytes());
            boolean modifySuccess = file.setLastModified(time);
            if (!modifySuccess) {
                throw new RuntimeException("Failed to set file lastModified attribute. Check your FTP permissions.");
            }
        } catch (Throwable t) {
            Log.error("Can't set file file attributes ia_img_cached_date, ia_img_height, ia_img_width: "+file.getAbsolutePath(), t);
        }
    }

    /**
     * A missing or unreadable attribute gives false, so an unstamped file never counts as
     * unchanged.
     */
    public static boolean matchesLastModified(File file, String attributeName) {
        try {
            byte[] attBytes = (byte[])Files.getAttribute(file.toPath(), "user:"+attributeName);
            final long cachedTime = Longs.fromByteArray(attBytes);
            return cachedTime == file.lastModified();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * A negative modification time is replaced by the current time, which the setters then also
     * write back as the file's modification time.
     */
    private static long getSafeLastModified(File file) {
        long time = file.lastModified();
        if (time < 0) {
            time = System.currentTimeMillis();
        }
        return time;
    }

}
