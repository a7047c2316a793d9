package com.dornemex.youshang.kdb.msgcenter;

public class MessagePlaceholder {
	
}
