/*
 * Runs the aapt2 dump tool on the built archive target/app.ap_ and checks its text output against
 * generated build constants: the badging line against the id, version and debug flag, and the
 * resource table against every R constant. aapt2 must be on the PATH and the archive built first.
 */
package com.JalreRix.banbangame.gartenofbanban.garten.of.banban;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class AppTest {
    static String dump(String what) throws Exception {
        // The "\\A" delimiter makes next() return the whole output as one token; empty output
        // throws NoSuchElementException.
        return new Scanner(new ProcessBuilder("aapt2", "dump", what, "target/app.ap_").start()
                .getInputStream()).useDelimiter("\\A").next();
    }

    @Test
    public void manifestStatesBuildConfigIdentity() throws Exception {
        String badging = dump("badging");
        assertTrue(badging, badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID
                + "' versionCode='" + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
        assertEquals(BuildConfig.DEBUG, badging.contains("application-debuggable"));
    }

    @Test
    public void everyConstantOfRIsLinkedWithItsId() throws Exception {
        // R field names use underscores where resource names have dots, so "Theme.App" must become
        // "Theme_App" to match.
        String resources = dump("resources").replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses())
            for (Field constant : type.getDeclaredFields())
                assertTrue(constant.getName(), resources.contains(String.format("resource 0x%08x %s/%s",
                        constant.getInt(null), type.getSimpleName(), constant.getName())));
    }
}
