/*
 * Gives UI tests three tools: await polls a condition for up to ten seconds, find searches a
 * component tree depth first, and answering runs an action on the event thread while a second
 * thread presses buttons in the modal dialogs it opens. The answering thread finds dialogs by
 * scanning every showing window and remembering those it has handled, so a dialog already showing
 * before the call is taken as the first one.
 */
package frames;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: waits for the game's state, finds components and answers the dialogs that an
 * action opens, as a player would.
 */
public final class Gui {

	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms; the last check asserts, so after ten seconds the test fails with a
		// message instead of hanging.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertTrue("condition not reached in 10 s", condition.getAsBoolean());
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		// Children are tried in order and a matching child wins over anything inside it; null when
		// nothing matches.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				return type.cast(c);
			}
			// Every Swing component is a Container, so the search descends into all of them, not
			// only panels.
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static AbstractButton button(Container root, String text) {
		// Null when no button has exactly this text; taking ::doClick of that null throws
		// NullPointerException at once.
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/**
	 * Runs the action on the event thread and answers the dialogs it opens, in order: each answer
	 * is the text of the button to press, or "file:" and a path for a file chooser. A dialog left
	 * over once the answers are given is closed, so that the action ends. Returns the messages of
	 * the option dialogs, the closed ones too.
	 */
	public static List<String> answering(Runnable action, String... answers) throws Exception {
		List<String> messages = new ArrayList<>();
		AtomicBoolean done = new AtomicBoolean();
		// The answers must come from another thread, since invokeAndWait below blocks until every
		// modal dialog the action opens is closed.
		Thread answerer = new Thread(() -> {
			List<Window> answered = new ArrayList<>();
			for (String answer : answers) {
				// Waits up to ten seconds for a showing dialog not handled yet, so answers go to
				// dialogs in the order they appear.
				JDialog dialog = nextDialog(answered);
				JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
				if (pane != null) {
					// A dialog with no option pane, such as a file chooser, adds no message.
					messages.add(String.valueOf(pane.getMessage()));
				}
				if (answer.startsWith("file:")) {
					JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
					// The chooser is changed on the event thread, which a modal dialog keeps
					// pumping events while it is open.
					SwingUtilities.invokeLater(() -> {
						// substring(5) drops the "file:" prefix.
						chooser.setSelectedFile(new File(answer.substring(5)));
						chooser.approveSelection();
					});
				} else {
					SwingUtilities.invokeLater(button(dialog, answer)::doClick);
				}
				// Remembering the dialog keeps it from being taken again while it is still
				// closing.
				answered.add(dialog);
			}
			// Until the action returns, any further dialog is recorded by its message, or by its
			// title when it has no option pane, and disposed, which lets the blocked action
			// finish.
			while (!done.get()) {
				JDialog extra = unanswered(answered);
				if (extra != null) {
					JOptionPane pane = find(extra, JOptionPane.class, p -> true);
					messages.add(pane == null ? extra.getTitle() : String.valueOf(pane.getMessage()));
					SwingUtilities.invokeLater(extra::dispose);
					answered.add(extra);
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		answerer.start();
		// Returns only once the action has run and every modal dialog it opened has closed.
		SwingUtilities.invokeAndWait(action);
		done.set(true);
		// Waits up to ten seconds for the answering thread to see done and end; still running
		// means a dialog it expected never came.
		answerer.join(10000);
		if (answerer.isAlive()) {
			fail("dialogs left unanswered");
		}
		// join also makes the answering thread's additions to messages visible here.
		return messages;
	}

	private static JDialog unanswered(List<Window> answered) {
		for (Window w : Window.getWindows()) {
			// Only showing dialogs count, so one that has already closed is skipped.
			if (w instanceof JDialog && w.isShowing() && !answered.contains(w)) {
				return (JDialog) w;
			}
		}
		return null;
	}

	private static JDialog nextDialog(List<Window> answered) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			JDialog dialog = unanswered(answered);
			if (dialog != null) {
				return dialog;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return null;
			}
		}
		// This is thrown on the answering thread, ending it.
		throw new AssertionError("no dialog showed");
	}
}
