/*
 * Pairs an integer attraction ID with an image URL string; both values are stored and returned
 * exactly as set.
 */
package com.dalbevan.model;

public class AttractionImagesEntities {
	
	private int  attractionID;
	private String imageURL;
	
	public void setAttractionID(int attractionID){
		this.attractionID = attractionID;
	}
	
	public void setImageURL(String imageURL){
		this.imageURL = imageURL;
	}
	
	public int getAttractionID(){
		return attractionID;
	}
	
	public String getImageURL(){
		return imageURL;
	}

}
