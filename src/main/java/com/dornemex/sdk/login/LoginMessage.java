/*
 * Login request holder that pairs an action string and an update number with a ClientInfo.
 */
package com.dornemex.sdk.login;

public class LoginMessage {
		private String action;
		private ClientInfo clientInfo;
		private String updateNumber;
		public String getAction() {
			return action;
		}
		public ClientInfo getClientInfo() {
			return clientInfo;
		}
		public void setAction(String action) {
			this.action = action;
		}
		public void setClientInfo(ClientInfo clientInfo) {
			this.clientInfo = clientInfo;
		}

		public String getUpdateNumber() {
			return updateNumber;
		}
		public void setUpdateNumber(String updateNumber) {
			this.updateNumber = updateNumber;
		}
		/**
		 * Builds its text from the ClientInfo's toString, so the client part shows only gAppCode
		 * and never the device fields.
		 */
		@Override
		public String toString() {
			return "LoginMessage [action=" + action + ", clientInfo="
					+ clientInfo + ", updateNumber=" + updateNumber + "]";
		}
		
}
