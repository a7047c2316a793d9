/*
 * Shows one message's title and body, taken from the extras of the launching intent that
 * PollingService builds for its notification.
 */
package com.dornemex.youshang.kdb.msgcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dornemex.youshang.kdb.R;

public class MessageDisplayActivity extends Activity {

	private TextView tv_message;
	
	private TextView tv_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_display);
		tv_title = (TextView) findViewById(R.id.title);
		tv_message = (TextView) findViewById(R.id.message);
		
		Intent i = getIntent();
		// A missing extra comes back as null, and setText with null shows empty text.
		String title = i.getStringExtra(MessageConstants.EXTRA_TITLE);
		String content = i.getStringExtra(MessageConstants.EXTRA_CONTENT);
		
		tv_title.setText(title);
		tv_message.setText(content);
	}
}
