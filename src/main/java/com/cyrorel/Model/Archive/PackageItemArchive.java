/*
 * Subclass of PackageItem that adds no members of its own.
 */
package com.cyrorel.Model.Archive;

import com.cyrorel.Model.Basic.PackageItem;

public class PackageItemArchive extends PackageItem {

}
