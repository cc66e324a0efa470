/*
 * Wraps a SQLite database of districts, attractions and favourites, turning query rows into model
 * objects and inserting or deleting favourite rows. The constructor prepares the database through
 * DataBaseHelper, but every query, insert and delete goes through the database field, which only
 * openDB assigns, so openDB must be called first and closeDB when done. Each list query builds a
 * fresh list, fills one entity per cursor row, closes the cursor and returns the list, which is
 * empty rather than null when nothing matches. Favourite changes first call
 * checkAttractionFavourite, so the add method stores an attraction at most once.
 */
package com.dalbevan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dalbevan.model.AboutDistrictEntities;
import com.dalbevan.model.AttractionEntities;
import com.dalbevan.model.AttractionImagesEntities;
import com.dalbevan.model.AttractionListEntities;
import com.dalbevan.model.DistrictListEntities;
import com.dalbevan.model.FavouriteListEntities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AttractionsDataSource {

	/**
	 * Handle read by every query, insert and delete; it stays null until openDB assigns it.
	 */
	private SQLiteDatabase database;
	private DataBaseHelper myDbHelper;
	/**
	 * Holds the raw join SQL and is overwritten on each call to the wildlife and heritage queries.
	 */
	private String sqlQuery;
	
	/**
	 * An IOException from creating the helper's database becomes an Error, so construction stops;
	 * an SQLException from opening is rethrown unchanged. The database field is not set here.
	 */
	public AttractionsDataSource(Context context)
	{
		myDbHelper=new DataBaseHelper(context);
		try{
			myDbHelper.createDataBase();
		}
		catch(IOException ioe)
		{
			throw new Error("Unable to create database");
		}
		
		try{
			myDbHelper.openDataBase();
			
		}catch (SQLException sqle) {

	        throw sqle;

		}
	}
	
	
	public List<DistrictListEntities> getDistricts()
	{
		DistrictListEntities districtListEntities;
		List<DistrictListEntities> districtList=new ArrayList<DistrictListEntities>();
		
		String[] columns=new String[]{"_id","district_name"};
		
		// With no selection and no ordering, every District row is returned, in whatever order
		// SQLite yields.
		Cursor cursor=database.query("District", columns, null, null, null, null, null);
		// Both branches end the same way, closing the cursor and returning the list, so a table
		// with no rows gives an empty list.
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				districtListEntities=new DistrictListEntities();
				districtListEntities.setDestrictID(cursor.getInt(cursor.getColumnIndex("_id")));
				districtListEntities.setDistrictName(cursor.getString(cursor.getColumnIndex("district_name")));
				districtList.add(districtListEntities);
			}
			
			cursor.close();
			return districtList;
		}
		
		cursor.close();
		return districtList;
	}
	
	
	public List<AttractionListEntities> getAttractionsList(int district_id)
	{
		
		AttractionListEntities attractionListEntities;
		List<AttractionListEntities> attractionNames=new ArrayList<AttractionListEntities>();
		
		String[] columns=new String[]{"_id","attraction_name"};
		
		// The district id is bound to the ? placeholder, so only attractions whose district_id
		// equals it are listed; for example, 3 yields the ids and names of district 3's
		// attractions.
		Cursor cursor=database.query("Attraction", columns, "district_id=?", new String[]{String.valueOf(district_id)}, null, null, null, null);
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				attractionListEntities=new AttractionListEntities();
				attractionListEntities.setAttractionID(cursor.getInt(cursor.getColumnIndex("_id")));
				attractionListEntities.setAttractionName(cursor.getString(cursor.getColumnIndex("attraction_name")));
				attractionNames.add(attractionListEntities);
			}
			
			cursor.close();
			return attractionNames;
		}
		
		cursor.close();
		return attractionNames;
	}
	
	public List<AttractionEntities> getAttractionInfo(int attractionID)
	{
		
		AttractionEntities attractionEntities;
		List<AttractionEntities> attractionData=new ArrayList<AttractionEntities>();
		
		String[] columns=new String[]{"attraction_info","latitude","longitude"};
		
		// Filters on the attraction's own _id; each matching row becomes one entity holding its
		// info text, with latitude and longitude read as doubles.
		Cursor cursor=database.query("Attraction", columns, "_id=?", new String[]{String.valueOf(attractionID)}, null, null, null, null);
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				attractionEntities=new AttractionEntities();
				attractionEntities.setAttractionContent(cursor.getString(cursor.getColumnIndex("attraction_info")));
				attractionEntities.setAttractionLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
				attractionEntities.setAttractionLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
				attractionData.add(attractionEntities);
			}
			
			cursor.close();
			return attractionData;
		}
		
		cursor.close();
		return attractionData;
	}
	
	/**
	 * Returns true when no FavouriteAttractions row has this attraction_id, meaning the attraction
	 * is not yet a favourite, and false when at least one row exists; the add and remove methods
	 * both rely on this sense.
	 */
	public boolean checkAttractionFavourite(int attractionID){
		
		Cursor cursor=database.query("FavouriteAttractions", new String[] {"attraction_id"}, "attraction_id=?",
                new String[] {String.valueOf(attractionID)}, null, null, null, null);
        
		boolean result;
		
		if(cursor.getCount() < 1) // attraction not exists
		{
			result=true;
		}
		else
		{
			result=false;
		}
		cursor.close();
		
		return result;
	}
	
	
	/**
	 * Inserts only when the check finds no existing row, so a second add for the same id writes
	 * nothing and returns false. A true result means the insert was issued; the insert's own
	 * return value is not checked.
	 */
	public boolean addAttractionToFavourites(int attractionID,String AttractionName){
		
		boolean result=false;
		
		if(checkAttractionFavourite(attractionID)){
			ContentValues values = new ContentValues();
            values.put("attraction_id", attractionID);
            values.put("attraction_name", AttractionName);
             
            // Inserting Row
            database.insert("FavouriteAttractions", null, values);
            result=true;
		}
		
		return result;
	}
	
	/**
	 * Deletes only when the check finds a row and returns false when there was nothing to remove.
	 */
	public boolean removeAttractionToFavourites(int attractionID){
		
		boolean result=false;
		
		if(!checkAttractionFavourite(attractionID)){
			// The id is an int, so concatenating it builds a clause such as attraction_id=12,
			// which removes every row with that id.
			database.delete("FavouriteAttractions", "attraction_id" + "=" + attractionID, null);
			result=true;
		}
		
		return result;
	}
	
	
	public void addAccommodationToFavourites(int accommodationID){
		
		//TODO: Implementation of fucntionality
	}
	
	public boolean removeAccommodationToFavourites(int accommodationID){
		
		//TODO: Implementation of fucntionality
		return false;
	}
	
	
	/**
	 * Reads every stored favourite. The favourite id is the attraction_id, which
	 * ShowFavouritesList passes on as attractionID.
	 */
	public List<FavouriteListEntities> getAllFavouriteAttractions(){
		
		FavouriteListEntities favouriteListEntities;
		List<FavouriteListEntities> favouriteData=new ArrayList<FavouriteListEntities>();
		
		String[] columns=new String[]{"attraction_id","attraction_name"};
		
		Cursor cursor=database.query("FavouriteAttractions", columns, null, null, null, null, null);
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				favouriteListEntities=new FavouriteListEntities();
				favouriteListEntities.setfavouriteID(cursor.getInt(cursor.getColumnIndex("attraction_id")));
				favouriteListEntities.setfavouriteName(cursor.getString(cursor.getColumnIndex("attraction_name")));
				favouriteData.add(favouriteListEntities);
			}
			
			cursor.close();
			return favouriteData;
		}
		
		cursor.close();
		return favouriteData;
	}
	
	public List<FavouriteListEntities> getAllFavouriteAccommodation(){
		
		List<FavouriteListEntities> favouriteData=new ArrayList<FavouriteListEntities>();
		
		//TODO: Implementation of fucntionality
		return favouriteData;
	}
	
	public boolean checkFavStatus(){
		
		//TODO: Implementation of fucntionality
		return false;
	}
	
	
	/**
	 * Returns one entity per AboutDistricts row for the district, each holding only its info text.
	 */
	public List<AboutDistrictEntities> getDistrictInformation(int districtID){
		
		AboutDistrictEntities aboutDistrictEntities;
		List<AboutDistrictEntities> districtData = new ArrayList<AboutDistrictEntities>();
		
		String[] columns=new String[]{"district_info"};
		Cursor cursor=database.query("AboutDistricts", columns, "district_id=?", new String[]{String.valueOf(districtID)}, null, null, null, null);
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				aboutDistrictEntities=new AboutDistrictEntities();
				aboutDistrictEntities.setDistrictContent(cursor.getString(cursor.getColumnIndex("district_info")));
				districtData.add(aboutDistrictEntities);
			}
			
			cursor.close();
			return districtData;
		}
		
		cursor.close();
		return districtData;
	}
	
	public List<AttractionListEntities> getWildLifeAttractions(){
		
		List<AttractionListEntities> wildLifeAttractions = new ArrayList<AttractionListEntities>();
		
		// This is an inner join, so only attractions with a Wild_life row are listed, and an
		// attraction with several Wild_life rows appears once per row.
		sqlQuery = "SELECT Attraction. _id, Attraction.attraction_name FROM Attraction " +
				"join  Wild_life ON Attraction._id = Wild_life.attraction_id";
		
		// No bind arguments are passed because the SQL has no placeholders.
		Cursor cursor = database.rawQuery(sqlQuery, null);
		
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				AttractionListEntities wildLifeAttraction = new AttractionListEntities();
				wildLifeAttraction.setAttractionID(cursor.getInt(cursor.getColumnIndex("_id")));
				wildLifeAttraction.setAttractionName(cursor.getString(cursor.getColumnIndex("attraction_name")));
				wildLifeAttractions.add(wildLifeAttraction);
			}
			
			cursor.close();
			return wildLifeAttractions;
		}
		
		cursor.close();
		return wildLifeAttractions;
	}
	
	public List<AttractionListEntities> getHeritageAttractions(){
		
		List<AttractionListEntities> heritageAttractions = new ArrayList<AttractionListEntities>();
		
		// Same inner join as the wildlife query, against Heritage, so only attractions with a
		// Heritage row are listed, once per matching row.
		sqlQuery = "SELECT Attraction. _id, Attraction.attraction_name FROM Attraction " +
				"join  Heritage ON Attraction._id = Heritage.attraction_id";
		Cursor cursor = database.rawQuery(sqlQuery, null);
		
		if(cursor.getCount()>0)
		{
			while(cursor.moveToNext())
			{
				AttractionListEntities heritageAttraction = new AttractionListEntities();
				heritageAttraction.setAttractionID(cursor.getInt(cursor.getColumnIndex("_id")));
				heritageAttraction.setAttractionName(cursor.getString(cursor.getColumnIndex("attraction_name")));
				heritageAttractions.add(heritageAttraction);
			}
			
			cursor.close();
			return heritageAttractions;
		}
		
		cursor.close();
		return heritageAttractions;
	}

	
	public List<AttractionImagesEntities> getRelatedImages(){
		
		List<AttractionImagesEntities> heritageImages = new ArrayList<AttractionImagesEntities>();
		
		if(heritageImages.size() == 0) heritageImages = null;
		
		return heritageImages;
	}
	
	/**
	 * Must run before any query method, because it assigns the database field that they all read.
	 */
	public void openDB() {
	        //Open the database
	        database = myDbHelper.getWritableDatabase();
	    }
	
	/**
	 * ShowFavouritesList calls this from onDestroy, after its last delete.
	 */
	public void closeDB() {
        myDbHelper.close();
    }
	
}
