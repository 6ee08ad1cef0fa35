/*
 * Loads, once and up front, the background and foreground images for three game levels from
 * classpath resources and hands them out through getters. The constructor fills every field by
 * calling the four private loaders, so every image is in memory before the object is returned and
 * no getter ever loads anything. Each level has one background Image and one ordered Image array
 * whose positions are fixed by the order of the array initializer. Callers receive the stored
 * objects themselves, and nothing here reloads or rebuilds them.
 */
package jalbetec;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Holds no state beyond the images loaded in the constructor, so one instance can serve all three
 * levels for as long as it is kept.
 */
public class ImagesLoader {

	/**
	 * A leading slash makes Class.getResource resolve each path from the classpath root rather
	 * than from the jalbetec package folder.
	 */
	private final String BACKGROUND_LEVEL1 = "/resources/images/bg_level_1.jpg";
	private final String BACKGROUND_LEVEL2 = "/resources/images/bg_level_2.jpg";
	private final String BACKGROUND_LEVEL3 = "/resources/images/bg_level_3.jpg";

	
	/**
	 * Level 1 tile paths; the same path may be listed several times in the level array, one array
	 * slot per use.
	 */
	private final String BOSS_MOUNTAIN_LV1 = "/resources/images/bossMountain_left_poke.png";
	private final String BIG_POKE_BOTH_LADDER_LV1 = "/resources/images/forest_tile_big_poke_both_ladder_finished.png";
	private final String BIG_POKE_BOTH_LV1 = "/resources/images/forest_tile_big_poke_both_finished.png";
	private final String BIG_POKE_LEFT_LV1 = "/resources/images/forest_tile_big_poke_left_finished.png";
	private final String BIG_POKE_RIGHT_LV1 = "/resources/images/forest_tile_big_poke_right_finished.png";
	private final String BIG_LV1 = "/resources/images/forest_tile_big_finished.png";
	private final String SMALL_LV1 = "/resources/images/forest_tile_small_finished.png";
	private final String VERY_SMALL_LV1 = "/resources/images/forest_tile_very_small_finished.png";
	
	/**
	 * Level 2 has no counterparts for the left-only and right-only poke tiles that level 1 lists.
	 */
	private final String BOSS_MOUNTAIN_LV2 = "/resources/images/bossMountain_left_poke_level_2.png";
	private final String BIG_POKE_BOTH_LADDER_LV2 = "/resources/images/forest_tile_big_poke_both_ladder_level_2.png";
	private final String BIG_POKE_BOTH_LV2 = "/resources/images/forest_tile_big_poke_both_level_2.png";	
	private final String BIG_LV2 = "/resources/images/forest_tile_big_level_2.png";
	private final String SMALL_LV2 = "/resources/images/forest_tile_small_level_2.png";
	private final String VERY_SMALL_LV2 = "/resources/images/forest_tile_very_small_level_2.png";
	
	
	/**
	 * Level 3 paths; its ladder tile path drops the poke part of the name, unlike levels 1 and 2.
	 */
	private final String BOSS_MOUNTAIN_LV3 = "/resources/images/bossMountain_level_3.png";
	private final String BIG_POKE_BOTH_LADDER_LV3 = "/resources/images/forest_tile_big_ladder_level_3.png";
	private final String BIG_POKE_BOTH_LV3 = "/resources/images/forest_tile_big_poke_both_level_3.png";
	private final String BIG_LV3 = "/resources/images/forest_tile_big_level_3.png";
	private final String SMALL_LV3 = "/resources/images/forest_tile_small_level_3.png";
	private final String VERY_SMALL_LV3 = "/resources/images/forest_tile_very_small_level_3.png";

	/**
	 * The elevator and ladder paths are shared by all three levels rather than repeated per level.
	 */
	private final String ENTRY_ELEVATOR = "/resources/images/startElevator.png";
	private final String BOSS_ELEVATOR = "/resources/images/bossElevator.png";
	private final String EXIT_ELEVATOR = "/resources/images/EXIT.png";
	
	//will be used as ladders
	private final String LADDER = "/resources/images/nullImage.png";
	
	/**
	 * Assigned only by setBackGrounds and returned unchanged by the matching getter.
	 */
	private Image backGroundLevel_1;
	private Image backGroundLevel_2;
	private Image backGroundLevel_3;
	
	/**
	 * Each array's length and slot order come from its initializer: 16 entries for level 1, 23 for
	 * level 2 and 33 for level 3.
	 */
	private Image[] level1_foreGround;
	private Image[] level2_foreGround;
	private Image[] level3_foreGround;	
	
	/**
	 * Runs the loaders in sequence, so building this object blocks until every image listed below
	 * has been fetched.
	 */
	public ImagesLoader()
	{

		setBackGrounds();		
		initLevel1ForeGround();
		initLevel2ForeGround();
		initLevel3ForeGround();		
	}
	
	/**
	 * Each background goes through the same getResource then ImageIcon then getImage chain as the
	 * foreground tiles.
	 */
	private void setBackGrounds()
	{
		backGroundLevel_1 = new ImageIcon(ImagesLoader.class.getResource(BACKGROUND_LEVEL1)).getImage();
		backGroundLevel_2 = new ImageIcon(ImagesLoader.class.getResource(BACKGROUND_LEVEL2)).getImage();
		backGroundLevel_3 = new ImageIcon(ImagesLoader.class.getResource(BACKGROUND_LEVEL3)).getImage();
	}
	
