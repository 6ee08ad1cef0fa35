package lorveZo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Implements the JSON file to store high-score
 */
public class JSONHandler
{
	public static File jsonFile = new File(System.getProperty("user.home")
			+ "/score.JSON");
	/**This array will be written on the file*/
	public static JSONArray jarray = new JSONArray();
	/**The object to be added */
	public static JSONObject jObject = new JSONObject();
	/**Parser to read the file*/
	public static JSONParser parser = new JSONParser();

	/**This will update all the JLists*/
	public static DefaultListModel JSONListModel = new DefaultListModel();

	/**
	 * Adds three items to an JSONObject
	 * @param name
	 * @param score
	 * @param image
	 * @param isImage
	 */
	public static void putScores(String name, Integer score, String image,
			boolean isImage)
	{
		// Fills the one shared jObject; it is not added to jarray here.
		jObject.put("Name", name);
		jObject.put("Score", score);
		// ScoreBoard checks for the exact text "No Picture" to know there is no image.
		if (isImage)
			jObject.put("Picture", image);
		else
			jObject.put("Picture", "No Picture");
	}

	/***
	 * Checks if the file exists to read from it. If it does, it casts the data
	 * from the JSON file to the jarray and the JSONList box<br>
	 * If it does not exist, it creates a file and tells the user that there
	 * are no scores yet.<br>
	 * If any error occurs, it writes the error stack trace to the console.
	 * @param addToListModel If set to true will add all contents from the file to the list
	 */
	public static void getJSONScores(boolean addToListModel)
	{
		try
		{

			if (jsonFile.exists())
			{
				BufferedReader br = new BufferedReader(
						new FileReader(jsonFile));
				// Replaces jarray with the file's array; if reading or parsing fails, the
				// exception is only printed and jarray and the list stay as they were.
				jarray = (JSONArray) parser.parse(br);
				br.close();
				/**Read the file*/
				if (addToListModel)
				{
					JSONListModel.removeAllElements();
					if(jarray.size()>=1)
					for (int i = 0; i < jarray.size(); i++)
					{
						/**Iterate over the JSON File to cast all Objects*/
						jObject = (JSONObject) jarray.get(i);
						// Entries read "Name : Score"; ScoreBoard cuts the name back out at the
						// colon, so this format must be kept.
						JSONListModel
								.addElement(jObject.get("Name") + " : " + jObject.get("Score"));
					}
				}

			} else
			{
				// A missing file is created and jarray is left as it was.
				jsonFile.createNewFile();
				JOptionPane
						.showMessageDialog(null, "No Scores Yet!", "No Scores",
								JOptionPane.INFORMATION_MESSAGE);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/***This method will write all the data to a file; false, after an error dialog, if it failed*/
	public static boolean writeToFile()
	{
		try
		{
			// Opens without append, so the whole file is replaced by jarray.
			BufferedWriter bw = new BufferedWriter(new FileWriter(jsonFile));
			jarray.writeJSONString(bw);
			bw.close();
			return true;
		} catch (Exception ex)
		{
			JOptionPane.showMessageDialog(null, "Could not save highscore!",
					"Error", JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
			return false;
		}
	}

}
