/*
 * CourierHistory record that adds an operator, stored as a numeric long.
 */
package com.cyrorel.Model.History;

public class DistributePackageHistory extends CourierHistory {
	
    private long operator;
    
	public long getOperator() {
		return operator;
	}
	public void setOperator(long operator) {
		this.operator = operator;
	}
	
}
