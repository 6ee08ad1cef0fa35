/*
 * Shows the saved high scores in a list backed by JSONHandler's shared list model, which is filled
 * once the window is visible. Selecting an entry enables View Player and Remove Player. Both
 * recover the player name from the "Name : Score" text and search JSONHandler.jarray for the first
 * object with that Name. Viewing opens a Details window with the decoded picture; removing deletes
 * that object, rewrites the file and reloads the list.
 */
package frames;

import lorveZo.JSONHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.apache.commons.codec.binary.Base64;
import org.json.simple.JSONObject;

/**
 * High score panel to show the scores from the JSON file to the user
 *
 */
public class ScoreBoard extends JFrame
{


	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	private JPanel contentPane;
	private JList scores;
	private JPanel panel;
	private JButton viewPlayerButton;
	private JButton removePlayerButton;

	/**
	 * Create the frame.
	 */
	public ScoreBoard()
	{
		setTitle("High Score");
		setBounds(100, 400, 300, 500);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(51, 102, 51));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JLabel lblHighScore = new JLabel("High Score");
		lblHighScore.setForeground(new Color(255, 51, 0));
		lblHighScore.setHorizontalAlignment(SwingConstants.CENTER);
		lblHighScore.setFont(new Font("Tahoma", Font.BOLD, 27));
		contentPane.add(lblHighScore, BorderLayout.NORTH);

		// The list shares JSONHandler.JSONListModel, so every change JSONHandler makes to that
		// model shows up here without further calls.
		scores = new JList(JSONHandler.JSONListModel);
		scores.addMouseListener(new MouseAdapter()
		{

			@Override
			public void mouseClicked(MouseEvent e)
			{
				// Any click enables both buttons, even a click that selects nothing, which is why
				// both actions check the selection for null first.
				viewPlayerButton.setEnabled(true);
				removePlayerButton.setEnabled(true);
				if (e.getClickCount() == 2)
					viewPlayer();
			}
		});
		scores.setBorder(new EmptyBorder(10, 10, 10, 10));
		scores.setFont(new Font("Tahoma", Font.PLAIN, 18));
		scores.setForeground(Color.green);
		scores.setBackground(new Color(0, 0, 0));
		contentPane.add(scores, BorderLayout.CENTER);

		panel = new JPanel();
		panel.setBackground(new Color(0, 100, 0));
		contentPane.add(panel, BorderLayout.SOUTH);

		viewPlayerButton = new JButton("View Player");
		viewPlayerButton.setEnabled(false);
		viewPlayerButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				viewPlayer();
			}
		});
		panel.add(viewPlayerButton);

		removePlayerButton = new JButton("Remove Player");
		removePlayerButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				removePlayer();

			}
		});
		removePlayerButton.setEnabled(false);
		panel.add(removePlayerButton);

		setVisible(true);
		// Runs after setVisible. When the file does not exist, it is created, a "No Scores Yet!"
		// dialog appears, and the list stays empty.
		JSONHandler.getJSONScores(true);
	}

	private void viewPlayer()
	{
		// A removal reloads the list and leaves nothing selected while the buttons stay enabled.
		if (scores.getSelectedValue() == null)
			return;
		String title = scores.getSelectedValue().toString();
		// Cuts the name off the "Name : Score" text. For "Ann : 12", indexOf(":") is 4 and
		// substring(0, 3) gives "Ann". The cut is made at the first colon in the text.
		title = title.substring(0, title.indexOf(":") - 1);
		for (int i = 0; i < JSONHandler.jarray.size(); i++)
		{
			JSONObject jo = (JSONObject) JSONHandler.jarray.get(i);
			// Compares with equals against the stored Name, so the cut text must match it exactly.
			if (jo.get("Name").equals(title))
			{
				Details details = new Details("Details");
				details.setLocationRelativeTo(this);
				// Name, score and the "No Picture" text must be stored before initFrame, which
				// builds the labels from them.
				details.setName(title);
				details.setVisible(true);
				details.setScore(jo.get("Score").toString());
				if (jo.get("Picture").toString().equals("No Picture"))
				{
					details.setImage("No Picture");
				}

				details.initFrame();
				// The picture is decoded only after initFrame, because setIcon writes to the label
				// that initFrame creates. The Base64 text becomes image bytes, which are scaled to
				// 150 by 150 pixels.
				if (!jo.get("Picture").toString().equals("No Picture"))
					try
					{

						byte[] imageData = Base64.decodeBase64(jo.get("Picture").toString());
						ImageIcon icon = new ImageIcon(imageData);
						Image scaledImage = icon.getImage()
								.getScaledInstance(150, 150, Image.SCALE_SMOOTH);

						details.setIcon(new ImageIcon(scaledImage));
						details.setImage("");
					}
					catch (Exception ex)
					{
						// Any exception from decoding, scaling or setting the icon is reported in
						// this dialog, and the Details window stays open.
						JOptionPane.showMessageDialog(this, "Could not load image", "Error",
								JOptionPane.ERROR_MESSAGE);
						ex.printStackTrace();
					}
				break;
			}
		}
	}

	private void removePlayer()
	{
		if (scores.getSelectedValue() == null)
			return;
		String title = scores.getSelectedValue().toString();
		title = title.substring(0, title.indexOf(":") - 1);
		for (int i = 0; i < JSONHandler.jarray.size(); i++)
		{
			JSONObject jo = (JSONObject) JSONHandler.jarray.get(i);
			if (jo.get("Name").equals(title))
			{
				int confirm = JOptionPane.showConfirmDialog(this,
						"Are you sure you want to remove " + title + " from highscore?", "Remove",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				switch (confirm)
				{
					// On yes the entry is removed, the file rewritten from jarray, and the list
					// reloaded from the file. Only that one entry is removed, as viewPlayer shows
					// only the first.
					case JOptionPane.YES_OPTION:
					{
						JSONHandler.jarray.remove(i);
						JSONHandler.JSONListModel.removeAllElements();
						boolean saved = JSONHandler.writeToFile();
						// Reloads from the file even when saving failed; getJSONScores replaces
						// jarray with whatever it parses there.
						JSONHandler.getJSONScores(true);

						if (saved)
							JOptionPane.showMessageDialog(this,
									title + " was removed from highscore", "Removed",
									JOptionPane.INFORMATION_MESSAGE);
						return;
					}
					// Any answer but Yes, including closing the dialog, leaves the scores
					// untouched.
					default:
						return;
				}

			}
		}
	}

}
