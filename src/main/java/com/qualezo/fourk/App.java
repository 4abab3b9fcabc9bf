/*
 * Initializes the LitePal database library once, when the application process starts.
 */
package com.qualezo.fourk;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
