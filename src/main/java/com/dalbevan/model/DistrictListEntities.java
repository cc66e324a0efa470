/*
 * Holds a district's ID and name; its text form is the name alone.
 */
package com.dalbevan.model;

public class DistrictListEntities {
	private int districtID;
	private String districtName;
	
	
	/**
	 * Sets the value that getDistrictID returns.
	 */
	public void setDestrictID(int id){
		this.districtID = id;
	}
	
	public int getDistrictID(){
		return this.districtID;
	}
	
	public void setDistrictName(String district){
		this.districtName = district;
	}
	
	public String getDistrictName(){
		return this.districtName;
	}
	
	@Override
	public String toString(){
	    return getDistrictName();
	}
}
