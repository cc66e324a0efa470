/*
 * Holds an attraction's text together with a latitude and longitude pair, each set and read back
 * through its own accessor.
 */
package com.dalbevan.model;

public class AttractionEntities {
	private String attractionContent;
	/**
	 * Both coordinates stay at 0.0 until their setters are called.
	 */
	private double latitude,longitude;
	
	public void setAttractionContent(String content){
		this.attractionContent = content;
	}
	
	public String getAttractionContent(){
		return this.attractionContent;
	}
	
	public void setAttractionLatitude(double latitude){
		this.latitude = latitude;
	}
	
	public double getAttractionLatitude(){
		return this.latitude;
	}
	
	public void setAttractionLongitude(double longitude){
		this.longitude = longitude;
	}
	
	public double getAttractionLongitude(){
		return this.longitude;
	}

}
