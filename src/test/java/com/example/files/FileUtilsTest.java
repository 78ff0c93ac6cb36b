/*
 * Checks that FileUtils.copyStreamToFile copies a stream byte for byte, and that it logs an error
 * for a destination it cannot create.
 */
package com.example.files;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Test
    public void copyStreamToFileCopiesEveryByteAndLogsAnUnwritableDestination() throws Exception {
        byte[] data = new byte[3000];
        // The fixed seed makes the 3000 bytes the same on every run.
        new java.util.Random(7).nextBytes(data);
        File dest = File.createTempFile("copy", ".bin");
        FileUtils.copyStreamToFile(new ByteArrayInputStream(data), dest.getPath());
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));

        // The path lies beneath a regular file, so the copy cannot open it; the message is then
        // logged under "wodelog" rather than thrown.
        String missing = new File(dest, "no/such/file").getPath();
        FileUtils.copyStreamToFile(new ByteArrayInputStream(data), missing);
        assertEquals("复制文件到" + missing + "错误", ShadowLog.getLogsForTag("wodelog").get(0).msg);
    }
}
