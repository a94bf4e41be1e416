package com.welvaria;

import android.app.Activity;

// PLACEHOLDER (lead): replaced by the real screen in its issue.
public class PropertyActivity extends Activity {
}
