/*
 * Defines the table and column names of four tables as compile-time string constants.
 */
package com.dalbevan.model;

public class DatabaseConstants {
	
	public static final String DISTRICT_TABLE="District";
	/**
	 * Every table here names its first column _id.
	 */
	public static final String DIS_COLUMN_ONE="_id";
	public static final String DIS_COLUMN_TWO="district_name";
	
	public static final String ABOUT_DISTRICS_TABLE="AboutDistricts";
	public static final String ABOUT_DISTRICS_COLUMN_ONE="_id";
	/**
	 * Attraction uses the same district_id column name, so rows of the two tables can be matched
	 * on it.
	 */
	public static final String ABOUT_DISTRICS_COLUMN_TWO="district_id";
	public static final String ABOUT_DISTRICS_COLUMN_THREE="district_info";
	
	public static final String ATTRACTION_TABLE="Attraction";
	public static final String ATT_COLUMN_ONE="_id";
	public static final String ATT_COLUMN_TWO="district_id";
	public static final String ATT_COLUMN_THREE="attraction_name";
	public static final String ATT_COLUMN_FOUR="attraction_info";
	public static final String ATT_COLUMN_FIVE="latitude";
	public static final String ATT_COLUMN_SIX="longitude";
	
	public static final String FAV_ATTRACTIONS_TABLE="FavouriteAttractions";
	public static final String FAV_ATT_COLUMN_ONE="_id";
	/**
	 * Favourites store an attraction ID and a name; the name column uses the same string as
	 * ATT_COLUMN_THREE.
	 */
	public static final String FAV_ATT_COLUMN_TWO="attraction_id";
	public static final String FAV_ATT_COLUMN_THREE="attraction_name";

}
