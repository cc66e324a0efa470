/*
 * Holds an attraction's ID and name.
 */
package com.dalbevan.model;

public class AttractionListEntities {
	private int attractionID;
	private String attractionName;
	
	
	public void setAttractionID(int id){
		this.attractionID = id;
	}
	
	public int getAttractionID(){
		return this.attractionID;
	}
	
	public void setAttractionName(String name){
		this.attractionName = name;
	}
	
	public String getAttractionName(){
		return this.attractionName;
	}
	
	/**
	 * The text form is just the name, so rendering this object as text shows no ID; it is null
	 * until a name is set.
	 */
	@Override
	public String toString(){
	    return getAttractionName();
	}

}
