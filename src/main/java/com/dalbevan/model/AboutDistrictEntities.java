/*
 * Holds one block of district text, set and read back unchanged through its accessors.
 */
package com.dalbevan.model;

public class AboutDistrictEntities {
	private String districtContent;
	
	public void setDistrictContent(String districtContent){
		this.districtContent = districtContent;
	}
	
	public String getDistrictContent(){
		return this.districtContent;
	}

}
