/*
 * Shows the end-of-game window: it puts the enemy, lives and score totals from Statistics into
 * labels, takes a username and offers four buttons. Submit Score is the only path that saves. It
 * checks the name, calls JSONHandler.getJSONScores, can turn a chosen picture into a Base64 JPEG
 * string, has putScores fill JSONHandler.jObject, appends that to JSONHandler.jarray and calls
 * writeToFile. Play Again and Main Menu dispose this frame and open another, and Quit stops all
 * sounds and ends the JVM.
 */
package frames;

import dependencies.Statistics;

import lorveZo.JSONHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.codec.binary.Base64;

import sound.SoundManager;

public class WriteToScore extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField textField;
	/**
	 * Kept as a field because its own listener disables it after a successful save.
	 */
	private JButton submitButton;
	private JButton quitButton;
	private JButton playAgainButton;

	/**
	 * Create the frame.
	 */
	public WriteToScore() {

		setTitle("Game Finished");
		this.playAgainButton = new JButton("Play Again");
		this.quitButton = new JButton("Quit");
		this.submitButton = new JButton("Submit Score");

		setSize(450, 249);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(34, 139, 34));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JPanel panel = new JPanel();
		panel.setBackground(new Color(192, 192, 192));
		contentPane.add(panel, BorderLayout.SOUTH);

		playAgainButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// This window is disposed before the next game frame is built, then the music
				// switches track.
				dispose();
				new GameFrame();
				SoundManager.switchTrack("lv1", true);
			}
		});

		quitButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				SoundManager.stopAllSounds();
				// Sounds are stopped first, since System.exit ends the JVM at once.
				System.exit(0);
			}
		});

		submitButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Only an empty field is refused; a name made of spaces passes this check.
				if (textField.getText().length() < 1) {
					JOptionPane.showMessageDialog(WriteToScore.this, "You must add a username!", "Error",
							JOptionPane.ERROR_MESSAGE);
				} else {
					try {
						// Called before any entry is built, so a failure here lands in the outer
						// catch and nothing is appended.
						JSONHandler.getJSONScores(false);
						// Stays at this initial value unless a picture is encoded; the last
						// putScores argument is true only on the path that encoded one.
						String imageBytes = "";
						int pictureOption = JOptionPane.showConfirmDialog(WriteToScore.this,
								"Would you like to add a picture aswell?", "Add Picture", JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE);
						// showConfirmDialog returns 0 for Yes; No and closing the dialog both fall
						// to the default branch.
						switch (pictureOption) {
							case 0:
								JFileChooser fileChooser = new JFileChooser();
								FileNameExtensionFilter filter = new FileNameExtensionFilter("Images", "jpg", "JPG",
										"jpeg",
										"JPEG", "gif", "GIF", "png", "PNG", "bmp", "BMP");
								// Turning off the all-files choice leaves the image filter as the
								// only one in the chooser.
								fileChooser.setAcceptAllFileFilterUsed(false);
								fileChooser.setFileFilter(filter);
								int returnType = fileChooser.showOpenDialog(null);
								if (returnType == JFileChooser.APPROVE_OPTION) {
									File file = fileChooser.getSelectedFile();
									try {
										BufferedImage bi = ImageIO.read(file);
										ByteArrayOutputStream baos = new ByteArrayOutputStream();
										// Every picture is re-encoded as JPEG before Base64,
										// whatever format it was loaded from. If ImageIO.read
										// finds no reader it returns null, and this write then
										// throws into the catch below; a picture the JPEG writer
										// cannot take, such as one with alpha, goes there too.
										if (!ImageIO.write(bi, "jpeg", baos))
											throw new IOException("No JPEG writer for " + file);
										// The string sent to putScores is the Base64 text of the
										// JPEG bytes.
										imageBytes = Base64.encodeBase64String(baos.toByteArray());
										JSONHandler.putScores(textField.getText(), Statistics.TOTAL_SCORE, imageBytes,
												true);
									} catch (Exception ex) {
										JOptionPane.showMessageDialog(WriteToScore.this, "Could not add picture!",
												"Error",
												JOptionPane.ERROR_MESSAGE);
										ex.printStackTrace();
										// Nothing is saved; the button stays enabled for a retry.
										return;
									}
								} else {
									// Cancelling the chooser still saves the score, just without a
									// picture.
									JSONHandler.putScores(textField.getText(), Statistics.TOTAL_SCORE, imageBytes,
											false);
								}
								break;
							default:
								JSONHandler.putScores(textField.getText(), Statistics.TOTAL_SCORE, imageBytes, false);
								break;
						}
						// A failed picture returns above, so only a filled jObject gets here. A
						// failed write has shown its error, and the button stays enabled.
						JSONHandler.jarray.add(JSONHandler.jObject);
						if (!JSONHandler.writeToFile())
							return;
						JOptionPane.showMessageDialog(WriteToScore.this, "Score Uploaded!", "Success",
								JOptionPane.INFORMATION_MESSAGE);
						// After a save, a second click cannot append the same entry again.
						submitButton.setEnabled(false);
					} catch (Exception ex) {
						JOptionPane.showMessageDialog(WriteToScore.this, "Could not save highscore!", "Error",
								JOptionPane.ERROR_MESSAGE);
						ex.printStackTrace();
					}
				}

			}
		});

		JButton btnMainMenu = new JButton("Main Menu");
		btnMainMenu.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
				SoundManager.stopAllSounds();
				// The new menu is placed relative to this frame, which has already been disposed
				// but still has its bounds.
				new MainMenu().setLocationRelativeTo(WriteToScore.this);
				// btnMainMenu is an effectively final local, which is what lets its own listener
				// refer to it.
				btnMainMenu.setEnabled(false);
			}
		});
		panel.add(btnMainMenu);
		panel.add(quitButton);
		panel.add(submitButton);
		panel.add(playAgainButton);

		JPanel panel_1 = new JPanel();
		panel_1.setBackground(new Color(34, 139, 34));
		contentPane.add(panel_1, BorderLayout.NORTH);

		JLabel lblNewLabel = new JLabel("Congratulations!");
		lblNewLabel.setForeground(new Color(240, 248, 255));
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 20));
		panel_1.add(lblNewLabel);

		JPanel panel_2 = new JPanel();
		panel_2.setBackground(new Color(34, 139, 34));
		panel_2.setBorder(new EmptyBorder(10, 10, 10, 10));
		contentPane.add(panel_2, BorderLayout.CENTER);
		panel_2.setLayout(new BoxLayout(panel_2, BoxLayout.Y_AXIS));

		// Each label reads Statistics once when the frame is built; later changes to those values
		// are not shown.
		JLabel lblNewLabel_1 = new JLabel("Total Enemies killed/liberated: " + Statistics.TOTAL_ENEMIES_KILLED);
		lblNewLabel_1.setForeground(new Color(240, 248, 255));
		lblNewLabel_1.setFont(new Font("Tahoma", Font.PLAIN, 15));
		lblNewLabel_1.setAlignmentY(Component.TOP_ALIGNMENT);
		lblNewLabel_1.setToolTipText("");
		panel_2.add(lblNewLabel_1);

		JLabel lblNewLabel_2 = new JLabel("Total Lives Lost: " + Statistics.TOTAL_LIVES_LOST);
		lblNewLabel_2.setForeground(new Color(240, 248, 255));
		lblNewLabel_2.setFont(new Font("Tahoma", Font.PLAIN, 15));
		panel_2.add(lblNewLabel_2);

		JLabel lblNewLabel_4 = new JLabel("TOTAL SCORE: " + Statistics.TOTAL_SCORE);
		lblNewLabel_4.setForeground(new Color(240, 248, 255));
		lblNewLabel_4.setFont(new Font("Tahoma", Font.PLAIN, 15));
		panel_2.add(lblNewLabel_4);

		JLabel lblNewLabel_3 = new JLabel("......................");
		lblNewLabel_3.setForeground(new Color(255, 255, 255));
		lblNewLabel_3.setFont(new Font("Tahoma", Font.PLAIN, 15));
		panel_2.add(lblNewLabel_3);
		this.textField = new JTextField();
		this.textField.setFont(new Font("Tahoma", Font.PLAIN, 15));
		this.textField.setBackground(new Color(240, 230, 140));
		this.textField.setForeground(new Color(0, 0, 0));
		panel_2.add(this.textField);
		this.textField.setColumns(10);
		// The constructor shows the frame itself, so callers only need to create it.
		this.setVisible(true);

	}

}
