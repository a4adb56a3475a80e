/*
 * Runs the AppLauncher test class through JUnitCore with a click script passed in system
 * properties. System.out is captured line by line, along with the wall time each line ended. The
 * test then checks that each step line starting with "[app] > " reaches its screenshot line within
 * ten seconds, that the last step is the final click, and that the expected toast and countdown
 * label were printed. Properties and System.out are restored even if the run fails.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start command (AppLauncher) run with a script, its printed lines read with the time each came. */
public class StartCommandTest {
    private final List<String> lines = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();

    private void start(String script) throws Exception {
        // A copy, so properties set here or by the launcher are dropped afterward.
        Properties saved = (Properties) System.getProperties().clone();
        PrintStream out = System.out;
        System.setProperty("launcher.script", script);
        System.setProperty("launcher.wait.ms", "20000");
        System.setProperty("jverify.phone", "13800000301");
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                // Bytes are collected until a newline and decoded as one UTF-8 line, so multibyte
                // characters are never split. A last line with no newline is not recorded.
                if (b != '\n') { line.write(b); return; }
                lines.add(line.toString(StandardCharsets.UTF_8));
                times.add(System.currentTimeMillis());
                line.reset();
            }
        }, true, "UTF-8"));
        try {
            Result result = JUnitCore.runClasses(AppLauncher.class);
            // The failure list becomes the assertion message.
            assertTrue(result.getFailures().toString(), result.wasSuccessful());
        } finally {
            System.setOut(out);
            System.setProperties(saved);
        }
    }

    /** Each step ends once its replies and due work are done, though a punch countdown ticks, and prints the styled toast it caused. */
    @Test
    public void stepsEndWhileACountdownTicksAndPrintTheirStyledToasts() throws Exception {
        start("click login_checkbox;click login_quick;wait;click ll_tab_redpage;wait;click 确定;click 点我打卡;wait;"
                + "click 确定;click 早安打卡;wait;click 确定;click 早安打卡");
        int last = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (!lines.get(i).startsWith("[app] > ")) continue;
            last = i;
            // Scans forward from the step to the next screenshot line. A step with none would run
            // past the list and throw IndexOutOfBoundsException.
            int shot = i;
            while (!lines.get(shot).startsWith("[app] screenshot")) shot++;
            assertTrue(lines.get(i) + " took " + (times.get(shot) - times.get(i)) + " ms", times.get(shot) - times.get(i) < 10_000);
        }
        // The last step line found must be the script's final click.
        assertTrue(lines.get(last), lines.get(last).equals("[app] > click 早安打卡"));
        // The refusal toast has to appear at or after the last step's line.
        assertTrue(lines.subList(last, lines.size()).contains("[app] toast \"今天本类型砸金蛋次数满了\""));
        // Some printed line ends with the countdown label's view and text.
        assertTrue(lines.stream().anyMatch(l -> l.endsWith("MaterialTextView \"距离打卡:\"")));
    }
}
