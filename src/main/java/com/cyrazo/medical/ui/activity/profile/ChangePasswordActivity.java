/*
 * Declares an Activity subclass that adds no fields or methods of its own.
 */
package com.cyrazo.medical.ui.activity.profile;

import android.app.Activity;

public class ChangePasswordActivity extends Activity {
}
