/*
 * Fixed foreground coordinates for three levels, kept as public constant int arrays, one X and one
 * Y array per level.
 */
package dependencies;

/**
 * Foreground spects of all the the level</br>
 * The x and y positions of the foreground items
 *
 */

public class ForegroundSpecs
{

	/**
	 * 16 entries, as in LEVEL_1_Y_POSITIONS, so index i pairs across both arrays; keep the two
	 * lengths equal when editing.
	 */
	public static final int[] LEVEL_1_X_POSITIONS =
	{ 5300, 900, 1600, 1300, -220, 3850, 750, 3100, 300, 4550, 500, 2500, 2850, 5150, 6550, 1050 };
	public static final int[] LEVEL_1_Y_POSITIONS =
	{ 	-382,150, 260,300,220,320,450,350,550,300,100,300,350,300,  300,180 };
    
	/**
	 * 23 entries, the same count as LEVEL_2_Y_POSITIONS.
	 */
	public static final int[] LEVEL_2_X_POSITIONS =
	{ 350, 8650, 2095, 2890, 5200, 3390, 6450,4560,6000,2110,2730, 1630,1800,1960, 4100,4370,5030, 7100, 245, 8500, 9890, 2255, 3050 };
	public static final int[] LEVEL_2_Y_POSITIONS =
	{  -250, -382, 150,250,274,355, 430,390,550,550,  530,  300,300,520,400,420,330,360,200,360,360,150,250 };
	
	
	/**
	 * 33 entries, like LEVEL_3_Y_POSITIONS; the trailing comma adds no element.
	 */
	public static final int[] LEVEL_3_X_POSITIONS =
	{ 350, 11564, 4815,3695, 5315, 6494, 7854,8354,8754,3100,5035, 4595,7674,8224,10384, 1630, 1830,2660,2870, 5595, 5775,6034,6314,7294,7494,9154,10884,11084, 11285,245,  11434,12799, 4925, };
	public static final int[] LEVEL_3_Y_POSITIONS =
	{  -250,-382, 255, 379,279,  279, 350, 279,450, 424, 530, 530, 530, 530,500,150,500, 450,380, 500,450 ,400 ,500, 300,300, 200,400, 480, 390,200,390, 390,255 };

	

}
