/*
 * Opens the start window with a tutorial checkbox and New Game, High Score and Quit buttons, and
 * loads the game's sounds into SoundManager. Building the panel ends with loadSound, which either
 * reuses sounds that are already loaded or fills SoundManager on a background thread. New Game
 * stays disabled until loading finishes. All three buttons share one actionPerformed: New Game
 * starts the level 1 music and opens GameFrame, High Score opens ScoreBoard, and Quit stops all
 * sounds and exits.
 */
package frames;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import sound.Sound;
import sound.SoundManager;

/**
 * This is the main menu of the game asks user for a few details and loads all
 * the sounds
 */
public class MainMenu extends JFrame implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private JPanel menuPanel;
	private JButton newGameButton;
	private JButton highScoreButton;
	private JButton quitButton;
	private JLabel lblWelcomeToEvil;
	private JLabel lblLoadingData;

	private JCheckBox chckbxTutorial;
	/**
	 * Public static mirror of the checkbox, starting true like the checkbox after
	 * setSelected(true).
	 */
	public static boolean isTutorial = true;

	public MainMenu()
	{
		this.setBackground(new Color(255, 255, 255));
		this.setTitle("Main Menu");
		this.setSize(300, 300);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		// setPanel runs before setVisible so the window first appears with all components in
		// place.
		setPanel();
		this.setVisible(true);
	}

	private void setPanel()
	{
		menuPanel = new JPanel();
		menuPanel.setBorder(new EmptyBorder(0, 10, 0, 10));
		menuPanel.setBackground(new Color(0, 102, 0));
		// One column that grows with the window width, and 18 rows. Components are placed by
		// "column, row" strings, so "1, 6" is row 6 (23px), and rows 10 and 14 are default-height
		// rows that follow related gaps. The rows left empty act as spacing.
		menuPanel.setLayout(new FormLayout(new ColumnSpec[]
		{ ColumnSpec.decode("83px:grow"), }, new RowSpec[]
		{ RowSpec.decode("34px"), RowSpec.decode("23px"),
				RowSpec.decode("31px"), RowSpec.decode("23px"),
				RowSpec.decode("38px"), RowSpec.decode("23px"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, }));
		getContentPane().add(menuPanel, BorderLayout.CENTER);

		lblWelcomeToEvil = new JLabel("Welcome To Evil Mountain");
		lblWelcomeToEvil.setHorizontalAlignment(SwingConstants.CENTER);
		lblWelcomeToEvil.setForeground(Color.RED);
		lblWelcomeToEvil.setFont(new Font("Tahoma", Font.BOLD, 18));
		menuPanel.add(lblWelcomeToEvil, "1, 1");


		chckbxTutorial = new JCheckBox("Enable Tutorial");
		chckbxTutorial.addChangeListener(new ChangeListener()
		{
			
			@Override
			public void stateChanged(ChangeEvent e)
			{
				if (chckbxTutorial.isSelected())
					isTutorial = true;

				else
					isTutorial = false;
			}
		});
		chckbxTutorial.setFont(new Font("Tahoma", Font.PLAIN, 15));
		chckbxTutorial.setForeground(Color.RED);
		chckbxTutorial.setHorizontalAlignment(SwingConstants.CENTER);
		chckbxTutorial.setBackground(new Color(0, 100, 0));
		// Called after the listener is attached, so turning the initially unselected box on fires
		// the listener, which also sets isTutorial to true.
		chckbxTutorial.setSelected(true);

		menuPanel.add(chckbxTutorial, "1, 3");

		lblLoadingData = new JLabel("Loading Data...");
		lblLoadingData.setHorizontalAlignment(SwingConstants.CENTER);
		lblLoadingData.setForeground(new Color(255, 0, 0));
		lblLoadingData.setFont(new Font("Tahoma", Font.ITALIC, 15));
		menuPanel.add(lblLoadingData, "1, 5");

		newGameButton = new JButton("New Game");
		// Disabled until loadSound reports that sound loading is done.
		newGameButton.setEnabled(false);
		menuPanel.add(newGameButton, "1, 6, fill, fill");
		newGameButton.addActionListener(this);
		highScoreButton = new JButton("High Score");
		menuPanel.add(highScoreButton, "1, 10, fill, fill");
		highScoreButton.addActionListener(this);
		quitButton = new JButton("Quit");
		menuPanel.add(quitButton, "1, 14, fill, fill");

		quitButton.addActionListener(this);
		// Runs last because it updates lblLoadingData and newGameButton, which would still be null
		// if it ran earlier.
		loadSound();
	}

	private void loadSound()
	{
		// When SoundManager already reports the sounds as loaded, menu music restarts at once and
		// no second loader thread runs.
		if (SoundManager.isSoundAlreadyLoaded())
		{
			SoundManager.playSound("menu", true);
			lblLoadingData.setText("Loading Done!");
			newGameButton.setEnabled(true);
			return;
		}

		// Loading runs on its own thread so the constructor returns and the menu shows while the
		// files are read.
		Thread soundsLoader = new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				SoundManager.getSounds()
						.add(new Sound("menu", SoundManager.class.getResource(
								"/resources/music/mm2air.mid")));
				// Menu music starts as soon as its own sound is registered, before the other
				// eleven sounds are added.
				SoundManager.playSound("menu", true);
				SoundManager.getSounds()
						.add(new Sound("lv1", SoundManager.class.getResource(
								"/resources/music/mm2cras2.mid")));
				SoundManager.getSounds()
						.add(new Sound("lv2", SoundManager.class.getResource(
								"/resources/music/mm2bubbl.mid")));
				SoundManager.getSounds()
						.add(new Sound("lv3", SoundManager.class.getResource(
								"/resources/music/mm2wily1.mid")));
				SoundManager.getSounds()
						.add(new Sound("gameFinished", SoundManager.class
								.getResource("/resources/music/mm2titl2.mid")));
				SoundManager.getSounds()
						.add(new Sound("gameOver", SoundManager.class
								.getResource("/resources/music/mm2intro.mid")));
				SoundManager.getSounds()
						.add(new Sound("hit", SoundManager.class
								.getResource("/resources/music/hit.wav")));
				SoundManager.getSounds()
						.add(new Sound("jump", SoundManager.class
								.getResource("/resources/music/jump.wav")));
				SoundManager.getSounds().add(
						new Sound("bossDeath", SoundManager.class.getResource(
								"/resources/music/bossDeath.wav")));
				SoundManager.getSounds()
						.add(new Sound("elevator", SoundManager.class
								.getResource("/resources/music/elevator.wav")));
				SoundManager.getSounds()
						.add(new Sound("teleport", SoundManager.class
								.getResource("/resources/music/teleport.wav")));
				SoundManager.getSounds()
						.add(new Sound("whosh", SoundManager.class
								.getResource("/resources/music/whosh.wav")));

				// Set only after all twelve sounds are added, and the button is enabled last, so
				// New Game can only be clicked once the level tracks exist.
				SoundManager.setFinishedLoadingSound(true);
				lblLoadingData.setText("Loading Done!");
				newGameButton.setEnabled(true);
			}
		});

		soundsLoader.start();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{

		// Buttons are told apart by the identity of the event source. For New Game, the level 1
		// track is switched in before GameFrame is built, and the menu is disposed after that.
		if (e.getSource() == newGameButton)
		{
			SoundManager.switchTrack("lv1", true);
			new GameFrame();
			this.dispose();
		}

		else if (e.getSource() == highScoreButton)
		{
			// ScoreBoard makes itself visible in its constructor; here it is then centred over the
			// menu.
			new ScoreBoard().setLocationRelativeTo(this);
		}

		else if (e.getSource() == quitButton)
		{
			// Sounds are stopped before System.exit ends the JVM.
			SoundManager.stopAllSounds();
			System.exit(0);
		}
	}

	public static void main(String... args)
	{
		new MainMenu();
	}

}
