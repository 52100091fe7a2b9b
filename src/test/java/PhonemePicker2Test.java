/*
 * Tests the phoneme picker by starting it once through its own main method, then finding the frame
 * by its title and the picker as that frame's first component. Each test locates a label or button
 * by its visible text and fires a synthetic mouse or action event at it on the AWT event thread.
 * All tests share one frame and picker, so each test sets the text field itself rather than
 * relying on test order. The exit test runs this class's main in a second JVM and checks its exit
 * code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the window that main opens through its own labels and buttons. That frame is never
 * closed here: its windowClosed ends the JVM, so the exit is tested in a child JVM.
 */
public class PhonemePicker2Test {
    static Frame frame;
    static PhonemePicker2 pp;

    @BeforeClass
    public static void start() {
	PhonemePicker2.main(new String[0]);
	frame = phonemesFrame();
	// The cast assumes the picker is the frame's first child; any other component there fails the
	// whole class.
	pp = (PhonemePicker2) frame.getComponent(0);
    }

    static Frame phonemesFrame() {
	for (Frame f : Frame.getFrames())
	    if ("Phonemes".equals(f.getTitle())) return f;
	throw new AssertionError("no frame titled Phonemes");
    }

    /* The label or button showing text, anywhere under c; null if none */
    static Component find(Container c, String text) {
	for (Component k : c.getComponents()) {
	    // && binds tighter than ||, so this matches a label by its text or a button by its
	    // caption. The search is depth-first in component order and returns the first hit.
	    if (k instanceof Label && text.equals(((Label) k).getText())
		|| k instanceof Button && text.equals(((Button) k).getLabel())) return k;
	    if (k instanceof Container) {
		Component found = find((Container) k, text);
		if (found != null) return found;
	    }
	}
	return null;
    }

    /* Dispatches e on c on the event thread, as AWT would */
    static void on(Component c, AWTEvent e) throws Exception {
	// invokeAndWait blocks until the handler returns, so the assertions that follow see its
	// effects; an exception in the handler comes back wrapped in InvocationTargetException.
	EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
    }

    static void mouse(String phoneme, int id) throws Exception {
	Component label = find(pp, phoneme);
	// Point (5,5) lies inside the label. The click count is 1 only for MOUSE_CLICKED and 0 for
	// enter, move and exit. If no label shows the phoneme, the null source makes the constructor
	// throw IllegalArgumentException.
	on(label, new MouseEvent(label, id, 0, 0, 5, 5, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false));
    }

    static void press(String caption) throws Exception {
	Component button = find(pp, caption);
	on(button, new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ((Button) button).getActionCommand()));
    }

    @Test
    public void mainOpensTheWindowWithItsChart() {
	assertTrue(frame.isShowing());
	Container chart = (Container) ((BorderLayout) pp.getLayout()).getLayoutComponent(BorderLayout.CENTER);
	// 48 cells but only 44 have text, so 4 cells are empty labels. Every cell must be a Label or
	// the cast fails.
	assertEquals(48, chart.getComponentCount());
	int phonemes = 0;
	for (Component cell : chart.getComponents())
	    if (!((Label) cell).getText().isEmpty()) phonemes++;
	assertEquals(44, phonemes);
	for (String s : new String[] { "use: SILDoulosIPA-Regular", "Copy", "Back", "Clear All" })
	    assertNotNull(s, find(pp, s));
    }

    @Test
    public void clickingPhonemesAppendsThemInOrder() throws Exception {
	pp.textfield.setText("");
	mouse("\u0283", MouseEvent.MOUSE_CLICKED);
	mouse("i:", MouseEvent.MOUSE_CLICKED);
	assertEquals("\u0283i:", pp.textfield.getText());
    }

    @Test
    public void pointingAtAPhonemeShowsItsWordUntilThePointerLeaves() throws Exception {
	mouse("\u0283", MouseEvent.MOUSE_ENTERED);
	Label word = (Label) find(pp, "SHower");
	assertTrue(word.isShowing());
	mouse("\u00F0", MouseEvent.MOUSE_MOVED);
	assertEquals("moTHer", word.getText());
	mouse("\u00F0", MouseEvent.MOUSE_EXITED);
	// trim lets the cleared word be either empty or blank.
	assertEquals("", word.getText().trim());
    }

    @Test
    public void copyPutsTheTextOnTheSystemClipboard() throws Exception {
	pp.textfield.setText("\u00F0\u028C copied");
	press("Copy");
	assertEquals("\u00F0\u028C copied",
		     Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void backRemovesTheLastCharacterAndLeavesEmptyTextAlone() throws Exception {
	pp.textfield.setText("ab");
	press("Back");
	assertEquals("a", pp.textfield.getText());
	pp.textfield.setText("");
	// A second press on empty text checks that Back leaves it empty and does not throw.
	press("Back");
	assertEquals("", pp.textfield.getText());
    }

    @Test
    public void clearAllEmptiesTheText() throws Exception {
	pp.textfield.setText("\u0283i:p");
	press("Clear All");
	assertEquals("", pp.textfield.getText());
    }

    @Test
    public void closingTheWindowExitsWithCodeZero() throws Exception {
	// The child uses this JVM's java binary and classpath, with this test class as its main class.
	Process child = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
					   "-cp", System.getProperty("java.class.path"), "PhonemePicker2Test")
	    .inheritIO().start();
	try {
	    // waitFor returns false on timeout, so a child that never exits fails here rather than
	    // hanging the run.
	    assertTrue("the process did not end", child.waitFor(30, TimeUnit.SECONDS));
	    assertEquals(0, child.exitValue());
	} finally {
	    // This runs in finally, so a hung child never outlives the test; it has no effect if the
	    // child already ended.
	    child.destroyForcibly();
	}
    }

    /* The child JVM of the exit test: starts the program as a user does, then closes its window */
    public static void main(String[] args) {
	PhonemePicker2.main(args);
	Frame f = phonemesFrame();
	// Posting WINDOW_CLOSING to the queue mimics the user's close button.
	Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    }
}
