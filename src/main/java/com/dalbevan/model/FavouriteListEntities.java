/*
 * Holds a favourite's integer ID and name, each set and read through its accessors.
 */
package com.dalbevan.model;

public class FavouriteListEntities {
	
	private int favouriteID;
	private String favouriteName;
	
	public void setfavouriteID(int favouriteID){
		this.favouriteID = favouriteID;
	}
	
	public int getfavouriteID(){
		return this.favouriteID;
	}
	
	public void setfavouriteName(String favouriteName){
		this.favouriteName = favouriteName;
	}
	
	public String getfavouriteName(){
		return this.favouriteName;
	}
	
	/**
	 * The text form is only the name, or null if none was set.
	 */
	@Override
	public String toString(){
	    return getfavouriteName();
	}

}
