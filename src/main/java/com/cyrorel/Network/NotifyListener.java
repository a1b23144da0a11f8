/*
 * Callback interface that receives a topic name through execute.
 */
package com.cyrorel.Network;

public interface NotifyListener {
	void execute(String topicName);
}
