/*
 * Checks FileAttributes on a real temporary file. Int and long values read back under their own
 * names. An unset name, or an int read as a long, gives null. Writing attributes leaves the
 * last-modified time as it was. A stamp records that time, so a later change to it makes the stamp
 * stop matching.
 */
package ia.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileAttributesTest {
    @Test
    void attributesReadBackAndStampsMatchLastModified(@TempDir Path dir) throws Exception {
        File file = Files.createFile(dir.resolve("image.png")).toFile();
        // A fixed time is set first so the test can prove, further down, that writing attributes
        // does not move it.
        assertTrue(file.setLastModified(1_000_000_000_000L));

        FileAttributes.setIntAttribute(file, "count", 42);
        // 1L << 40 does not fit in an int, so reading it back checks that the full long value
        // comes back.
        FileAttributes.setLongAttribute(file, "size", 1L << 40);
        assertEquals(42, FileAttributes.getIntAttribute(file, "count"));
        assertEquals(1L << 40, FileAttributes.getLongAttribute(file, "size"));
        assertEquals(1_000_000_000_000L, file.lastModified());
        assertNull(FileAttributes.getLongAttribute(file, "count"));
        assertNull(FileAttributes.getIntAttribute(file, "missing"));
        assertNull(FileAttributes.getLongAttribute(file, "missing"));

        FileAttributes.stampAttribute(file, "stamp");
        assertTrue(FileAttributes.matchesLastModified(file, "stamp"));
        // Moving the time after stamping must make the stamp stop matching.
        assertTrue(file.setLastModified(2_000_000_000_000L));
        assertFalse(FileAttributes.matchesLastModified(file, "stamp"));

        // The expected result is height 16 and width 32 under the ia_img names, and
        // ia_img_cached_date stamped to the current time.
        FileAttributes.setImageAttributes(file, 16, 32);
        assertEquals(16, FileAttributes.getIntAttribute(file, "ia_img_height"));
        assertEquals(32, FileAttributes.getIntAttribute(file, "ia_img_width"));
        assertTrue(FileAttributes.matchesLastModified(file, "ia_img_cached_date"));
    }
}
