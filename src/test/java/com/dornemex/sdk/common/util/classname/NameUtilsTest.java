/*
 * Checks splitting a name at its last separator, which stays at the start of the tail. It also
 * checks reading a file's modified time as a 16-character stamp, which is null for a missing file
 * or null input.
 */
package com.dornemex.sdk.common.util.classname;

import static org.junit.Assert.*;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NameUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsAtTheLastSeparator() {
        // A null separator splits at the last dot, so a.b.C gives a.b and .C.
        assertArrayEquals(new String[] { "a.b", ".C" }, NameUtils.split("a.b.C", null));
        assertNull(NameUtils.split("abc", "."));
        // When the separator is absent, including on empty input, the result is null rather than a
        // one-part array.
        assertNull(NameUtils.split("", "."));

        ClassNameParts parts = NameUtils.splitClassName("com.x.Foo");
        assertEquals("com.x", parts.head);
        assertEquals(".Foo", parts.tail);
        assertEquals(".", parts.separator);
        parts = NameUtils.splitWith("a.Out$In", "$");
        assertEquals("a.Out", parts.head);
        assertEquals("$In", parts.tail);
        assertNull(NameUtils.splitWith("Foo", "$"));
    }

    @Test
    public void modifiedTimeComesFromTheDirectoryListing() throws Exception {
        File dex = tmp.newFile("classes.dex");
        String stamp = NameUtils.getModifiedTime(dex);
        // The test fixes only the length and the trailing HH:mm part of the stamp.
        assertEquals(16, stamp.length());
        // The listing's time column ends just before the name, in the default time zone.
        assertTrue(stamp, stamp.endsWith(new SimpleDateFormat("HH:mm").format(dex.lastModified())));
        assertNull(NameUtils.getModifiedTime(new File(tmp.getRoot(), "missing.dex")));
        assertNull(NameUtils.getModifiedTime(null));
    }
}
