/*
 * Runs aapt to dump the packaged resource table, then checks that every field of each R nested
 * class except styleable appears in it with matching hex id, package, type and name.
 */
package com.telvinia.flying.multi.superhero.robot.rescue;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResourceInThePackage() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").redirectErrorStream(true).start();
        // The "\A" delimiter makes next() return the whole output as one token.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) continue;
            for (Field id : type.getFields()) {
                // For example, id 0x7f020001 in drawable becomes "resource 0x7f020001
                // <package>:drawable/<name>:". The trailing colon keeps a name from matching a
                // longer one that starts with it.
                String line = String.format("resource 0x%08x %s:%s/%s:", id.getInt(null), R.class.getPackage().getName(), type.getSimpleName(), id.getName());
                assertTrue(dump, dump.contains(line));
            }
        }
    }
}
