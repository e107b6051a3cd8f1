/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.cyrazo.medical;

import android.app.Application;

public class App extends Application {
    @Override public void onCreate() {
        super.onCreate();
    }
}
