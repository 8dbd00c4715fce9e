/*
 * Runs the example program's main with System.out redirected to a buffer, then checks the printed
 * text by counting section headers and Snowflake lines.
 */
package uno.xifan.broid.standalone.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class AllAlgorithmsExampleTest {

    @Test
    void printsAllSixteenSections() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            AllAlgorithmsExample.main(new String[0]);
        } finally {
            // Restoring in finally keeps later output going to the real console even if main
            // throws.
            System.setOut(original);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        assertEquals(16, printed.lines().filter(line -> line.startsWith("--- ")).count());
        assertEquals(2, printed.lines().filter(line -> line.startsWith("Snowflake: ")).count());
    }
}
