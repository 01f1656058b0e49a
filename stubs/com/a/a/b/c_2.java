// Stand-in for the image loader's obfuscated ImageLoader: hands on to Universal Image Loader's own.
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    /** Sets the loader up with this configuration. */
    public void a(d_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }
}
