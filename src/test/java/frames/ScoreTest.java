/*
 * Before each test JSONHandler is pointed at a fresh score file holding an empty JSON array, its
 * shared array, object and list model are cleared, and the total score is fixed at 7, so no test
 * sees another's entries. Windows are built on the event thread, and the dialogs a button opens
 * are answered through Gui.answering, whose returned messages show which dialogs came up and in
 * what order. Saved entries are checked by parsing the file again; the list model shows what the
 * board lists, as "name : score".
 */
package frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import dependencies.Statistics;

import lorveZo.JSONHandler;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The end-of-game window saving named scores, and the High Score board listing, showing and
 * removing them, on a score file in a temporary folder.
 */
public class ScoreTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void emptyScoreFile() throws Exception {
		// TemporaryFolder deletes this file after each test.
		JSONHandler.jsonFile = folder.newFile("score.JSON");
		// The tests that save nothing compare the file against this "[]".
		Files.write(JSONHandler.jsonFile.toPath(), "[]".getBytes());
		JSONHandler.jarray = new JSONArray();
		JSONHandler.jObject = new JSONObject();
		// The list model is static, so entries from an earlier test would otherwise still be
		// counted.
		JSONHandler.JSONListModel.removeAllElements();
		// This fixed total is the 7 in "Ann : 7".
		Statistics.TOTAL_SCORE = 7;
	}

	private WriteToScore gameFinished(String name) throws Exception {
		WriteToScore[] window = new WriteToScore[1];
		SwingUtilities.invokeAndWait(() -> {
			window[0] = new WriteToScore();
			// The first text field found is the one filled with the name.
			Gui.find(window[0], JTextField.class, t -> true).setText(name);
		});
		return window[0];
	}

	private ScoreBoard scoreBoard() throws Exception {
		ScoreBoard[] board = new ScoreBoard[1];
		SwingUtilities.invokeAndWait(() -> board[0] = new ScoreBoard());
		return board[0];
	}

	/** Selects an entry with a click, which enables the board's buttons. */
	private void select(ScoreBoard board, int index) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JList<?> list = Gui.find(board, JList.class, l -> true);
			// The index is set before the click so that the click's listener sees the entry
			// selected; dispatchEvent delivers the click at once on this event thread.
			list.setSelectedIndex(index);
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 5, 5, 1, false));
		});
	}

	private JSONObject saved(int index) throws Exception {
		// Parsing the file checks what was written to disk, not just the in-memory array.
		JSONArray scores = (JSONArray) JSONHandler.parser
				.parse(new String(Files.readAllBytes(JSONHandler.jsonFile.toPath())));
		return (JSONObject) scores.get(index);
	}

	@Test
	public void aNamedScoreIsSavedAndReadBack() throws Exception {
		WriteToScore window = gameFinished("Ann");
		// The picture question comes first; No declines it, and OK closes the upload message.
		assertEquals(Arrays.asList("Would you like to add a picture aswell?", "Score Uploaded!"),
				Gui.answering(Gui.button(window, "Submit Score")::doClick, "No", "OK"));
		// A submitted score disables its button.
		assertFalse(Gui.button(window, "Submit Score").isEnabled());

		assertEquals("No Picture", saved(0).get("Picture"));
		// Reloads the list model from the stored scores; the single entry is the name with the
		// fixed total.
		JSONHandler.getJSONScores(true);
		assertEquals(Collections.singletonList("Ann : 7"),
				Collections.list(JSONHandler.JSONListModel.elements()));
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		WriteToScore window = gameFinished("");
		assertEquals(Collections.singletonList("You must add a username!"),
				Gui.answering(Gui.button(window, "Submit Score")::doClick, "OK"));
		// A refused name leaves the button enabled and the file untouched.
		assertTrue(Gui.button(window, "Submit Score").isEnabled());
		assertEquals("[]", new String(Files.readAllBytes(JSONHandler.jsonFile.toPath())));
	}

	@Test
	public void aPictureIsSavedAndShownWithViewPlayer() throws Exception {
		File picture = folder.newFile("me.png");
		// A real 40 by 40 PNG that ImageIO can read back, unlike the broken file of a later test.
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, Color.RED.getRGB());
		ImageIO.write(image, "png", picture);

		WriteToScore window = gameFinished("Ann");
		// Yes asks for a picture, the file: answer picks it in the chooser, and OK closes the last
		// message.
		Gui.answering(Gui.button(window, "Submit Score")::doClick, "Yes", "file:" + picture, "OK");
		// The stored value is only checked to differ from the "No Picture" marker; its form isn't
		// checked.
		assertNotEquals("No Picture", saved(0).get("Picture"));

		ScoreBoard board = scoreBoard();
		// The entry is selected first, since View Player with nothing selected does nothing.
		select(board, 0);
		SwingUtilities.invokeAndWait(Gui.button(board, "View Player")::doClick);
		// The details window is found by its title among the showing frames; get() throws if none
		// opened.
		Frame details = Arrays.stream(Frame.getFrames())
				.filter(f -> f.isShowing() && f.getTitle().equals("Details")).findFirst().get();
		assertNotNull(Gui.find(details, JLabel.class, l -> l.getText().equals("Ann")));
		// A label with an icon shows that the stored picture was read back.
		assertNotNull(Gui.find(details, JLabel.class, l -> l.getIcon() != null));
	}

	@Test
	public void aPictureThatCannotBeReadSavesNothing() throws Exception {
		File picture = folder.newFile("broken.png");
		// Text bytes under a .png name, which ImageIO can't decode.
		Files.write(picture.toPath(), "not a picture".getBytes());

		WriteToScore window = gameFinished("Ann");
		assertEquals(Arrays.asList("Would you like to add a picture aswell?", "Could not add picture!"),
				Gui.answering(Gui.button(window, "Submit Score")::doClick, "Yes", "file:" + picture, "OK"));
		// The failed picture ends the submission: the button stays enabled and the file still
		// holds "[]".
		assertTrue(Gui.button(window, "Submit Score").isEnabled());
		assertEquals("[]", new String(Files.readAllBytes(JSONHandler.jsonFile.toPath())));
	}

	@Test
	public void removePlayerTakesThePlayerOutOfTheFileAndTheList() throws Exception {
		// Both entries are written straight to the file, so the board builds its list from disk.
		Files.write(JSONHandler.jsonFile.toPath(), ("[{\"Name\":\"Ann\",\"Score\":7,\"Picture\":\"No Picture\"},"
				+ "{\"Name\":\"Bob\",\"Score\":3,\"Picture\":\"No Picture\"}]").getBytes());
		ScoreBoard board = scoreBoard();
		// Entries are listed in file order.
		assertEquals(Arrays.asList("Ann : 7", "Bob : 3"), Collections.list(JSONHandler.JSONListModel.elements()));

		// Index 1 is Bob; the confirmation and the result message both name him.
		select(board, 1);
		assertEquals(Arrays.asList("Are you sure you want to remove Bob from highscore?",
				"Bob was removed from highscore"),
				Gui.answering(Gui.button(board, "Remove Player")::doClick, "Yes", "OK"));
		assertEquals(Collections.singletonList("Ann : 7"), Collections.list(JSONHandler.JSONListModel.elements()));
		assertEquals("Ann", saved(0).get("Name"));

		// Answering no keeps the player; removing the last one leaves the board empty.
		select(board, 0);
		// No closes the confirmation and nothing else opens, so one answer is enough.
		Gui.answering(Gui.button(board, "Remove Player")::doClick, "No");
		assertEquals(1, JSONHandler.JSONListModel.size());
		// No entry is selected again; the removal still takes Ann, the only entry left.
		Gui.answering(Gui.button(board, "Remove Player")::doClick, "Yes", "OK");
		assertEquals(0, JSONHandler.JSONListModel.size());
		// Removing the last entry writes an empty array back to the file.
		assertEquals("[]", new String(Files.readAllBytes(JSONHandler.jsonFile.toPath())));

		// The buttons stay enabled with nothing selected; pressing them does nothing.
		SwingUtilities.invokeAndWait(Gui.button(board, "Remove Player")::doClick);
		SwingUtilities.invokeAndWait(Gui.button(board, "View Player")::doClick);
	}

	@Test
	public void withoutAScoreFileTheBoardSaysNoScoresYet() throws Exception {
		// A file name that doesn't exist yet in the temporary folder.
		JSONHandler.jsonFile = new File(folder.getRoot(), "none.JSON");
		assertEquals(Collections.singletonList("No Scores Yet!"),
				Gui.answering(ScoreBoard::new, "OK"));
		// Opening the board creates the missing file.
		assertTrue(JSONHandler.jsonFile.exists());
		assertEquals(0, JSONHandler.JSONListModel.size());
	}
}