	/**
	 * Fixes the level 1 foreground order, where a slot's index is its position in the initializer.
	 */
	private void initLevel1ForeGround() {
		
		// Level 1 slots: 0 boss mountain, 1 to 5 poke tiles (the right-poke image twice, at 4 and
		// 5), 6 to 7 big, 8 to 9 small, 10 to 12 very small, 13 boss elevator, 14 exit elevator,
		// 15 ladder; this level lists no entry elevator, so the exit elevator sits at 14 rather
		// than at 20 or 31 as in the other levels.
		level1_foreGround = new Image[]{new ImageIcon(ImagesLoader.class.getResource(BOSS_MOUNTAIN_LV1)).getImage(), 
				
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LADDER_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_LEFT_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_RIGHT_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_RIGHT_LV1)).getImage(),
				
				//2 images of big tiles
				new ImageIcon(ImagesLoader.class.getResource(BIG_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_LV1)).getImage(),
				//2 images of small tiles
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV1)).getImage(),
				//3 images of very_small tiles
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV1)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV1)).getImage(),
				
				//elevators where we will start, end and call the boss
				new ImageIcon(ImagesLoader.class.getResource(BOSS_ELEVATOR)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(EXIT_ELEVATOR)).getImage(),
				
				//null image for ladders
				new ImageIcon(ImagesLoader.class.getResource(LADDER)).getImage()};
	}
	
	/**
	 * Fills the level 2 foreground array with a different count and order than level 1, so the
	 * same index can name a different tile in each level.
	 */
	private void initLevel2ForeGround() {
		
		// Level 2 slots: 0 to 1 boss mountain, 2 to 3 ladder poke, 4 poke both, 5 to 6 big, 7 to
		// 10 small, 11 to 17 very small, 18 entry, 19 boss and 20 exit elevator, then 21 to 22
		// ladder; adding or removing a line shifts every later index.
		level2_foreGround = new Image[]{new ImageIcon(ImagesLoader.class.getResource(BOSS_MOUNTAIN_LV2)).getImage(), 
				new ImageIcon(ImagesLoader.class.getResource(BOSS_MOUNTAIN_LV2)).getImage(),
				
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LADDER_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LADDER_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV2)).getImage(),

				//2 images of big tiles
				new ImageIcon(ImagesLoader.class.getResource(BIG_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_LV2)).getImage(),
				//4 images of small tiles
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV2)).getImage(),
				//7 images of very_small tiles
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV2)).getImage(),
				
				//elevators where we will start, end and call the boss
				new ImageIcon(ImagesLoader.class.getResource(ENTRY_ELEVATOR)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BOSS_ELEVATOR)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(EXIT_ELEVATOR)).getImage(),
								
				//null image for ladders
				new ImageIcon(ImagesLoader.class.getResource(LADDER)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(LADDER)).getImage()};
				
	}
	
	/**
	 * Builds the largest level array, mostly repeated copies of the very small tile.
	 */
	private void initLevel3ForeGround() {
		// Level 3 slots: 0 to 1 boss mountain, 2 ladder tile, 3 to 8 poke both, 9 big, 10 to 14
		// small, 15 to 28 very small, 29 entry, 30 boss and 31 exit elevator, 32 ladder; the comma
		// after the last element is legal Java and adds no slot.
		level3_foreGround = new Image[]{new ImageIcon(ImagesLoader.class.getResource(BOSS_MOUNTAIN_LV3)).getImage(), 
				new ImageIcon(ImagesLoader.class.getResource(BOSS_MOUNTAIN_LV3)).getImage(),
				
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LADDER_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BIG_POKE_BOTH_LV3)).getImage(),

				new ImageIcon(ImagesLoader.class.getResource(BIG_LV3)).getImage(),
				//5 images of small tiles
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(SMALL_LV3)).getImage(),
				//14 images of very_small tiles
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(VERY_SMALL_LV3)).getImage(),
				
				//elevators where we will start, end and call the boss
				new ImageIcon(ImagesLoader.class.getResource(ENTRY_ELEVATOR)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(BOSS_ELEVATOR)).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(EXIT_ELEVATOR)).getImage(),
					
				//null image for ladders
				new ImageIcon(ImagesLoader.class.getResource(LADDER)).getImage(),};
	}
	
	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it changes what
	 * every later call returns.
	 */
	public Image[] getLevel1Images()
	{
		return level1_foreGround;
	}
	
	public Image[] getLevel2Images()
	{
		return level2_foreGround;
	}
	
	public Image[] getLevel3Images()
	{
		return level3_foreGround;
	}
	
	/**
	 * Background getters return the single Image loaded in the constructor, the same object on
	 * every call.
	 */
	public Image getLevel1BG()
	{
		return backGroundLevel_1;
	}
	
	public Image getLevel2BG()
	{
		return backGroundLevel_2;
	}
	
	public Image getLevel3BG()
	{
		return backGroundLevel_3;
	}
}
