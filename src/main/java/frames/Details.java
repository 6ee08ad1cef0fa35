/*
 * A small fixed-size window that shows one player's name, score and picture. The setters only
 * store values, and initFrame builds its labels from whatever is stored at that moment. Name,
 * score and image text must therefore be set before initFrame, while setIcon must come after it,
 * because it writes to the label that initFrame creates.
 */
package frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A little panel show the details of the player
 * 
 */
public class Details extends JFrame
{

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private String playerName = "Player Name";
	private String image = "";
	private String score = "0";
	private JLabel imageLabel;

	/**
	 * Create the frame.
	 */
	public Details(String name)
	{
		// Only the title is set here; no components exist until initFrame runs.
		setTitle(name);
	}
	public void initFrame()
	{
		setSize(214, 250);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(107, 142, 35));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JPanel panel = new JPanel();
		panel.setBackground(new Color(255, 255, 255));
		contentPane.add(panel, BorderLayout.NORTH);

		JLabel lblPlayer = new JLabel(playerName);
		lblPlayer.setFont(new Font("Tahoma", Font.BOLD, 15));
		panel.add(lblPlayer);

		JPanel panel_1 = new JPanel();
		panel_1.setBackground(new Color(255, 255, 255));
		contentPane.add(panel_1, BorderLayout.SOUTH);

		JPanel panel_2 = new JPanel();
		contentPane.add(panel_2, BorderLayout.CENTER);
		panel_2.setLayout(new BorderLayout(0, 0));

		// The score sits at the bottom of the centre panel, under the picture label.
		JLabel lblNewLabel = new JLabel(score);
		lblNewLabel.setBackground(new Color(255, 255, 255));
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		panel_2.add(lblNewLabel, BorderLayout.SOUTH);

		imageLabel = new JLabel(image);
		imageLabel.setBackground(new Color(255, 255, 255));
		imageLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		panel_2.add(imageLabel, BorderLayout.CENTER);

	}
	/**
	 * Overrides the Component method so the text is kept for the name label that initFrame
	 * creates.
	 */
	@Override
	public void setName(String name)
	{
		this.playerName = name;
	}
	public void setScore(String score)
	{
		this.score = score;
	}
	public void setImage(String image)
	{
		this.image = image;
	}
	/**
	 * Throws NullPointerException if called before initFrame, since imageLabel is still null then.
	 */
	public void setIcon(ImageIcon icon)
	{
		imageLabel.setIcon(icon);
	}
}
