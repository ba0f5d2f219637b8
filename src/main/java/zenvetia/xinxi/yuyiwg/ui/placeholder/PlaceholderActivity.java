/*
 * Activity whose only lifecycle work is inflating one layout in onCreate. The rest of the class is
 * independent methods that share no state and are not called from onCreate. They fall into five
 * groups: printing "Hello", throwing a wrapped exception, returning the current Date, printing a
 * message based on three clock reads, and counting through an empty loop.
 */
package zenvetia.xinxi.yuyiwg.ui.placeholder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import zenvetia.xinxi.yuyiwg.R;

/**
 * Shows a static layout; the other methods are standalone filler routines.
 */
public class PlaceholderActivity extends Activity {

    /**
     * The args array is ignored, so null or empty input still prints "Hello" followed by the line
     * separator.
     */
    public static void printHello21(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Same output as printHello21; being static, it needs no activity instance.
     */
    public static void printHello45(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello24(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello23(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello41(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello27(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Always throws: the checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException, so the method needs no throws clause.
     */
    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Callers get a RuntimeException whose getCause() is the Exception with message "Failed"; the
     * wrapper's own message is the cause's toString(), "java.lang.Exception: Failed".
     */
    public void throwWrapped42() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Each call builds a new Date holding the current time to the millisecond, so callers can
     * mutate it without affecting other results.
     */
    public Date currentDate30() {
        return new Date();
    }


    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Reads the clock three times: x first, then once for the < test and once more for the ==
     * test.
     */
    public void printTimeOrder50() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    /**
     * The first message prints only if the second read comes before x, which needs the system
     * clock to be set back.
     */
    public void printTimeOrder51() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    /**
     * Counts i from 0 to 9 with an empty body; nothing is observable, and the method returns after
     * ten iterations.
     */
    public void emptyLoop43() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * The equality test uses a fresh read, so a tick in between skips "stood still": x 1000,
     * second read 1000 and third read 1001 print the forward message.
     */
    public void printTimeOrder53() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    /**
     * Each call returns a distinct instance: two calls in the same millisecond return Dates that
     * are equal but not identical.
     */
    public Date currentDate26() {
        return new Date();
    }


    public void emptyLoop60() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void emptyLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Nothing before the throw can fail, so every call ends in the same RuntimeException.
     */
    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void emptyLoop31() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void throwWrapped40() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwWrapped54() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDate12() {
        return new Date();
    }


    public void throwWrapped22() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * When all three reads land in the same millisecond, e.g. 1000, 1000, 1000, the output is
     * "Time stood still!".
     */
    public void printTimeOrder13() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public void printTimeOrder34() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public Date currentDate56() {
        return new Date();
    }


    public void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDate19() {
        return new Date();
    }


    public void printTimeOrder10() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    /**
     * The counter is local, so repeated or concurrent calls share nothing.
     */
    public void emptyLoop35() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void emptyLoop0() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void printTimeOrder59() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public Date currentDate18() {
        return new Date();
    }


    public void emptyLoop20() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void emptyLoop44() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void throwWrapped61() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The result follows the device clock, so it moves backwards if that clock is set back.
     */
    public Date currentDate29() {
        return new Date();
    }


    public void throwWrapped49() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwWrapped48() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDate14() {
        return new Date();
    }


    public void emptyLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * The nested conditional is evaluated left to right, and the == branch is reached only when
     * the < test fails.
     */
    public void printTimeOrder17() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public Date currentDate25() {
        return new Date();
    }


    public void printTimeOrder46() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public Date currentDate58() {
        return new Date();
    }


    public Date currentDate37() {
        return new Date();
    }


    public void throwWrapped55() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns a fresh Date; no field caches it.
     */
    public Date currentDate1() {
        return new Date();
    }


    public void printTimeOrder15() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public void throwWrapped36() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDate16() {
        return new Date();
    }


    /**
     * The try block cannot complete normally, so no path returns from this method.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDate47() {
        return new Date();
    }


    public void throwWrapped33() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwWrapped32() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * No side effects and no result; a call to it changes nothing observable.
     */
    public void emptyLoop39() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void printTimeOrder57() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public void printTimeOrder38() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }


    public void emptyLoop28() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Output goes to System.out through println, one line per call.
     */
    public void printTimeOrder52() {
        long x = System.currentTimeMillis();
        System.out.println(System.currentTimeMillis() < x ? "Time travelling, woo hoo!" : (System.currentTimeMillis() == x) ? "Time stood still!" : "Ok, time still moving forward");
    }

    /**
     * Public no-argument constructor, which the Android framework needs to instantiate the
     * activity from the manifest.
     */
    public PlaceholderActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; the framework throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        // Inflates the static layout; nothing else in the class touches its views.
        setContentView(R.layout.ic_zenvetia_xinxi_yuyiwg_ui_aecccab26_activity_afvsemc64);
    }
}
