/* Stand-in for the Meiqia customer-service SDK: a chat message. */
package com.meiqia.core.bean;

public class MQMessage {
}
