/*
 * Builds one Glide instance lazily for the current application context. Glidemodel's options are
 * applied before build and its components are registered afterwards. Every call then returns a new
 * RequestManager bound to the caller's own context.
 */
package core;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import prisavan.birthdaywishes.Glidemodel;

/**
 * Hands out Glide request managers. The one Glide is built with Glidemodel's options and
 * components for the application, and rebuilt when the application changes.
 */
public class GlideLoader {
    private static Glide glide;
    private static Context application;

    public static synchronized RequestManager with(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity, so a different application context causes a rebuild. The usual
        // single application keeps one Glide.
        if (glide == null || application != app) {
            Glidemodel module = new Glidemodel();
            GlideBuilder builder = new GlideBuilder();
            module.applyOptions(app, builder);
            glide = builder.build(app);
            // registerComponents needs the built instance's registry, so it has to follow build.
            module.registerComponents(app, glide, glide.getRegistry());
            application = app;
        }
        // Not cached: each call creates a new RequestManager on the shared Glide.
        return new RequestManager(glide, context);
    }

    /**
     * Uses the view's context, which then follows the same rebuild check.
     */
    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}
