/* Stand-in for devicelibrary (com.zy.devicelibrary), which no registry serves: only the members this app
   calls. UtilsApp holds the Application that the library's utils work with. */
package com.zy.devicelibrary;

import android.app.Application;

public class UtilsApp {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("UtilsApp.init(Application) has not been called");
        }
        return app;
    }
}
