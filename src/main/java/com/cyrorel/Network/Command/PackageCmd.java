/*
 * Base class for commands about one PackageItem. It holds the item for subclasses and adds no
 * request or parsing of its own.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.PackageItem;

public abstract class PackageCmd extends NetworkCommand{
	/**
	 * Set once in the constructor and read by subclasses through getPackageItem.
	 */
	private PackageItem packageItem;
	
	protected PackageCmd(PackageItem packageItem){
		this.packageItem = packageItem;
	}
	
	protected PackageItem getPackageItem(){
		return packageItem;
	}
}
